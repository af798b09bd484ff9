/*
 * Zero-argument function object that returns the ApiService held by ApiClient.apiLazy, so every
 * caller gets that one lazily created instance instead of a new one.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.ApiClient;
import network.ApiService;

public final class ApiServiceProvider extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        return ApiClient.apiLazy.getValue();
    }
}
