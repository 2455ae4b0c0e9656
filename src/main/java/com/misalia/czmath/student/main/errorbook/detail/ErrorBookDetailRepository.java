package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;

import io.reactivex.k;

import retrofit2.Response;

/**
 * Server operations on one error-book item, each sent with the stored cookie.
 */
public interface ErrorBookDetailRepository {
    k<Response<ErrorBookDetailBean>> markMastered(String itemId,String cookie);
    k<Response<ErrorBookDetailBean>> removeError(String itemId,String cookie);

}
