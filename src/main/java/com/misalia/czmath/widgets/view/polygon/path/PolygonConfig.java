/*
 * Mutable settings for one polygon: BasePolygonPath reads size, sides, rotation and centre, while
 * the other fields are only stored and returned here. The constructor and setEnabled(false) share
 * resetDefaults, and fields that it does not touch start at Java defaults.
 */
package com.misalia.czmath.widgets.view.polygon.path;

import android.graphics.Color;

public class PolygonConfig {
    /**
     * Diameter of the circle the vertices sit on; BasePolygonPath uses half of it as the radius.
     */
    private float size;
    private int sides;
    /**
     * Has no setter, so it only ever holds the 7.5 set by resetDefaults; the same holds for
     * offsetX and offsetY, which stay at 0.
     */
    private float cornerRadius;
    /**
     * In degrees; BasePolygonPath converts it to radians.
     */
    private float rotation;
    private float centerX;
    private float centerY;
    private int color;
    private boolean enabled;
    private boolean filled;
    private int style;
    private float strokeWidth;
    private float innerRadius;
    private float offsetX;
    private float offsetY;

    public PolygonConfig() {
        this.resetDefaults();
    }

    /**
     * Resets only the corner radius, the offsets and the colour; size, sides, rotation, centre,
     * style, stroke and fill keep their values.
     */
    private void resetDefaults() {
        this.cornerRadius = 7.5F;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.color = Color.BLACK;
    }

    public float getSize() {
        return this.size;
    }

    public int getSides() {
        return this.sides;
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public int getColor() {
        return this.color;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getStyle() {
        return this.style;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public float getInnerRadius() {
        return this.innerRadius;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setSides(int sides) {
        this.sides = sides;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
    }

    /**
     * Disabling resets the colour to black, so a custom colour must be set again after
     * re-enabling; enabling alone changes nothing else.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!this.enabled) {
            this.resetDefaults();
        }

    }
}
