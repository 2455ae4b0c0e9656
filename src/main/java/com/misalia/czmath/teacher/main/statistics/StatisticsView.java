/*
 * Callbacks StatisticsPresenter uses to drive the statistics screen: class, level and type
 * selectors, match or practice results, loading and empty states.
 */
package com.misalia.czmath.teacher.main.statistics;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.beans.StatisticsPracticeBean;

import java.util.List;

public interface StatisticsView extends BaseView {
    void showClassNames(List<String> classNames);

    void showMatchCompetitions(List<StatisticsMatchBean.CompetitionListBean> competitions, String classNo);

    void showPracticeStatistics(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> responseBeanList, String classNo);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    /**
     * Labels arrive in the order the presenter later indexes by position.
     */
    void showLevels(List<String> levels);

    /**
     * The list starts with an "all types" label ahead of the real types.
     */
    void showTypes(List<String> types);
}
