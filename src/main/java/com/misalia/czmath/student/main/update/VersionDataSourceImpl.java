/*
 * Fetches the version string through VersionApi, using one lazily created shared instance.
 */
package com.misalia.czmath.student.main.update;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

public class VersionDataSourceImpl implements VersionDataSource {
    private static VersionDataSourceImpl instance;

    public static VersionDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new VersionDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<String> fetchVersion() {
        // Obtains a Retrofit and a VersionApi proxy anew on each call.
        return RetrofitProvider.createRetrofit().create(VersionApi.class)
                .getVersion();
    }
}
