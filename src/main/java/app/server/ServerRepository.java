package app.server;

import com.first.net_library.net.BaseRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.ApiService;

public final class ServerRepository extends BaseRepository {
    /**
     * The ApiService comes from ApiServiceProvider, which reads ApiClient.apiLazy.
     */
    public final Lazy<ApiService> serviceLazy = LazyKt.lazy(ApiServiceProvider.INSTANCE);
}
