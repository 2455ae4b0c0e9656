/*
 * Lets ProposePresenter read the form's text and control its progress dialog and success panel.
 */
package com.misalia.czmath.propose;

import com.misalia.czmath.base.BaseView;

public interface ProposeView extends BaseView {
    String getDescription();

    String getContact();

    void showProgress();

    void dismissProgress();

    void hideTable();

    void showSuccess();
}
