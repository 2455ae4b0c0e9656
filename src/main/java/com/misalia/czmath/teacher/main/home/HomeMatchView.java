/*
 * Callbacks a presenter uses to show the level tabs and a paper list.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.HomeMatchBean;

import java.util.List;

public interface HomeMatchView extends BaseView {
    void showTabs(List<HomeMatchBean.LevelListBean> levelList);

    void showPapers(List<HomeMatchBean.PaperListBean> paperList);
}
