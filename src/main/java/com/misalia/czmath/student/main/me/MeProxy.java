/*
 * Network calls for the me screen: version lookup and logout.
 */
package com.misalia.czmath.student.main.me;

import io.reactivex.Observable;

public interface MeProxy {
    Observable<String> getVersionCode();

    Observable<String> loginOut(String cookie);
}
