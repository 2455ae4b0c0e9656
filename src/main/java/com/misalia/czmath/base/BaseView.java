package com.misalia.czmath.base;

/**
 * Marker interface that bounds the view type a BasePresenter can attach.
 */
public interface BaseView {
}
