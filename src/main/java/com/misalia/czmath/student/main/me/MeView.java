/*
 * Callback the presenter uses when the server reports a newer version.
 */
package com.misalia.czmath.student.main.me;

import com.misalia.czmath.base.BaseView;

public interface MeView extends BaseView {
    void showUpdateDialog();
}
