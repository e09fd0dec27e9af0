/*
 * Holds a fixed pair of long x and y coordinates; toString gives text like "x :3;y :7".
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

class Point2 {

    private long x, y;

    Point2(long x, long y) {
        this.x = x;
        this.y = y;
    }

    long getX() {
        return x;
    }

    long getY() {
        return y;
    }

    @Override
    public String toString() {
        return "x :" + x + ";y :" + y;
    }

}
