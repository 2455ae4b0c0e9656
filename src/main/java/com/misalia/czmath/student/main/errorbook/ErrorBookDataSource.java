/*
 * Source of error-book data the presenter calls, taking the same arguments as
 * ErrorBookApi.fetchErrorBook.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.beans.ErrorBookBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface ErrorBookDataSource {
    Observable<Response<ErrorBookBean>> fetchErrorBook(int levelId, int condition, String cookie);
}
