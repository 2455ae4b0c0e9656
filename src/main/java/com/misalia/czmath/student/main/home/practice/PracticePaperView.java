/*
 * Callbacks the practice presenter invokes on the main thread to render the level tabs, the
 * proportion string and the knowledge-point list.
 */
package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import com.misalia.czmath.base.BaseView;

import java.util.List;

/**
 * In the presenter, showKnowProportion is always called immediately before showPaperList with the
 * same response.
 */
public interface PracticePaperView extends BaseView {

    /**
     * 展现Tab数据
     * @param levelList
     */
    void showTabList(List<PracticePaperBean.DataBean.LevelListBean> levelList);

    /**
     * 展现知识点和难点比例
     * @param proportion
     */
    void showKnowProportion(String proportion);

    /**
     * 展现列表数据
     * @param knowledgePointListBeanList
     * @param level_id
     */
    void showPaperList(List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePointListBeanList, String level_id);

}
