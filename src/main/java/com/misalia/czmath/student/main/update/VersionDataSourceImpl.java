package com.misalia.czmath.student.main.update;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

public class VersionDataSourceImpl implements VersionDataSource {
    private static VersionDataSourceImpl instance;

    /**
     * Created on first call. This is not synchronized, so two threads calling at once may each
     * create one.
     */
    public static VersionDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new VersionDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<String> fetchVersion() {
        // Calls createRetrofit and creates the service again on every fetch.
        return RetrofitProvider.createRetrofit().create(VersionApi.class)
                .getVersion();
    }
}
