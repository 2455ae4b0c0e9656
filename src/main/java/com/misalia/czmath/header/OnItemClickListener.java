/*
 * Receives the position index of the clicked item.
 */
package com.misalia.czmath.header;

/**
 * 头像点击事件
 */

public interface OnItemClickListener
{
    void onClick(int position);
}
