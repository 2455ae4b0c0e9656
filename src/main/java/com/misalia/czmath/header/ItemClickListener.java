/*
 * The adapter calls this with the position of the icon cell that was tapped.
 */
package com.misalia.czmath.header;

public interface ItemClickListener {
    void onItemClick(int position);
}
