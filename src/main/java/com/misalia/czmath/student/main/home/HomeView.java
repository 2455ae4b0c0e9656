/*
 * Callbacks HomePresenter uses to show loading, tabs, knowledge points, progress text and
 * competitions.
 */
package com.misalia.czmath.student.main.home;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;

import java.util.List;

/**
 * The loading calls surround every presenter request; the other methods receive data from
 * successful responses.
 */
public interface HomeView extends BaseView {
    // 显示加载信息
    void showLoading();
    // 移除加载信息
    void dismissLoading();
    // 显示状态选项卡信息
    void showStatusTabs(List<String> statusTitles);
    // 显示级别选项卡信息
    void showLevelTitles(List<String> levelTitles);
    // 显示知识点信息
    void showKnowledgePoints(List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePointList, int levelId);
    // 显示当前进度
    void showProportion(String proportionStr);
    // 显示大赛列表
    void showCompetitionList(List<MatchBean.CompetitionListBean> competitionList);
    // 展示空(无大赛试卷)
    void showEmpty();
}
