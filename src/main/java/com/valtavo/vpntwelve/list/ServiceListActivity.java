/*
 * Shows the server-location screen: a toolbar with a back arrow and a refresh menu, and a
 * ViewPager2 whose pages come from the fragments list. initView loads the ad identified by 400209.
 * The toolbar arrow and the back press both show that ad and finish the screen from the ad's
 * completion callback. A VIP popup path asks for a reward ad. When the reward completes and
 * AppVersionUtil holds a selected server, that server is saved to KeyValueStore and returned to
 * the caller as the activity result.
 */
package com.valtavo.vpntwelve.list;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdLoader;
import ads.RewardAdHelper;

import app.ads.AdPositionManager;

import base.ActivityHost;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.valtavo.vpntwelve.pop.PopVip;
import com.vpnbooster.proxy.R;

import util.AppVersionUtil;

import databinding.ActivityServiceListBinding;
import databinding.FragmentFreeBinding;

import analytics.EventLogger;

import java.util.ArrayList;

import app.server.FreeServerListFragment;
import app.server.ServerListFragment;

import storage.KeyValueStore;

import androidx.viewbinding.ViewBindings;

public final class ServiceListActivity extends ActivityHost<ActivityServiceListBinding> {
    private int currentIndex;
    private boolean isShowPop;
    /**
     * Backs the pager adapter; initView adds only freeFragment, so the pager has one page.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    private ServerListFragment vipFragment = new ServerListFragment();
    private FreeServerListFragment freeFragment = new FreeServerListFragment();

    @Override // base.ActivityHost
    public ActivityServiceListBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_service_list, null, false);
        // Each lookup records its id so a missing view can be reported by name.
        int missingId = R.id.freeLayout;
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.freeLayout) != null) {
            missingId = R.id.freeLine;
            View freeLine = ViewBindings.findChildViewById(view, R.id.freeLine);
            if (freeLine != null) {
                missingId = com.gyf.immersionbar.R.id.icon;
                // This id comes from the immersionbar library's R class; the view is only checked
                // for presence.
                if ((ImageView) ViewBindings.findChildViewById(view, com.gyf.immersionbar.R.id.icon) != null) {
                    missingId = R.id.viewPage2;
                    ViewPager2 viewPage2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPage2);
                    if (viewPage2 != null) {
                        missingId = R.id.vipLayout;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.vipLayout) != null) {
                            missingId = R.id.vipLine;
                            View vipLine = ViewBindings.findChildViewById(view, R.id.vipLine);
                            if (vipLine != null) {
                                // The root is cast to LinearLayout; freeLayout, icon and vipLayout
                                // are required but not kept in the binding.
                                return new ActivityServiceListBinding((LinearLayout) view, freeLine, viewPage2, vipLine);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.ActivityHost
    public void initData() {
    }

    @Override // base.ActivityHost
    public void initView() {
        isShowToolbar(true);
        // getToolbar may return null, so each toolbar access is guarded on its own.
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.w_back);
        }
        Toolbar toolbar2 = getToolbar();
        if (toolbar2 != null) {
            toolbar2.inflateMenu(R.menu.server_menu);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.location));
        }
        // Loads the 400209 ad now so that closeWithAd and onBackPressed can show it on exit.
        AdLoader.INSTANCE.load("400209", this, null);
        Toolbar toolbar3 = getToolbar();
        if (toolbar3 != null) {
            toolbar3.setNavigationOnClickListener(view -> onCloseClick(this, view));
        }
        // Must be added before the adapter is set, because getItemCount reads the list size: size
        // 1 gives a single page at position 0.
        this.fragments.add(this.freeFragment);
        ((ActivityServiceListBinding) getMBinding()).viewPage2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return ServiceListActivity.this.fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Returns the held instance rather than creating one, so the pager shows the same
                // freeFragment that onOptionsItemSelected refreshes.
                return ServiceListActivity.this.fragments.get(position);
            }
        });
        ((ActivityServiceListBinding) getMBinding()).viewPage2.setUserInputEnabled(false);
    }

    // Entry point for click listeners created outside this class.
    public static void onCloseClick(ServiceListActivity serviceListActivity, View view) {
        closeWithAd(serviceListActivity, view);
    }

    private static final void closeWithAd(ServiceListActivity serviceListActivity, View view) {
        // finish runs only from the ad callback, so the screen stays open until the ad call
        // reports back.
        AdLoader.INSTANCE.show("400209", serviceListActivity, () -> finishAfterAd(serviceListActivity));
    }

    private static final void finishAfterAd(ServiceListActivity serviceListActivity) {
        serviceListActivity.finish();
    }

    private final void showVipPop() {
        // The popup appears only while the stored vpnId is 0, and it cannot be dismissed by the
        // back key or by a tap outside.
        if (KeyValueStore.instance.getInt("vpnId") == 0) {
            this.isShowPop = true;
            PopupInfo popupInfo = new PopupInfo();
            Boolean bool = Boolean.FALSE;
            popupInfo.isDismissOnBackPressed = bool;
            popupInfo.isDismissOnTouchOutside = bool;
            // Cancel does nothing; confirm leads to the reward ad through onVipPopConfirm.
            PopVip popVip = new PopVip(this, () -> onVipPopCancel(), () -> onVipPopConfirm(this));
            popVip.popupInfo = popupInfo;
            popVip.show();
            EventLogger.logEvent("change_vipServe", this);
        }
    }

    private static final void onVipPopCancel() {
    }

    // Entry point for callbacks created outside this class.
    public static void onVipPopConfirm(ServiceListActivity serviceListActivity) {
        showRewardForVip(serviceListActivity);
    }

    private static final void showRewardForVip(ServiceListActivity serviceListActivity) {
        // The first lambda handles a load failure by showing a toast; the second runs on reward
        // and unlocks the server.
        RewardAdHelper.show(serviceListActivity, () -> onRewardLoadFailed(serviceListActivity), () -> unlockVipServer(serviceListActivity));
    }

    // Entry point for callbacks created outside this class.
    public static void onRewardLoadFailed(ServiceListActivity serviceListActivity) {
        showLoadFailure(serviceListActivity);
    }

    private static final void showLoadFailure(ServiceListActivity serviceListActivity) {
        ToastUtils.showShort(serviceListActivity.getString(R.string.AD_load_failure));
    }

    private static final void unlockVipServer(ServiceListActivity serviceListActivity) {
        // The server comes from AppVersionUtil's static selectedVpn; when it is null no result is
        // set and the screen stays open.
        VpnListBean vpnListBean = AppVersionUtil.selectedVpn;
        if (vpnListBean != null) {
            EventLogger.logEvent("unlock_vipserve", serviceListActivity);
            KeyValueStore store = KeyValueStore.instance;
            // getB04 is stored as countryImage and getB02 as countryName, and isVip is set to
            // true.
            store.putString("countryImage", vpnListBean.getB04());
            store.putString("countryName", vpnListBean.getB02());
            store.putBoolean("isVip", true);
            // The caller receives the chosen server's id as the "vpnId" extra.
            serviceListActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("vpnId", vpnListBean.getB01()));
            serviceListActivity.finish();
        }
        // Runs whether or not a server was selected, reloading the reward ad at
        // AdPositionManager.rewardPosition for a later show.
        RewardAdHelper.load(serviceListActivity, AdPositionManager.rewardPosition);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same ad as the toolbar arrow; finish happens in the callback and
        // super.onBackPressed is never called.
        AdLoader.INSTANCE.show("400209", this, () -> onBackAdDone(this));
    }

    // Entry point for callbacks created outside this class.
    public static void onBackAdDone(ServiceListActivity serviceListActivity) {
        finishOnBack(serviceListActivity);
    }

    private static final void finishOnBack(ServiceListActivity serviceListActivity) {
        serviceListActivity.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.server_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Reaches into freeFragment's binding to start its refresh, so it relies on that
        // fragment's view already being created.
        if (menuItem.getItemId() == R.id.toolbarRefresh) {
            ((FragmentFreeBinding) this.freeFragment.getBinding()).refresh.refresh();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
