/*
 * Stateless layout chooser, shared through the static instance, that returns
 * R.layout.item_me_layout for every MyBean at any position, so all rows of that list use one item
 * layout. A null item is rejected by the null check before the layout is returned.
 */
package com.valtavo.vpntwelve;

import com.valtavo.vpntwelve.bean.MyBean;
import com.vpnbooster.proxy.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemLayoutProvider extends Lambda<Integer> implements Function2<Object, Object, Integer> {
    public static final ItemLayoutProvider instance;

    @Override
    public final Integer invoke(Object item, Object position) {
        MyBean myBean = (MyBean) item;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(myBean, "$this$addType");
        return R.layout.item_me_layout;
    }

    static {
        instance = new ItemLayoutProvider();
    }

    public ItemLayoutProvider() {
        super(2);
    }
}
