/*
 * Callbacks the presenter makes on the main thread, carrying the level list or the competition
 * list plus the class number.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.StatisticsMatchBean;

import java.util.List;

public interface StatisticsMatchView extends BaseView {

    void showTabs(List<StatisticsMatchBean.LevelListBean> levelList);

    void showPapers(List<StatisticsMatchBean.CompetitionListBean> competitionList,String classNo);
}
