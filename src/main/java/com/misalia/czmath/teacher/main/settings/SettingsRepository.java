package com.misalia.czmath.teacher.main.settings;

import io.reactivex.k;

/**
 * Settings data source. Logout takes the stored session cookie.
 */
public interface SettingsRepository {
    k<String> logout(String cookie);

    k<String> getVersion();
}
