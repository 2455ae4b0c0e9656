/*
 * Receives statistics results from the presenter: tab entries through showTabList, and
 * per-knowledge-point rows with their class number through showPaperList.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import com.misalia.czmath.base.BaseView;

import java.util.List;

public interface StatisticsPracticeView extends BaseView{

    void showTabList(List<StatisticsPracticeBean.DataBean.LevelListBean> level_list);


    void showPaperList(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> testStatisticsList,String classno);
}
