/*
 * Stateless bind callback, shared through the static instance, that writes the bound MyBean's
 * title into the row's title TextView.
 */
package com.valtavo.vpntwelve;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.R;
import com.valtavo.vpntwelve.bean.MyBean;

import com.drake.brv.BindingAdapter.BindingViewHolder;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TitleBinder extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final TitleBinder instance;

    @Override
    public final Unit invoke(Object holder) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$this$onBind");
        View view = bindingViewHolder.itemView;
        // The cast runs before the lookup, so a row whose root view is not a ConstraintLayout
        // throws ClassCastException even when the title view exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        // A row layout without the title id fails at once with a NullPointerException that names
        // the missing resource, rather than leaving the row without a title.
        if (textView == null) {
            String resName = view.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        textView.setText(((MyBean) bindingViewHolder.getModel()).getTitle());
        return Unit.INSTANCE;
    }

    static {
        instance = new TitleBinder();
    }

    public TitleBinder() {
        super(1);
    }
}
