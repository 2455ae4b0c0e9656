package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.PracticePaperBean;

import java.util.List;

/**
 * Callbacks the presenter uses to push practice data. showKnowledgePoints also receives the level
 * the request used.
 */
public interface PracticeView extends BaseView {
    void showKnowledgePoints(List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePointList, String level);

    void showProportion(String proportion);

    void showLevelList(List<PracticePaperBean.DataBean.LevelListBean> levelList);
}
