/*
 * Supplies the ApiService for a lazy holder by returning the value of ApiClient.apiLazy. Every
 * caller gets whatever instance that lazy holds, and ServerRepository wraps this call in a lazy of
 * its own.
 */
package app.server;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.ApiClient;
import network.ApiService;

public final class ApiServiceProvider extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    @Override
    public final ApiService invoke() {
        // Reading ApiClient.Companion initializes ApiClient before apiLazy is read.
        Objects.requireNonNull(ApiClient.Companion);
        return ApiClient.apiLazy.getValue();
    }

    public ApiServiceProvider() {
        super(0);
    }
}
