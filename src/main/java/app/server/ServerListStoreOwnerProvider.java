package app.server;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ServerListStoreOwnerProvider extends qb.i_2 implements pb.a_2 {
    public final pb.a_2 provider;

    public ServerListStoreOwnerProvider(pb.a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the provider returns anything that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
