package app.main;

import android.content.Context;

import com.first.net_library.net.ApiResponse;
import com.first.net_library.net.BaseViewModel;
import com.valtavo.vpntwelve.bean.MyBean;
import com.vpnbooster.proxy.R;

import state.ResponseLiveData;
import core.LazyProperty;
import collection.ArrayUtils;
import provider.LazyFactory;

import util.NullChecks;

import java.util.List;

/**
 * Settings screen state: the response holder and the menu entries, with services built lazily.
 */
public final class SettingsViewModel extends BaseViewModel {
    public final ResponseLiveData responseData;
    /**
     * Neither service is created until first read.
     */
    public final LazyProperty apiService$delegate = LazyFactory.lazy(ApiServiceFactory.INSTANCE);
    public final LazyProperty repository$delegate = LazyFactory.lazy(RepositoryFactory.INSTANCE);

    public SettingsViewModel() {
        ApiResponse apiResponse = new ApiResponse(null, null, null, null, 15, null);
        this.responseData = new ResponseLiveData<>(apiResponse);
    }

    /**
     * Entries come in a fixed order, privacy policy with id 1 and then about us with id 2.
     */
    public final List<MyBean> buildMenuItems(Context context) {
        NullChecks.checkArgument(context, "context");
        String string = context.getString(R.string.privacy_policy);
        NullChecks.checkExpression(string, "context.getString(R.string.privacy_policy)");
        String string2 = context.getString(R.string.about_us);
        NullChecks.checkExpression(string2, "context.getString(R.string.about_us)");
        return ArrayUtils.asList(new MyBean(string, 1), new MyBean(string2, 2));
    }
}
