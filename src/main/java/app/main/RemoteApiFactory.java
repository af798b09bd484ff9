package app.main;

import java.util.Objects;

import function.ZeroArgFunction;
import lambda.ArityLambda;
import network.ApiClient;
import network.ApiService;

/**
 * Zero-argument factory that hands out the same apiLazy service as ApiServiceFactory.
 */
public final class RemoteApiFactory extends ArityLambda implements ZeroArgFunction {
    public static final RemoteApiFactory INSTANCE = new RemoteApiFactory();

    public RemoteApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Objects.requireNonNull(ApiClient.Companion);
        return (ApiService) ApiClient.apiLazy.getValue();
    }
}
