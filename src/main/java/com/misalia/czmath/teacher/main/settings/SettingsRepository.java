/*
 * Abstracts the settings requests, version check and logout, behind an interface the presenter
 * receives.
 */
package com.misalia.czmath.teacher.main.settings;

import io.reactivex.Observable;

public interface SettingsRepository {
    Observable<String> logout(String cookie);

    Observable<String> getVersion();
}
