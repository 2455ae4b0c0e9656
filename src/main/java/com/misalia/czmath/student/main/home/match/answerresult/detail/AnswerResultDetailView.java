/*
 * Display callbacks for the result detail screen: the correct rate as an int, times and question
 * count as strings, and the answer-record list.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.base.BaseView;

import java.util.List;

public interface AnswerResultDetailView extends BaseView {

    void showCorrectRate(int correct_rate);
    void showTotalTime(String totalTime);
    void showAvgTime(String avgTime);
    void showquestionNum(String questionNum);
    void showRecordList(List<AnswerResultBean.AnswerRecordBean> list);
}
