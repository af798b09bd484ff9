package app.main2;

import pb.a_2;

import app.api.ApiClient;
import app.api.ApiService;

/**
 * Supplies the service from ApiClient to AdRepository.
 */
public final class ApiServiceProvider extends qb.i_2 implements a_2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        // Returns the value of ApiClient's delegate instead of building a service here.
        return (ApiService) ApiClient.apiService$delegate.getValue();
    }
}
