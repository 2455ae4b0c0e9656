/*
 * What the presenter drives on the header screen: the icon selection, the loading dialog and the
 * header picture.
 */
package com.misalia.czmath.header;

import com.misalia.czmath.base.BaseView;

import java.util.List;

public interface UpdateHeaderView extends BaseView {

    void updateSelection(List<Integer> icons,int selectedPosition);

    void showLoading();

    void showHeadIcon();

    void hideLoading();

}
