/*
 * Supplies the latest version string that UpdatePresenter compares against.
 */
package com.misalia.czmath.student.main.update;

import io.reactivex.Observable;

public interface VersionDataSource {
    Observable<String> fetchVersion();
}
