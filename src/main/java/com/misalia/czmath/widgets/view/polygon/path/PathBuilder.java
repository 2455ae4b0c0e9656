/*
 * Turns a PolygonConfig into a Path; BasePolygonPath implements it for regular polygons.
 */
package com.misalia.czmath.widgets.view.polygon.path;

import android.graphics.Path;

public interface PathBuilder {
    Path createPath(PolygonConfig config);
}
