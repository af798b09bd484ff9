/*
 * Click callback for MyBean rows shown by MainActivity. It reads the clicked row's type and runs
 * AppVersionUtil's version check for type 1, or opens AboutActivity through the activity for type
 * 2.
 */
package com.valtavo.vpntwelve;

import com.valtavo.vpntwelve.bean.MyBean;
import com.valtavo.vpntwelve.me.AboutActivity;

import com.drake.brv.BindingAdapter.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import util.AppVersionUtil;

public final class ItemClickHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final MainActivity activity;

    @Override
    public final Unit invoke(Object holder, Object position) {
        MainActivity activity;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$this$onClick");
        int type = ((MyBean) bindingViewHolder.getModel()).getType();
        // Only the type decides the action, not the position argument. Any other type, including
        // the 0 given by MyBean's no-argument constructor, does nothing.
        if (type == 1) {
            AppVersionUtil appVersionUtil = AppVersionUtil.instance;
            activity = this.activity;
            AppVersionUtil.check(activity);
        } else if (type == 2) {
            activity = this.activity;
            activity.openActivity(AboutActivity.class);
        }
        return Unit.INSTANCE;
    }

    public ItemClickHandler(MainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
