package app.main2;

import com.first.net_library.net.BaseRepository;

import fb.j_2;

import yb.b0_2;

public final class AdRepository extends BaseRepository {
    public final j_2 apiService$delegate = (j_2) b0_2.g(ApiServiceProvider.INSTANCE);
}
