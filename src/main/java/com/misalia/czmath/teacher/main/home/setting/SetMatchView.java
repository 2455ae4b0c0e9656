/*
 * Contract for the match-settings screen: toggling the save action, showing a time value and the
 * class list, and handing back the entered publish and end times.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.SetInfoBean;

import java.util.List;

public interface SetMatchView extends BaseView {
    void setSaveEnable(boolean enable);

    void showTime(int time);

    void showClassList(List<SetInfoBean.ClassListBean> classList);

    String getPublishTime();

    String getEndTime();
}
