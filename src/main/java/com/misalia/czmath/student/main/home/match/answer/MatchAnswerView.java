/*
 * Callbacks the match presenter uses for submitting state and failure.
 */
package com.misalia.czmath.student.main.home.match.answer;

import com.misalia.czmath.base.BaseView;

public interface MatchAnswerView extends BaseView {

    void hideSubmitting();

    void showSubmitting();

    void onSubmitError();
}
