package com.misalia.czmath.teacher.main.me;

import com.misalia.czmath.framwork.RequestHttpClient;

import io.reactivex.Observable;

/**
 * Created lazily on the first call. It forwards to a MeService obtained from the shared
 * RequestHttpClient.
 */
public class MeProxySource implements MeProxy {
    private static MeProxySource INSTANCE = null;

    public static MeProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MeProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<String> getVersionCode() {
        return RequestHttpClient.getInstance().create(MeService.class).getVersionCode();
    }

    @Override
    public Observable<String> loginOut(String cookie) {
        return RequestHttpClient.getInstance().create(MeService.class).loginOut(cookie);
    }


}
