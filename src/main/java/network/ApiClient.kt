package network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the backend. Its base URL is the system property api.base.url; the
 * shipped value is the stand-in backend on this machine.
 */
class ApiClient private constructor() {
    companion object {
        const val BASE_URL_PROPERTY = "api.base.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8866/"

        @JvmField
        val apiLazy: Lazy<ApiService> = lazy {
            Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }

        /** The repositories' source; the same service. */
        @JvmField
        val localLazy: Lazy<ApiService> = apiLazy
    }
}
