package com.misalia.czmath.framwork;

/**
 * Entry used by the older request code: hands out Retrofit services built by RetrofitProvider
 * (base URL from BaseUrlHolder), so both paths talk to the same platform.
 */
public class RequestHttpClient {

    private static final RequestHttpClient INSTANCE = new RequestHttpClient();

    public static RequestHttpClient getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return RetrofitProvider.createRetrofit().create(service);
    }
}
