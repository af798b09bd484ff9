/*
 * Ad repository whose network service is fetched lazily through ApiServiceProvider.
 */
package app.main;

import com.first.net_library.net.BaseRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.ApiService;

public final class AdRepository extends BaseRepository {
    /**
     * Resolved on first getValue to ApiClient's delegate value.
     */
    public final Lazy<ApiService> apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);
}
