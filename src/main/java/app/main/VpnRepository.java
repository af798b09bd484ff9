package app.main;

import com.first.net_library.net.BaseRepository;

import core.LazyProperty;
import provider.LazyFactory;

/**
 * Both sources are created only when first read.
 */
public final class VpnRepository extends BaseRepository {
    public final LazyProperty localSource$delegate = LazyFactory.lazy(LocalDatabaseFactory.INSTANCE);
    public final LazyProperty remoteApi$delegate = LazyFactory.lazy(RemoteApiFactory.INSTANCE);
}
