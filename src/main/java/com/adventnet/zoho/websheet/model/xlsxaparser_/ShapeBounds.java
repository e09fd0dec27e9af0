/*
 * Holds a shape's edges, size and offsets as plain long values, all starting at 0. The setters
 * store what they are given. Nothing here keeps right equal to left plus width, or bottom equal to
 * top plus height, so callers must set each value themselves.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

public class ShapeBounds {

    private long left;
    private long top;
    private long right;
    private long bottom;
    private long width;
    private long height;
    private long xOffset;
    private long yOffset;

    long getLeft() {
        return left;
    }

    long getTop() {
        return top;
    }

    long getRight() {
        return right;
    }

    long getBottom() {
        return bottom;
    }

    long getWidth() {
        return width;
    }

    long getHeight() {
        return height;
    }

    void setLeft(long left) {
        this.left = left;
    }

    void setRight(long right) {
        this.right = right;
    }

    void setWidth(long width) {
        this.width = width;
    }

    void setTop(long top) {
        this.top = top;
    }

    void setBottom(long bottom) {
        this.bottom = bottom;
    }

    void setHeight(long height) {
        this.height = height;
    }

    void setXOffset(long offX) {
        this.xOffset = offX;
    }

    void setYOffset(long offY) {
        this.yOffset = offY;
    }
}
