/*
 * Serves the settings requests by creating a SettingsApi proxy through RetrofitProvider on each
 * call and returning its observable unchanged.
 */
package com.misalia.czmath.teacher.main.settings;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

public class SettingsRepositoryImpl implements SettingsRepository {
    private static SettingsRepositoryImpl instance;

    public static SettingsRepositoryImpl getInstance() {
        // Created lazily on the first call, after which the same instance is returned.
        if (instance == null) {
            instance = new SettingsRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<String> getVersion() {
        return RetrofitProvider.createRetrofit().create(SettingsApi.class).getVersion();
    }

    @Override
    public Observable<String> logout(String cookie) {
        return RetrofitProvider.createRetrofit().create(SettingsApi.class).logout(cookie);
    }
}
