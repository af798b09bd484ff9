package app.server;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ServerListCreationExtrasProvider extends qb.i_2 implements pb.a_2 {
    public final fb.e_2 owner;

    public ServerListCreationExtrasProvider(fb.e_2 lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = u0_2.b(this.owner);
        i1.a_2 creationExtras = null;
        // Owners that do not implement HasDefaultViewModelProviderFactory, or that return null
        // extras, fall back to i1.a_2.a_3.b.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return creationExtras == null ? i1.a_2.a_3.b : creationExtras;
    }
}
