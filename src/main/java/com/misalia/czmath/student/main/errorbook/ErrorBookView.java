/*
 * Callbacks the error-book presenter uses to update the screen: list content, empty and error
 * states, loading, the filter options and the level tabs.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.ErrorBookBean;

import java.util.List;

public interface ErrorBookView extends BaseView {
    /**
     * 显示错题册知识点列表
     *
     * @param conditionType
     *          0-全部，1-已会，2-未复习
     */
    void showErrorBookList(List<ErrorBookBean.KnowledgeListBean> data, int conditionType);

    void hideErrorView();

    void showEmptyView();

    void hideEmptyView();

    void showNoUnmasteredTip();

    void showNoMasteredTip();

    void showLoading();
    void hideLoading();

    /**
     * Receives the three filter names in condition-value order.
     */
    void showConditionOptions(List<String> conditionNames);

    void showLevelTabs(List<String> levelNames);

    void showContent();
}
