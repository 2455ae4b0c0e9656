/*
 * Builds a regular polygon outline: createPath places the vertices evenly on a circle of diameter
 * size around the centre, rotates them, and leaves the shape of each edge to the subclass's
 * addEdge. One Path is reused and reset on every call, so the Path returned by one createPath call
 * is overwritten by the next.
 */
package com.misalia.czmath.widgets.view.polygon.path;

import android.graphics.Path;

public abstract class BasePolygonPath implements PathBuilder {
    private Path path;

    public BasePolygonPath() {
        this.path = new Path();
    }

    public Path getPath() {
        return this.path;
    }

    @Override
    public Path createPath(PolygonConfig config) {
        double rotation = Math.toRadians(config.getRotation());
        this.path.reset();
        float previousX = 0.0F;
        float previousY = 0.0F;

        int vertex = 0;
        // Runs sides + 1 times, so the last vertex lands back on the first and addEdge also draws
        // the closing edge. With sides 4, size 100, centre (50,50) and rotation 0, the points are
        // (100,50), (50,100), (0,50), (50,0) and (100,50).
        do {
            float x = config.getCenterX() + config.getSize() / 2.0F * (float)Math.cos(2 * Math.PI * vertex / config.getSides());
            float y = config.getCenterY() + config.getSize() / 2.0F * (float)Math.sin(2 * Math.PI * vertex / config.getSides());
            // Rotate the vertex around the center by the configured angle.
            float rotatedX = (float)(Math.cos(rotation) * (x - config.getCenterX()) - Math.sin(rotation) * (y - config.getCenterY()) + config.getCenterX());
            float rotatedY = (float)(Math.sin(rotation) * (x - config.getCenterX()) + Math.cos(rotation) * (y - config.getCenterY()) + config.getCenterY());
            if (vertex == 0) {
                this.path.moveTo(rotatedX, rotatedY);
            } else {
                this.addEdge(previousX, previousY, rotatedX, rotatedY);
            }

            previousX = rotatedX;
            previousY = rotatedY;
            ++vertex;
        } while (vertex <= config.getSides());

        this.path.close();
        return this.path;
    }

    protected abstract void addEdge(float fromX, float fromY, float toX, float toY);
}
