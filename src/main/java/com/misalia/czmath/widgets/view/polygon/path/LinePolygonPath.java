/*
 * Straight-edged polygon: each edge is a lineTo, and the from point goes unused because the path
 * already sits there.
 */
package com.misalia.czmath.widgets.view.polygon.path;

public class LinePolygonPath extends BasePolygonPath {
    public LinePolygonPath() {
    }

    @Override
    protected void addEdge(float fromX, float fromY, float toX, float toY) {
        this.getPath().lineTo(toX, toY);
    }
}
