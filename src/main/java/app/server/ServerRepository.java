package app.server;

import com.first.net_library.net.BaseRepository;

public final class ServerRepository extends BaseRepository {
    /**
     * The ApiService comes from ApiServiceProvider, which reads ApiClient.apiServiceLazy.
     */
    public final fb.j_2 serviceLazy = (fb.j_2) yb.b0_2.g(ApiServiceProvider.INSTANCE);
}
