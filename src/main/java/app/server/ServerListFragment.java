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
import java.util.Map;

import j5.BaseFragment;
import qb.s_2;

import app.util.j9_2;
import databinding.FragmentItemBinding;

/**
 * Server list screen backed by ServerViewModel. Its rows are VpnGroup, VpnListBean and AdBean
 * beans, each registered with its own layout function.
 */
public final class ServerListFragment extends BaseFragment<FragmentItemBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final androidx.lifecycle.k0_2 viewModel;
    public final ArrayList<VpnGroup> groups;

    public ServerListFragment() {
        // The owner chain starts from this fragment (ServerListOwnerProvider returns it), so
        // ServerViewModel is looked up against the fragment rather than its activity.
        ServerListOwnerProvider owner$delegate = new ServerListOwnerProvider(this);
        fb.e_2 lazy = yb.b0_2.h(new ServerListStoreOwnerProvider(owner$delegate));
        this.viewModel = (androidx.lifecycle.k0_2) u0_2.c(this, qb.q_2.a(ServerViewModel.class), new ServerListViewModelStoreProvider(lazy), new ServerListCreationExtrasProvider(lazy), new ServerListViewModelFactoryProvider(this, lazy));
        this.groups = new ArrayList<>();
    }

    @Override
    public final z1.a_2 createBinding() {
        // Inflated with no parent and attachToRoot false, so the root is not attached to any
        // container here.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_item, null, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first view missing from fragment_item.
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) y4.f_2.c(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.refresh;
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) y4.f_2.c(inflate, R.id.refresh);
            if (pageRefreshLayout != null) {
                return new FragmentItemBinding((FrameLayout) inflate, recyclerView, pageRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        // Collection is tied to this fragment with Lifecycle.State.CREATED. It is launched before
        // autoRefresh starts the first load.
        FlowKtxKt.launchAndCollectIn(((ServerViewModel) this.viewModel.getValue()).response, this, Lifecycle.State.CREATED, new VipDataResultCallback(this));
        ((FragmentItemBinding) getBinding()).refresh.onRefresh(new RefreshHandler(this)).autoRefresh();
    }

    @Override
    public final void initView() {
        RecyclerView recyclerView = ((FragmentItemBinding) getBinding()).recyclerView;
        j9_2.h(recyclerView, "mBinding.recyclerView");
        b3.a_2.g(recyclerView);
        // Registers the item types and the bind and click handlers of the list
        final class ListSetup extends qb.i_2 implements pb.p_2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                x3.d_2 bindingAdapter = (x3.d_2) obj;
                RecyclerView it = (RecyclerView) obj2;
                j9_2.i(bindingAdapter, "$this$setup");
                j9_2.i(it, "it");
                ServerListGroupItemType groupType = ServerListGroupItemType.INSTANCE;
                // Both branches register the same layout function. Only whether the bean class is
                // an interface decides which runs. VpnListBean and AdBean below follow the same
                // pattern.
                if (Modifier.isInterface(VpnGroup.class.getModifiers())) {
                    s_2.b(groupType, 2);
                    bindingAdapter.d(VpnGroup.class, (pb.p_2) groupType);
                } else {
                    Map types = bindingAdapter.g;
                    s_2.b(groupType, 2);
                    types.put(VpnGroup.class, groupType);
                }
                ServerListVpnItemType listType = ServerListVpnItemType.INSTANCE;
                if (Modifier.isInterface(VpnListBean.class.getModifiers())) {
                    s_2.b(listType, 2);
                    bindingAdapter.d(VpnListBean.class, (pb.p_2) listType);
                } else {
                    Map types = bindingAdapter.g;
                    s_2.b(listType, 2);
                    types.put(VpnListBean.class, listType);
                }
                ServerListAdItemType adType = ServerListAdItemType.INSTANCE;
                if (Modifier.isInterface(AdBean.class.getModifiers())) {
                    s_2.b(adType, 2);
                    bindingAdapter.d(AdBean.class, (pb.p_2) adType);
                } else {
                    Map types = bindingAdapter.g;
                    s_2.b(adType, 2);
                    types.put(AdBean.class, adType);
                }
                // One binder serves all three row types. The click handler fires only for views
                // with id R.id.item.
                bindingAdapter.d = new ServerListItemBinder(ServerListFragment.this);
                bindingAdapter.p(new int[]{R.id.item}, new ServerListItemClickHandler(ServerListFragment.this));
                return fb.m_2.a;
            }

            public ListSetup() {
                super(2);
            }
        }
        b3.a_2.i(recyclerView, new ListSetup());
        RecyclerView recyclerView2 = ((FragmentItemBinding) getBinding()).recyclerView;
        j9_2.h(recyclerView2, "mBinding.recyclerView");
        // The AdBean is created with this fragment's Lifecycle, once per initView call.
        x3.d_2 adapter = b3.a_2.d(recyclerView2);
        Lifecycle lifecycle = getLifecycle();
        j9_2.h(lifecycle, "lifecycle");
        x3.d_2.c(adapter, new AdBean(lifecycle), 0, false, 6, null);
    }

    @Override
    public final void initListener() {
    }
}
