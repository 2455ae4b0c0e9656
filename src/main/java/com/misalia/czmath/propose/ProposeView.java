package com.misalia.czmath.propose;

import com.misalia.czmath.base.BaseView;

/**
 * Contract the presenter uses to read the feedback form and update the screen.
 */
public interface ProposeView extends BaseView {
    String getDescription();

    String getContact();

    void showProgress();

    void dismissProgress();

    void hideTable();

    void showSuccess();
}
