/*
 * Defines what the practice detail screen must show: three group counts, three matching name
 * lists, and a loading indicator that the presenter shows before a request and hides after it.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.base.BaseView;

import java.util.List;

public interface PracticeDetailView extends BaseView {
    /**
     * The presenter calls the three count methods before the name methods, and skips a name method
     * when the server sends a null list.
     */
    void showNotSubmittedCount(int count);//未做人数
    void showNoMasterCount(int count);//未掌握人数
    void showMasteredCount(int count);//已掌握人数
    void showNotDoneNames(List<String >names );//未做学生名字
    void showNotMasteredNames(List<String >names );//未掌握学生名字
    void showMasteredNames(List<String >names );//已掌握学生名字

    void showLoading();
    void hideLoading();

}
