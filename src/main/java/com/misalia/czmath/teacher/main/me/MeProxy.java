/*
 * Abstraction over the version-check and logout requests, each returning a String Observable.
 */
package com.misalia.czmath.teacher.main.me;

import io.reactivex.Observable;

public interface MeProxy {
    Observable<String> getVersionCode();

    Observable<String> loginOut(String cookie);
}
