package com.misalia.czmath.student.main.me;

import com.misalia.czmath.framwork.RequestHttpClient;

import io.reactivex.Observable;

public class MeProxySource implements MeProxy{

    private static MeProxySource INSTANCE = null;

    /**
     * Returns one shared instance, created on the first call. Each request builds its service from
     * RequestHttpClient at call time.
     */
    public static MeProxySource getInstance(){
        if (INSTANCE==null){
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
