/*
 * Callbacks the home presenter drives: spinner visibility, the level and type name lists, and the
 * paper rows.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.HomeMatchBean;

import java.util.List;

public interface HomeView extends BaseView {
    void showPapers(List<HomeMatchBean.PaperListBean> papers);
    void hideLoading();
    void showLoading();
    void showTypes(List<String> types);

    void showLevels(List<String> levels);
}
