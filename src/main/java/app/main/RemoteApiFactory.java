/*
 * Supplier for the repository's remote API. Each call returns the value held by ApiClient.apiLazy,
 * the same lazy ApiServiceFactory reads, so both suppliers resolve to one instance.
 */
package app.main;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;
import network.ApiService;

public final class RemoteApiFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final RemoteApiFactory INSTANCE = new RemoteApiFactory();

    public RemoteApiFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        Objects.requireNonNull(ApiClient.Companion);
        return (ApiService) ApiClient.apiLazy.getValue();
    }
}
