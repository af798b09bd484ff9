/*
 * Builds a server list screen that uses its own row-type functions, bind and click handlers, and
 * data path. createBinding inflates fragment_item and checks its recycler and refresh views.
 * initView registers GroupTypeResolver, BeanTypeResolver and AdTypeResolver for the three bean
 * classes and appends an AdBean footer. initData collects ServiceViewModel's response flow into
 * VipDataResultCallback and then triggers a refresh through RefreshHandler. None of these steps is
 * wrapped in a catch, so exceptions propagate to the caller.
 */
package app.server;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.first.net_library.net.FlowKtxKt;
import com.valtavo.vpntwelve.bean.AdBean;
import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;

import base.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import databinding.FragmentItemBinding;

/**
 * Server list screen backed by ServiceViewModel. Its rows are VpnGroup, VpnListBean and AdBean
 * beans, each registered with its own layout function.
 */
public final class ServerListFragment extends BaseFragment<FragmentItemBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy<ServiceViewModel> viewModel;
    public final ArrayList<VpnGroup> groups;

    public ServerListFragment() {
        // The owner chain starts from this fragment (ServerListOwnerProvider returns it), so
        // ServiceViewModel is looked up against the fragment rather than its activity.
        ServerListOwnerProvider owner$delegate = new ServerListOwnerProvider(this);
        // NONE skips locking; the owner is resolved once and then shared by the three producers
        // passed below.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServerListStoreOwnerProvider(owner$delegate));
        // The producers run when viewModel is first read, which in this class happens in initData.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServiceViewModel.class), new ServerListViewModelStoreProvider(lazy), new ServerListCreationExtrasProvider(lazy), new ServerListViewModelFactoryProvider(this, lazy));
        this.groups = new ArrayList<>();
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_item, null, false);
        // missingId follows the view being looked up, so the message below names whichever
        // required view was absent first.
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.refresh;
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refresh);
            if (pageRefreshLayout != null) {
                return new FragmentItemBinding((FrameLayout) inflate, recyclerView, pageRefreshLayout);
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        // Reading viewModel here creates ServiceViewModel or fetches it from the fragment's store.
        // Collection of its response flow is set up before the refresh is triggered on the next
        // line.
        FlowKtxKt.launchAndCollectIn(((ServiceViewModel) this.viewModel.getValue()).getResponse(), this, Lifecycle.State.CREATED, new VipDataResultCallback(this));
        ((FragmentItemBinding) getBinding()).refresh.onRefresh(new RefreshHandler(this)).autoRefresh();
    }

    @Override
    public final void initView() {
        RecyclerView recyclerView = ((FragmentItemBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerView");
        // The linear layout manager is set before setup attaches the adapter.
        RecyclerUtilsKt.linear(recyclerView);
        // Registers the item types and the bind and click handlers of the list
        final class ListSetup extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                BindingAdapter bindingAdapter = (BindingAdapter) obj;
                RecyclerView it = (RecyclerView) obj2;
                Intrinsics.checkNotNullParameter(bindingAdapter, "$this$setup");
                Intrinsics.checkNotNullParameter(it, "it");
                GroupTypeResolver groupType = GroupTypeResolver.INSTANCE;
                // A concrete bean class goes straight into the type pool keyed by its exact class;
                // only an interface type goes through addInterfaceType. The same check repeats for
                // VpnListBean and AdBean.
                if (Modifier.isInterface(VpnGroup.class.getModifiers())) {
                    // Checks that the resolver takes two arguments, the model and the position,
                    // before it is stored as a Function2.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(groupType, 2);
                    bindingAdapter.addInterfaceType(VpnGroup.class, (Function2) groupType);
                } else {
                    Map types = bindingAdapter.getTypePool();
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(groupType, 2);
                    types.put(VpnGroup.class, groupType);
                }
                BeanTypeResolver listType = BeanTypeResolver.INSTANCE;
                if (Modifier.isInterface(VpnListBean.class.getModifiers())) {
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(listType, 2);
                    bindingAdapter.addInterfaceType(VpnListBean.class, (Function2) listType);
                } else {
                    Map types = bindingAdapter.getTypePool();
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(listType, 2);
                    types.put(VpnListBean.class, listType);
                }
                AdTypeResolver adType = AdTypeResolver.INSTANCE;
                if (Modifier.isInterface(AdBean.class.getModifiers())) {
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(adType, 2);
                    bindingAdapter.addInterfaceType(AdBean.class, (Function2) adType);
                } else {
                    Map types = bindingAdapter.getTypePool();
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(adType, 2);
                    types.put(AdBean.class, adType);
                }
                // The bind and click handlers are registered in the same setup call as the type
                // pool, so every row the adapter creates has both.
                bindingAdapter.onBind(new ServerViewBinder(ServerListFragment.this));
                // Only taps on the view with id R.id.item inside a row reach ItemClickHandler.
                bindingAdapter.onClick(new int[]{R.id.item}, new ItemClickHandler(ServerListFragment.this));
                return Unit.INSTANCE;
            }

            public ListSetup() {
                super(2);
            }
        }
        RecyclerUtilsKt.setup(recyclerView, new ListSetup());
        RecyclerView recyclerView2 = ((FragmentItemBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.recyclerView");
        BindingAdapter adapter = RecyclerUtilsKt.getBindingAdapter(recyclerView2);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The footer is added after setup because getBindingAdapter needs the adapter that setup
        // installed; the AdBean receives the fragment lifecycle.
        adapter.addFooter(new AdBean(lifecycle), -1, false);
    }

    /**
     * No listeners besides those set in initView and initData.
     */
    @Override
    public final void initListener() {
    }
}
