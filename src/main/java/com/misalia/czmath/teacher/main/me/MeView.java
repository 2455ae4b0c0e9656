/*
 * View contract whose only own callback asks the screen to show the update dialog.
 */
package com.misalia.czmath.teacher.main.me;

import com.misalia.czmath.base.BaseView;

public interface MeView extends BaseView {

    void showUpdateDialog();
}
