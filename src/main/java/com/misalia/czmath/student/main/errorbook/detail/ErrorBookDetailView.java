/*
 * Callbacks the presenter uses to toggle loading and show the mastered state.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.base.BaseView;

public interface ErrorBookDetailView extends BaseView {
    void dismissLoading();

    void showLoading();

    void showMastered();
}
