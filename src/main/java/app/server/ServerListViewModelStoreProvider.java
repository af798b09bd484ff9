/*
 * Gives createViewModelLazy the ViewModelStore that holds ServiceViewModel, read from the owner
 * the shared lazy resolves. With the fragment as owner, the view model lives in the fragment's
 * store and not in the activity's.
 */
package app.server;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerListViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ServerListViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
