/*
 * Callbacks the presenter uses to deliver the level list or the competition list once a request
 * succeeds.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.MatchBean;

import java.util.List;

public interface MatchListView extends BaseView {

    void showLevelList(List<MatchBean.LevelListBean> levelBeanList);

    void showCompetitionList(List<MatchBean.CompetitionListBean> competitionList);

}
