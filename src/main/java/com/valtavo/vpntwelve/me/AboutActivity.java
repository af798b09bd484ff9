/*
 * Shows an about screen whose layout is bound by hand, with a back icon and a localized title on
 * the toolbar and the app version in a text view. initView reads the version view through
 * getMBinding, which has the binding type that getViewBinding builds.
 */
package com.valtavo.vpntwelve.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vpnbooster.proxy.R;

import androidx.appcompat.app.ActionBar;

import util.AppVersionUtil;

import base.ActivityHost;

import androidx.viewbinding.ViewBindings;

import databinding.AboutBinding;

public final class AboutActivity extends ActivityHost<AboutBinding> {

    @Override
    public final void initData() {
        Toolbar toolbar = getToolbar();
        // The toolbar and the action bar may be absent, so each is set only when it is non-null.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.w_back);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.about_us));
        }
    }

    /**
     * Prefixes the version name with "V ", so a version name of 1.2.0 shows as "V 1.2.0".
     */
    @Override
    public final void initView() {
        ((AboutBinding) getMBinding()).appVersion.setText("V " + AppVersionUtil.getVersionName(this));
    }

    @Override
    public final AboutBinding getViewBinding() {
        // Inflated without a parent, so no container layout params are applied to the root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // i holds the id checked last, so the exception names the view that was missing.
        int i = R.id.appVersion;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.appVersion);
        if (textView != null) {
            i = R.id.imageView2;
            // imageView2 is only checked for presence, because the binding keeps just the root and
            // the version text.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView2)) != null) {
                return new AboutBinding((ConstraintLayout) inflate, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
