/*
 * The presenter saves head icons through this type, so any implementation can be passed to its
 * constructor.
 */
package com.misalia.czmath.header;

import com.misalia.czmath.beans.UpdateHeaderBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HeaderRepository{

    Observable<Response<UpdateHeaderBean>> saveHeadIcon(int headIcon, String cookie);

}
