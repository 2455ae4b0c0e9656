/*
 * Callback for an item click, which passes no position or item.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

public interface OnItemClickLitener {
    void onItemClick();
}
