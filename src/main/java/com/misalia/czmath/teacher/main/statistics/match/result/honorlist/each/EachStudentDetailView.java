package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.EachStudentDetailBean;

import java.util.List;

/**
 * Contract for one student's answer screen. The student id arrives with the records, so both render
 * from the same response.
 */
public interface EachStudentDetailView extends BaseView {
    void showCorrectRate(int correctRate);
    void showAnswerRecords(List<EachStudentDetailBean.AnswerRecordBean> records,String studentId);
    void showLoading();
    void hideLoading();
    void showTotalTime(String totalTime);
}
