package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.framwork.RequestHttpClient;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Forwards every call to a SetMatchService obtained from the shared RequestHttpClient.
 */
public class SetMatchProxySource implements SetMatchProxy {
    private static SetMatchProxySource INSTANCE = null;

    /**
     * Created lazily on the first call. Later calls return the same instance.
     */
    public static SetMatchProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SetMatchProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<SetInfoBean>> getSetInfo(String paper_id, String cookie) {
        return RequestHttpClient.getInstance().create(SetMatchService.class).getSetInfo(paper_id,cookie);
    }

    @Override
    public Observable<Response<SetResultBean>> setMatch(String paper_id, String publishTime, String endTime, String classnoStr, String classnameStr, String cookie) {
        return RequestHttpClient.getInstance().create(SetMatchService.class).setMatch(paper_id,publishTime,endTime,classnoStr,classnameStr,cookie);
    }
}
