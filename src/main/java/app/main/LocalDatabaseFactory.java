package app.main;

import java.util.Objects;

import function.ZeroArgFunction;
import lambda.ArityLambda;
import network.ApiClient;
import network.ApiService;

/**
 * Zero-argument factory for the local source. It reads localLazy, not apiLazy.
 */
public final class LocalDatabaseFactory extends ArityLambda implements ZeroArgFunction {
    public static final LocalDatabaseFactory INSTANCE = new LocalDatabaseFactory();

    public LocalDatabaseFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Objects.requireNonNull(ApiClient.Companion);
        // The value must be an ApiService, or the cast throws.
        return (ApiService) ApiClient.localLazy.getValue();
    }
}
