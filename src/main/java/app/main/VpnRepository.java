/*
 * Repository holding two lazy API services, local and remote, each resolved through its factory on
 * first read. getLocalSource returns the local Lazy itself, not its value.
 */
package app.main;

import com.first.net_library.net.BaseRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import network.ApiService;

public final class VpnRepository extends BaseRepository {
    public final Lazy<ApiService> localSource$delegate = LazyKt.lazy(LocalDatabaseFactory.INSTANCE);
    public final Lazy<ApiService> remoteApi$delegate = LazyKt.lazy(RemoteApiFactory.INSTANCE);

    public final Lazy<ApiService> getLocalSource() {
        return localSource$delegate;
    }
}
