package com.misalia.czmath.source;

public interface OnItemClickLitener {
    void onItemClick(Source item);
}
