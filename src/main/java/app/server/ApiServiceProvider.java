package app.server;

import java.util.Objects;

import xa.ApiClient;
import xa.ApiService;

public final class ApiServiceProvider extends qb.i_2 implements pb.a_2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    @Override
    public final Object invoke() {
        // Reading ApiClient.INSTANCE initializes ApiClient before apiServiceLazy is read. It
        // throws NullPointerException if INSTANCE is null.
        Objects.requireNonNull(ApiClient.INSTANCE);
        return (ApiService) ApiClient.apiServiceLazy.getValue();
    }

    public ApiServiceProvider() {
        super(0);
    }
}
