/*
 * Callbacks the presenter uses to render the ranking screen: three podium slots, the remaining
 * list, the user's own entry and the update time. The presenter calls them on the main thread.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.AchieveChartBean;

import java.util.List;

public interface AchieveChartView extends BaseView {
    void showFirst(AchieveChartBean.DataBean.RankinglistBean bean);
    void showSecond(AchieveChartBean.DataBean.RankinglistBean bean);
    void showThird(AchieveChartBean.DataBean.RankinglistBean bean);
    void showRankingList(List<AchieveChartBean.DataBean.RankinglistBean> rankingList);
    void showMine(AchieveChartBean.DataBean.RankinglistBean mineBean);
    void showUpdateTime(String updateTime);
}
