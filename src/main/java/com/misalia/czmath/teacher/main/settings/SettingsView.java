/*
 * Lets the settings presenter ask the screen to offer an app update.
 */
package com.misalia.czmath.teacher.main.settings;

import com.misalia.czmath.base.BaseView;

public interface SettingsView extends BaseView {
    void showUpdateDialog();
}
