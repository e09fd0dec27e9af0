/*
 * Records where a drawing sits on a sheet: an anchor type, optional from and to cell anchor
 * points, and an absolute position and extent. Position and extent start at (0, 0), so an anchor
 * that never sets them still reports a zero point rather than null.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

class DrawingAnchor extends DrawingNode {

    private XLSXMLDefaults.AnchorType anchorType;
    private AnchorPoint from;
    private AnchorPoint to;
    private Point2 pos = new Point2(0L, 0L);
    private Point2 ext = new Point2(0L, 0L);

    XLSXMLDefaults.AnchorType getAnchorType() {
        return anchorType;
    }

    AnchorPoint getFrom() {
        return from;
    }

    /**
     * Each call replaces any earlier from point with a fresh, empty one; unlike the ensure
     * pattern, calling it twice discards what was filled in.
     */
    AnchorPoint createFrom() {
        this.from = new AnchorPoint();
        return this.from;
    }

    AnchorPoint getTo() {
        return to;
    }

    AnchorPoint createTo() {
        this.to = new AnchorPoint();
        return this.to;
    }

    Point2 getExt() {
        return ext;
    }

    Point2 getPos() {
        return pos;
    }

    void setAnchorType(XLSXMLDefaults.AnchorType type) {
        anchorType = type;
    }

    /**
     * A new Point2 replaces the old one rather than mutating it, so a Point2 obtained earlier from
     * getExt keeps its old values; setPos works the same way.
     */
    void setExt(long cx, long cy) {
        this.ext = new Point2(cx, cy);
    }

    void setPos(long x, long y) {
        this.pos = new Point2(x, y);
    }

    @Override
    public String toString() {
        return "\n from :" + from + ";to :" + to + ";xdr_pos :" + pos + ";xdr_ext :" + ext + ";anchorType " + anchorType;
    }
}
