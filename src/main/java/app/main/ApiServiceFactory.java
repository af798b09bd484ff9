package app.main;

import java.util.Objects;

import function.ZeroArgFunction;
import lambda.ArityLambda;
import network.ApiClient;
import network.ApiService;

/**
 * Zero-argument factory that supplies the API service for the lazy property.
 */
public final class ApiServiceFactory extends ArityLambda implements ZeroArgFunction {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Objects.requireNonNull(ApiClient.Companion);
        // Takes the service from ApiClient's own lazy value.
        return (ApiService) ApiClient.apiLazy.getValue();
    }
}
