/*
 * Adapts the owner function into a ViewModelStoreOwner for the fragment's lazy by casting what it
 * returns; a non-owner result throws ClassCastException on the first read of that lazy.
 */
package app.server;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FreeListStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public FreeListStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
