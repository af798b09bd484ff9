package com.valtavo.vpntwelve;

import com.valtavo.vpntwelve.bean.MyBean;
import com.valtavo.vpntwelve.me.AboutActivity;

import adapter.BindingRecyclerAdapter.BindingViewHolder;
import app.util.Intrinsics;
import functions.DoubleArgFunction;
import jvm.ArityLambda;
import runtime.Unit;
import version.AppVersionUtil;

/**
 * Handles taps on the menu rows by MyBean type.
 */
public final class ItemClickHandler extends ArityLambda implements DoubleArgFunction {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object holder, Object position) {
        MainActivity activity;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        // position must be a Number. Its value is never used.
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$this$onClick");
        int type = ((MyBean) bindingViewHolder.getItem()).getType();
        if (type == 1) {
            AppVersionUtil appVersionUtil = AppVersionUtil.INSTANCE;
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
