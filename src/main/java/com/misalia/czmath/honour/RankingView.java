/*
 * Screen operations the ranking presenter drives: loading state, three podium slots, the own-place
 * row and its visibility, and the list of remaining entries.
 */
package com.misalia.czmath.honour;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.RankingBean;

import java.util.List;

public interface RankingView extends BaseView {
    void showLoading();

    void hideLoading();

    void showFirstPlace(RankingBean rankingBean);

    void showSecondPlace(RankingBean rankingBean);

    void showThirdPlace(RankingBean rankingBean);

    void setLayoutVisibility(int visibility);

    void showOtherRanking(RankingBean myselfRankingBean);

    void showRankingList(List<RankingBean> rankingBeans);
}
