/*
 * Callback that receives the SetInfoBean.ClassListBean of a clicked item.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;

public interface OnItemClickLitener {
    void onItemClick(SetInfoBean.ClassListBean classListBean);
}
