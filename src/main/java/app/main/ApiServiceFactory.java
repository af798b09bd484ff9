/*
 * Supplier for a lazy API service. Each call returns the value held by ApiClient.apiLazy, so every
 * caller gets the one instance that lazy holds.
 */
package app.main;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;
import network.ApiService;

public final class ApiServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        Objects.requireNonNull(ApiClient.Companion);
        return (ApiService) ApiClient.apiLazy.getValue();
    }
}
