/*
 * Callback through which the class list reports a tapped class entry.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;

public interface ClassSelectListener {
	void onClassSelected(SetInfoBean.ClassListBean clazz);
}
