/*
 * Supplier for the repository's local source. Each call returns the value held by
 * ApiClient.localLazy, typed as the same ApiService interface as the remote supplier.
 */
package app.main;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;
import network.ApiService;

public final class LocalDatabaseFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final LocalDatabaseFactory INSTANCE = new LocalDatabaseFactory();

    public LocalDatabaseFactory() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        Objects.requireNonNull(ApiClient.Companion);
        return (ApiService) ApiClient.localLazy.getValue();
    }
}
