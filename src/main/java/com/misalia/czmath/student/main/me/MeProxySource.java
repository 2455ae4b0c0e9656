package com.misalia.czmath.student.main.me;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

public class MeProxySource implements MeProxy{

    private static MeProxySource INSTANCE = null;

    /**
     * Returns one shared instance, created on the first call. Each request builds its service from
     * RetrofitProvider at call time.
     */
    public static MeProxySource getInstance(){
        if (INSTANCE==null){
            INSTANCE = new MeProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<String> getVersionCode() {
        return RetrofitProvider.createRetrofit().create(MeService.class).getVersionCode();
    }

    @Override
    public Observable<String> loginOut(String cookie) {
        return RetrofitProvider.createRetrofit().create(MeService.class).loginOut(cookie);
    }
}
