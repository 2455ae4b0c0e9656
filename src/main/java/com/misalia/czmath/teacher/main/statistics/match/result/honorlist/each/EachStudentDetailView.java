package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.EachStudentDetailBean;

import java.util.List;

/**
 * Contract for one student's answer screen. The name arrives with the records, so both render from
 * the same response.
 */
public interface EachStudentDetailView extends BaseView {
    void showRecordCount(int count);
    void showAnswerRecords(List<EachStudentDetailBean.AnswerRecordBean> records,String studentName);
    void showLoading();
    void hideLoading();
    void showError(String msg);
}
