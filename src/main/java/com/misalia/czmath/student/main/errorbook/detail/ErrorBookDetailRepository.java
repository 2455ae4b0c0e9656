/*
 * Supplies the two error-book item requests; each takes the item id and the cookie and emits the
 * HTTP response.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ErrorBookDetailRepository {
    Observable<Response<ErrorBookDetailBean>> markMastered(String itemId,String cookie);
    Observable<Response<ErrorBookDetailBean>> removeError(String itemId,String cookie);

}
