/*
 * Abstraction for two per-item error-book actions, remove and mark, each keyed by item_id and sent
 * with the caller's cookie.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;
import io.reactivex.Observable;

import retrofit2.Response;

public interface ErrorBookDetailProxy {
    Observable<Response<ErrorBookDetailBean>> errorRemove(String item_id, String cookie);

    Observable<Response<ErrorBookDetailBean>> errorMark(String item_id, String cookie);

}
