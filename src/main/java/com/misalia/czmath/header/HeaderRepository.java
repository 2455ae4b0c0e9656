package com.misalia.czmath.header;

import com.misalia.czmath.beans.UpdateHeaderBean;

import io.reactivex.k;

import retrofit2.Response;

public interface HeaderRepository{

    k<Response<UpdateHeaderBean>> saveHeadIcon(int headIcon, String cookie);

}
