/*
 * Produces the CreationExtras used when FreeServerListFragment looks up its ServiceViewModel. It
 * reads the owner from the shared lazy, which the fragment's constructor resolves to the fragment
 * itself, and passes that owner's default extras through when they exist.
 */
package app.server;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FreeListCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public FreeListCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        // The same lazy feeds the store and factory providers, so getValue resolves the owner once
        // and all three producers see one owner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        CreationExtras creationExtras = null;
        // Owners that do not implement HasDefaultViewModelProviderFactory, or that return null
        // extras, fall back to CreationExtras.Empty.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
