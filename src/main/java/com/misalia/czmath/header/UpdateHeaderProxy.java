package com.misalia.czmath.header;

import io.reactivex.Observable;

import retrofit2.Response;

public interface UpdateHeaderProxy {


    /**
     * Sends head_icon with the session cookie; Response keeps HTTP status and body.
     */
    Observable<Response<UpdateHeaderBean>> updateHeader(int head_icon, String cookie);

}
