/*
 * Abstraction for fetching an ErrorBookBean for a given condition, sending the caller's cookie.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.beans.ErrorBookBean;
import io.reactivex.Observable;

import retrofit2.Response;

public interface ErrorBookProxy {
    Observable<Response<ErrorBookBean>> geterrorBooks(int condition, String cookie);

}
