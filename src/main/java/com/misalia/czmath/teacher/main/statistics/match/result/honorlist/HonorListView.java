/*
 * Callbacks the ranked-list presenter makes on the main thread: one displays fetched records, the
 * other dismisses loading.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.HonorBean;

import java.util.List;

public interface HonorListView extends BaseView {
    void showAnswerRecords(List<HonorBean.AnswerRecordBean> answerRecords);

    void hideLoading();
}
