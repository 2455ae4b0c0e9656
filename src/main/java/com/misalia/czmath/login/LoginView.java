/*
 * Package-private contract the login presenter drives: reading and filling the credential fields,
 * toggling loading, and opening the role's main screen.
 */
package com.misalia.czmath.login;

import com.misalia.czmath.base.BaseView;

interface LoginView extends BaseView {
    void navigateToStudentMain();

    void navigateToTeacherMain();

    void dismissLoading();

    void showLoading();

    void setUsername(String username);

    String getUsername();

    void setPassword(String password);

    String getPassword();

}
