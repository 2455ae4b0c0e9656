/*
 * Marker interface with no methods; it bounds BasePresenter's view type.
 */
package com.misalia.czmath.base;

public interface BaseView {
}
