/*
 * Sends a chosen head icon number with the session cookie and emits the HTTP response.
 */
package com.misalia.czmath.header;

import io.reactivex.Observable;

import retrofit2.Response;

public interface UpdateHeaderProxy {


    Observable<Response<UpdateHeaderBean>> updateHeader(int head_icon, String cookie);

}
