package app.server;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModelStore;

import app.util.j9_2;

/**
 * Supplies the ViewModelStore of the owner reached through FreeListStoreOwnerProvider, which is
 * the fragment.
 */
public final class FreeListViewModelStoreProvider extends qb.i_2 implements pb.a_2 {
    public final fb.e_2 owner;

    public FreeListViewModelStoreProvider(fb.e_2 lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = u0_2.b(this.owner).getViewModelStore();
        j9_2.h(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
