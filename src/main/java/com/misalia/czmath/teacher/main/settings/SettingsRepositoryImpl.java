package com.misalia.czmath.teacher.main.settings;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.k;

public class SettingsRepositoryImpl implements SettingsRepository {
    private static SettingsRepositoryImpl instance;

    /**
     * Lazy singleton without locking; call it from one thread.
     */
    public static SettingsRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new SettingsRepositoryImpl();
        }
        return instance;
    }

    @Override
    public k<String> getVersion() {
        // Builds a new Retrofit service on each call; nothing is cached here.
        return RetrofitProvider.createRetrofit().create(SettingsApi.class).getVersion();
    }

    @Override
    public k<String> logout(String cookie) {
        return RetrofitProvider.createRetrofit().create(SettingsApi.class).logout(cookie);
    }
}
