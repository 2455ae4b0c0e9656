package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.base.BaseView;
import com.misalia.czmath.beans.SetInfoBean;

import java.util.List;

public interface SettingView extends BaseView {
    void setSaveEnabled(boolean enabled);
    void showClassList(List<SetInfoBean.ClassListBean> list);
    void showTime(int minutes);
    /**
     * Publish and end times are read back from the view's own input.
     */
    String getPublishTime();
    String getEndTime();
}
