package app.server;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.first.net_library.net.FlowKtxKt;
import com.valtavo.vpntwelve.bean.AdBean;
import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import j5.BaseFragment;
import qb.s_2;

import app.util.j9_2;
import databinding.FragmentFreeBinding;

/**
 * Free server list screen. It shares ServerViewModel and the three row types with
 * ServerListFragment, but uses ItemBinder and ItemClickHandler2.
 */
public final class FreeServerListFragment extends BaseFragment<FragmentFreeBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final androidx.lifecycle.k0_2 viewModel;
    public final ArrayList<VpnGroup> groups;

    public FreeServerListFragment() {
        // The owner chain resolves to this fragment, so ServerViewModel is looked up against it
        // rather than its activity.
        FreeListOwnerProvider owner$delegate = new FreeListOwnerProvider(this);
        fb.e_2 lazy = yb.b0_2.h(new FreeListStoreOwnerProvider(owner$delegate));
        pb.a_2 storeProducer$delegate = new FreeListViewModelStoreProvider(lazy);
        pb.a_2 extrasProducer$delegate = new FreeListCreationExtrasProvider(lazy);
        pb.a_2 factoryProducer$delegate = new FreeListViewModelFactoryProvider(this, lazy);
        this.viewModel = (androidx.lifecycle.k0_2) u0_2.c(this, qb.q_2.a(ServerViewModel.class), storeProducer$delegate, extrasProducer$delegate, factoryProducer$delegate);
        this.groups = new ArrayList<>();
    }

    /**
     * Launches FreePingCoroutine on yb.k0_2.c with the list, the group and the fragment. Any
     * exception thrown while launching is dropped, so callers get no failure signal.
     */
    public static final void updateGroupSelection(FreeServerListFragment freeServerListFragment, VpnGroup vpnGroup, List list) {
        try {
            a1.d_2.h(i8.e_2.g(freeServerListFragment), yb.k0_2.c, new FreePingCoroutine(list, vpnGroup, freeServerListFragment, null), 2);
        } catch (Exception e) {
        }
    }

    @Override
    public final z1.a_2 createBinding() {
        // Inflated with no parent and attachToRoot false.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_free, null, false);
        // missingId tracks the id being looked up, so the exception names the first view missing
        // from fragment_free.
        int missingId = R.id.freeRecyclerView;
        RecyclerView recyclerView = (RecyclerView) y4.f_2.c(inflate, R.id.freeRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.refresh;
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) y4.f_2.c(inflate, R.id.refresh);
            if (pageRefreshLayout != null) {
                return new FragmentFreeBinding((FrameLayout) inflate, recyclerView, pageRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        try {
            // The collector is launched before autoRefresh starts the first load. An exception
            // anywhere in this block skips the rest of it, including the refresh.
            FlowKtxKt.launchAndCollect(this, new FreeInitDataCoroutine(this, null), new FreeInitResultCallback(this));
            FragmentFreeBinding fragmentFreeBinding = (FragmentFreeBinding) getBinding();
            PageRefreshLayout pageRefreshLayout = fragmentFreeBinding.refresh;
            FreeRefreshHandler callback = new FreeRefreshHandler(this);
            PageRefreshLayout onRefresh = pageRefreshLayout.onRefresh(callback);
            onRefresh.autoRefresh();
        } catch (Exception e) {
        }
    }

    @Override
    public final void initView() {
        try {
            // All of initView runs in one try, so a failure in setup also skips registering
            // handlers and creating the AdBean row.
            RecyclerView freeRecyclerView = ((FragmentFreeBinding) getBinding()).freeRecyclerView;
            j9_2.h(freeRecyclerView, "mBinding.freeRecyclerView");
            b3.a_2.g(freeRecyclerView);
            // Registers the item types and the bind and click handlers of the list
            final class ListSetup extends qb.i_2 implements pb.p_2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    x3.d_2 bindingAdapter = (x3.d_2) obj;
                    RecyclerView it = (RecyclerView) obj2;
                    j9_2.i(bindingAdapter, "$this$setup");
                    j9_2.i(it, "it");
                    VpnGroupItemType groupType = VpnGroupItemType.INSTANCE;
                    // Both branches register the same layout function. Only whether the bean class
                    // is an interface decides which runs. VpnListBean and AdBean below follow the
                    // same pattern.
                    if (Modifier.isInterface(VpnGroup.class.getModifiers())) {
                        s_2.b(groupType, 2);
                        bindingAdapter.d(VpnGroup.class, (pb.p_2) groupType);
                    } else {
                        Map types = bindingAdapter.g;
                        s_2.b(groupType, 2);
                        types.put(VpnGroup.class, groupType);
                    }
                    VpnListItemType listType = VpnListItemType.INSTANCE;
                    if (Modifier.isInterface(VpnListBean.class.getModifiers())) {
                        s_2.b(listType, 2);
                        bindingAdapter.d(VpnListBean.class, (pb.p_2) listType);
                    } else {
                        Map types = bindingAdapter.g;
                        s_2.b(listType, 2);
                        types.put(VpnListBean.class, listType);
                    }
                    AdItemType adType = AdItemType.INSTANCE;
                    if (Modifier.isInterface(AdBean.class.getModifiers())) {
                        s_2.b(adType, 2);
                        bindingAdapter.d(AdBean.class, (pb.p_2) adType);
                    } else {
                        Map types = bindingAdapter.g;
                        s_2.b(adType, 2);
                        types.put(AdBean.class, adType);
                    }
                    // One binder serves all three row types. Clicks fire only for views with id
                    // R.id.item.
                    bindingAdapter.d = new ItemBinder(FreeServerListFragment.this);
                    bindingAdapter.p(new int[]{R.id.item}, new ItemClickHandler2(FreeServerListFragment.this));
                    return fb.m_2.a;
                }

                public ListSetup() {
                    super(2);
                }
            }
            b3.a_2.i(freeRecyclerView, new ListSetup());
            RecyclerView recyclerView = ((FragmentFreeBinding) getBinding()).freeRecyclerView;
            j9_2.h(recyclerView, "mBinding.freeRecyclerView");
            // The AdBean is created with this fragment's Lifecycle, once per initView call.
            x3.d_2 adapter = b3.a_2.d(recyclerView);
            Lifecycle lifecycle = getLifecycle();
            j9_2.h(lifecycle, "lifecycle");
            x3.d_2.c(adapter, new AdBean(lifecycle), 0, false, 6, null);
        } catch (Exception e) {
        }
    }

    @Override
    public final void initListener() {
    }
}
