package app.server;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util.j9_2;

public final class ServerListViewModelFactoryProvider extends qb.i_2 implements pb.a_2 {
    public final Fragment fragment;
    public final fb.e_2 owner;

    public ServerListViewModelFactoryProvider(Fragment fragment, fb.e_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = u0_2.b(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // The owner's default factory is used first. If the owner lacks
        // HasDefaultViewModelProviderFactory or returns null, the fragment's own default factory
        // is used instead.
        ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        j9_2.h(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
