/*
 * Screen callbacks the presenter uses to show parsed results. hideLoading is called on success, on
 * failure and on both early returns.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.MatchDetailBean;

import java.util.List;
import java.util.Map;

public interface MatchDetailView extends BaseView {
    void showCompletedCount(String completed);
    void showTotalCount(String total);
    void showPaperRate(int paperRate);
    void showAverageTime(String time);
    /**
     * Rows follow listPoint's order, and each name is looked up as a key in map.
     */
    void showKnowledgePoints(Map<String,List<MatchDetailBean.KnowledgeResult>> map, List<String> listPoint);
    void hideLoading();
}
