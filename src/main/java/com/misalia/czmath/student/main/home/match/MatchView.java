/*
 * Receives competition data from MatchPresenter: one level's competitions through showPapers, and
 * the levels through showTabList.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.base.BaseView;

import java.util.List;

/**
 * 竞赛列表ui接口
 */

public interface MatchView extends BaseView {

    void showPapers(List<MatchBean.CompetitionListBean> competition_list);

    void  showTabList(List<MatchBean.LevelListBean> level_list);
}
