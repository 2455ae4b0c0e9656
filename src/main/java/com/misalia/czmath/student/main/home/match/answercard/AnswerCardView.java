/*
 * Callbacks the presenter uses to drive the answer-card screen: the loading dialog, the submit
 * button state and the question list for the grid.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.PaperTestBean;

import java.util.List;

public interface AnswerCardView extends BaseView{

    void hideLoading();

    void showLoading();

    void setSubmitEnabled(boolean enabled);
    void showResults(List<PaperTestBean.ResultBean> results);
}
