/*
 * Shows the privacy agreement screen with a check image, a policy link and a confirm button.
 * initView wires three click handlers to the views held by the binding that getViewBinding builds.
 * The check state lives in isSelect and starts out checked. Toggling it swaps both the check image
 * and the button background. Confirming acts only while checked: it stores the agreement, clears
 * the first-run flag, logs an event and replaces this screen with LaunchActivity.
 */
package com.valtavo.vpntwelve.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.ActivityHost;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vpnbooster.proxy.R;

import util.AppVersionUtil;

import databinding.ActivityAgreementBinding;

import analytics.EventLogger;

import storage.KeyValueStore;

import androidx.viewbinding.ViewBindings;

public final class AgreementActivity extends ActivityHost<ActivityAgreementBinding> {
    /**
     * Starts true, so confirming works before any tap; onSelectClick flips it and onConfirmClick
     * reads it.
     */
    private boolean isSelect = true;

    @Override // base.ActivityHost
    public ActivityAgreementBinding getViewBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be that type.
        View view = getLayoutInflater().inflate(R.layout.activity_agreement, null, false);
        // Each lookup records its id so a missing view can be reported by name.
        int missingId = R.id.button;
        TextView button = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            missingId = R.id.ivSelect;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSelect);
            if (ivSelect != null) {
                missingId = R.id.logo;
                // logo, tv, tv2, tv3 and tv4 are only checked for presence; the binding keeps just
                // button, ivSelect and tv5.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.logo) != null) {
                    missingId = R.id.tv;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv) != null) {
                        missingId = R.id.tv2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                            missingId = R.id.tv3;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv3) != null) {
                                missingId = R.id.tv4;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv4) != null) {
                                    missingId = R.id.tv5;
                                    TextView tv5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv5);
                                    if (tv5 != null) {
                                        return new ActivityAgreementBinding((ConstraintLayout) view, button, ivSelect, tv5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId names the first absent view: if
        // ivSelect is missing, the message names ivSelect and the later views are never looked up.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.ActivityHost
    public void initData() {
    }

    @Override // base.ActivityHost
    public void initView() {
        isShowToolbar(false);
        // Sets EventLogger's static analytics instance before any click handler can call
        // EventLogger.logEvent.
        EventLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AgreementActivity activity = this;
        ((ActivityAgreementBinding) getMBinding()).tv5.setOnClickListener(view -> onPolicyClick(activity, view));
        ((ActivityAgreementBinding) getMBinding()).ivSelect.setOnClickListener(view -> onSelectClick(activity, view));
        ((ActivityAgreementBinding) getMBinding()).button.setOnClickListener(view -> onAgreeConfirmClick(activity, view));
    }

    private static final void onPolicyClick(AgreementActivity agreementActivity, View view) {
        AppVersionUtil.openPolicy(agreementActivity);
    }

    private static final void onSelectClick(AgreementActivity agreementActivity, View view) {
        // The flag is flipped first and the drawables are chosen from the new value: checked uses
        // agree_select with w_20_bg, unchecked uses agree_unselect with w_20_bg_5.
        boolean selected = !agreementActivity.isSelect;
        agreementActivity.isSelect = selected;
        if (selected) {
            ((ActivityAgreementBinding) agreementActivity.getMBinding()).ivSelect.setImageResource(R.mipmap.agree_select);
            ((ActivityAgreementBinding) agreementActivity.getMBinding()).button.setBackground(agreementActivity.getDrawable(R.drawable.w_20_bg));
        } else {
            ((ActivityAgreementBinding) agreementActivity.getMBinding()).ivSelect.setImageResource(R.mipmap.agree_unselect);
            ((ActivityAgreementBinding) agreementActivity.getMBinding()).button.setBackground(agreementActivity.getDrawable(R.drawable.w_20_bg_5));
        }
    }

    private static final void onConfirmClick(AgreementActivity agreementActivity, View view) {
        // With the box unchecked the tap does nothing and no message is shown.
        if (agreementActivity.isSelect) {
            KeyValueStore store = KeyValueStore.instance;
            // Both flags are written before navigation, so they are already stored when
            // LaunchActivity starts.
            store.putBoolean("agree_privacy", true);
            store.putBoolean("isFirstRun", false);
            EventLogger.logEvent("agree_policy", agreementActivity);
            Bundle bundle = new Bundle();
            // LaunchActivity receives type 1 in its bundle; what that value selects is decided
            // there.
            bundle.putInt("type", 1);
            agreementActivity.openActivity(LaunchActivity.class, bundle);
            agreementActivity.finish();
        }
    }

    // Entry point for click listeners created outside this class.
    public static void onAgreeConfirmClick(AgreementActivity agreementActivity, View view) {
        onConfirmClick(agreementActivity, view);
    }
}
