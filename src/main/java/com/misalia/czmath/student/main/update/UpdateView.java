/*
 * View the update presenter calls when a newer version exists.
 */
package com.misalia.czmath.student.main.update;

import com.misalia.czmath.base.BaseView;

public interface UpdateView extends BaseView {
    /**
     * 发现新版本，显示更新
     */
    void showUpdateDialog();
}
