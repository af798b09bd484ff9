/*
 * Builds the free server list screen from a ServiceViewModel scoped to this fragment, a linear
 * RecyclerView with three row types, and a pull-to-refresh layout. createBinding inflates
 * fragment_free and checks both required views. initView registers the row-type functions,
 * ItemBinder, FreeItemClickHandler and an ad footer. initData starts the initial data collection,
 * wires the refresh handler and triggers a refresh at once. Each of those two setup methods
 * swallows any exception.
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
import java.util.List;
import java.util.Map;

import base.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import databinding.FragmentFreeBinding;

/**
 * Free server list screen. It shares ServiceViewModel and the three row types with
 * ServerListFragment, but uses ItemBinder and FreeItemClickHandler.
 */
public final class FreeServerListFragment extends BaseFragment<FragmentFreeBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first getValue; the producers built in the constructor decide which store,
     * extras and factory are used.
     */
    public final Lazy<ServiceViewModel> viewModel;
    public final ArrayList<VpnGroup> groups;

    public FreeServerListFragment() {
        // The owner chain resolves to this fragment, so ServiceViewModel is looked up against it
        // rather than its activity.
        FreeListOwnerProvider owner$delegate = new FreeListOwnerProvider(this);
        // NONE skips synchronization; the owner is resolved once, and that instance is shared by
        // the three producers below.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FreeListStoreOwnerProvider(owner$delegate));
        Function0 storeProducer$delegate = new FreeListViewModelStoreProvider(lazy);
        Function0 extrasProducer$delegate = new FreeListCreationExtrasProvider(lazy);
        Function0 factoryProducer$delegate = new FreeListViewModelFactoryProvider(this, lazy);
        // The producers run only on the first viewModel.getValue(). After that the instance stays
        // cached in the ViewModelStore they returned.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServiceViewModel.class), storeProducer$delegate, extrasProducer$delegate, factoryProducer$delegate);
        this.groups = new ArrayList<>();
    }

    /**
     * Launches FreePingCoroutine on Dispatchers.IO with the list, the group and the fragment. Any
     * exception thrown while launching is dropped, so callers get no failure signal.
     */
    public static final void updateGroupSelection(FreeServerListFragment freeServerListFragment, VpnGroup vpnGroup, List list) {
        try {
            // The coroutine runs in the fragment's lifecycle scope on the IO dispatcher, off the
            // main thread, and is cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(freeServerListFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FreePingCoroutine(list, vpnGroup, freeServerListFragment, null));
        } catch (Exception e) {
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // A null parent with attachToRoot false returns the root unattached, so its layout params
        // are not resolved against a container here.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_free, null, false);
        // missingId follows the lookup in progress, so the exception below names the first absent
        // view: freeRecyclerView if it is missing, otherwise refresh.
        int missingId = R.id.freeRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.freeRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.refresh;
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refresh);
            if (pageRefreshLayout != null) {
                // The root is cast to FrameLayout, so a layout with any other root type throws
                // ClassCastException here.
                return new FragmentFreeBinding((FrameLayout) inflate, recyclerView, pageRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        // An exception at any step silently skips the remaining ones; for example, if
        // launchAndCollect throws, the refresh handler is never registered and no refresh starts.
        try {
            FlowKtxKt.launchAndCollect(this, new FreeInitDataCoroutine(this, null), new FreeInitResultCallback(this));
            FragmentFreeBinding fragmentFreeBinding = (FragmentFreeBinding) getBinding();
            PageRefreshLayout pageRefreshLayout = fragmentFreeBinding.refresh;
            FreeRefreshHandler callback = new FreeRefreshHandler(this);
            PageRefreshLayout onRefresh = pageRefreshLayout.onRefresh(callback);
            // autoRefresh triggers the onRefresh callback straight away, so FreeRefreshHandler
            // runs once when the screen opens without the user pulling.
            onRefresh.autoRefresh();
        } catch (Exception e) {
        }
    }

    @Override
    public final void initView() {
        try {
            RecyclerView freeRecyclerView = ((FragmentFreeBinding) getBinding()).freeRecyclerView;
            Intrinsics.checkNotNullExpressionValue(freeRecyclerView, "mBinding.freeRecyclerView");
            // The layout manager is set before setup attaches the adapter.
            RecyclerUtilsKt.linear(freeRecyclerView);
            // Registers the item types and the bind and click handlers of the list
            final class ListSetup extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    BindingAdapter bindingAdapter = (BindingAdapter) obj;
                    RecyclerView it = (RecyclerView) obj2;
                    Intrinsics.checkNotNullParameter(bindingAdapter, "$this$setup");
                    Intrinsics.checkNotNullParameter(it, "it");
                    VpnGroupItemType groupType = VpnGroupItemType.INSTANCE;
                    // Each bean class is registered on one of two paths. An interface type goes
                    // through addInterfaceType; a concrete class goes straight into the type pool
                    // keyed by its exact class, and that entry maps the bean to its layout
                    // function. The same check repeats for VpnListBean and AdBean below.
                    if (Modifier.isInterface(VpnGroup.class.getModifiers())) {
                        // Verifies that the function takes two arguments, the model and the
                        // position, before it is stored as a Function2.
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(groupType, 2);
                        bindingAdapter.addInterfaceType(VpnGroup.class, (Function2) groupType);
                    } else {
                        Map types = bindingAdapter.getTypePool();
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(groupType, 2);
                        types.put(VpnGroup.class, groupType);
                    }
                    VpnListItemType listType = VpnListItemType.INSTANCE;
                    if (Modifier.isInterface(VpnListBean.class.getModifiers())) {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(listType, 2);
                        bindingAdapter.addInterfaceType(VpnListBean.class, (Function2) listType);
                    } else {
                        Map types = bindingAdapter.getTypePool();
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(listType, 2);
                        types.put(VpnListBean.class, listType);
                    }
                    AdItemType adType = AdItemType.INSTANCE;
                    if (Modifier.isInterface(AdBean.class.getModifiers())) {
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(adType, 2);
                        bindingAdapter.addInterfaceType(AdBean.class, (Function2) adType);
                    } else {
                        Map types = bindingAdapter.getTypePool();
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(adType, 2);
                        types.put(AdBean.class, adType);
                    }
                    // ItemBinder and FreeItemClickHandler both switch on the layout ids that the
                    // type functions return, so a new row type needs matching cases in both.
                    bindingAdapter.onBind(new ItemBinder(FreeServerListFragment.this));
                    // Only taps on the view with id R.id.item inside a row reach the click
                    // handler.
                    bindingAdapter.onClick(new int[]{R.id.item}, new FreeItemClickHandler(FreeServerListFragment.this));
                    return Unit.INSTANCE;
                }

                public ListSetup() {
                    super(2);
                }
            }
            // setup creates the BindingAdapter, attaches it to the RecyclerView, and passes it to
            // ListSetup.
            RecyclerUtilsKt.setup(freeRecyclerView, new ListSetup());
            RecyclerView recyclerView = ((FragmentFreeBinding) getBinding()).freeRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.freeRecyclerView");
            BindingAdapter adapter = RecyclerUtilsKt.getBindingAdapter(recyclerView);
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // The footer is added after setup because getBindingAdapter reads the adapter that
            // setup installed. The AdBean receives the fragment lifecycle, and AdItemType maps it
            // to item_footer_layout.
            adapter.addFooter(new AdBean(lifecycle), -1, false);
        } catch (Exception e) {
        }
    }

    /**
     * No listeners besides those registered in initView and initData.
     */
    @Override
    public final void initListener() {
    }
}
