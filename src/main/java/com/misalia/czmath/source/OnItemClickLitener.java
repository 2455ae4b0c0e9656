/*
 * Callback contract for reacting when a Source item is clicked.
 */
package com.misalia.czmath.source;

import com.misalia.czmath.beans.Source;

public interface OnItemClickLitener {
    void onItemClick(Source item);
}
