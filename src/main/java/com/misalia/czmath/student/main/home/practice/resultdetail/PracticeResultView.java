/*
 * Callbacks the presenter makes on the main thread after a successful response, in this order:
 * score, mastery status, then the result list.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.PracticeResultBean;

import java.util.List;

public interface PracticeResultView extends BaseView {

    void showResults(List<PracticeResultBean.DataBean.ResultListBean> results);

    void showScore(int stars);

    void showMasterState(int status);
}
