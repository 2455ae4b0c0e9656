/*
 * Callbacks the presenter uses to pass a loaded result to the screen: correct rate, formatted
 * time, per-question records and the end of loading.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.AnswerResultBean;

import java.util.List;

public interface AnswerResultView extends BaseView {
    void hideLoading();

    void showRightRate(int rate);

    void showAvgTime(String time);

    void showAnswerRecords(List<AnswerResultBean.AnswerRecordBean> records);

}
