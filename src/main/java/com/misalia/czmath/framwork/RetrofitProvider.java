/*
 * Builds a fresh Retrofit instance on each call, taking its base URL from BaseUrlHolder at that
 * moment and giving it a new OkHttpClient with 30-second connect, read and write timeouts.
 */
package com.misalia.czmath.framwork;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitProvider {

    public static Retrofit createRetrofit() {
        // Converter factories are tried in the order added: the scalars converter takes String and
        // primitive bodies as raw text, and Gson, which accepts any type, must stay last or it
        // would claim those types too.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseUrlHolder.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Each call builds its own client, so instances do not share a connection pool or
        // dispatcher.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        return builder.client(clientBuilder.build()).build();
    }
}
