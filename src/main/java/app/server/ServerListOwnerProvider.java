package app.server;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, making it the ViewModelStoreOwner behind ServerViewModel.
 */
public final class ServerListOwnerProvider extends qb.i_2 implements pb.a_2 {
    public final Fragment fragment;

    public ServerListOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
