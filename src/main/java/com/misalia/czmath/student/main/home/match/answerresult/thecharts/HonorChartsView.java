/*
 * Callbacks the honor-chart presenter makes on its screen: one ends the loading state and one
 * shows the ranked records.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.HonorChartsBean;

import java.util.List;

public interface HonorChartsView extends BaseView {
    void hideLoading();

    void showRecords(List<HonorChartsBean.AnswerRecordBean> records);
}
