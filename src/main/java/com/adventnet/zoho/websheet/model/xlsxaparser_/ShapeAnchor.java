package com.adventnet.zoho.websheet.model.xlsxaparser_;

/**
 *
 * This class deals with drawings found such as pictures, shapes, charts etc in 'drawings' xml file.
 * It provides method to set position, extent, relId and attach itself to its parent and anchor.
 */
class ShapeAnchor extends DrawingNode {

    /**
     * Shape's extent.
     */
    private Point2 ext = new Point2(0L, 0L );
    /**
     * Shape's offset.
     */
    private Point2 off = new Point2(0L, 0L);
    /**
     * Extent of the coordinate space of the shape's children.
     */
    private Point2 chExt = new Point2(0L, 0L);
    /**
     * Offset of the coordinate space of the shape's children.
     */
    private Point2 chOff = new Point2(0L, 0L) ;
    private String relId;
    /**
     * Direct shape parent.
     */
    private DrawingNode parent;
    /**
     * Anchor of a grouped shape.
     */
    private DrawingNode anchor;
    /**
     * anchor is the root of the drawing. parent is the same object as anchor for a top-level
     * shape, or the enclosing group shape.
     */
    ShapeAnchor(DrawingNode anchor, DrawingNode parent){
        this.anchor = anchor;
        this.parent = parent;
    }
    Point2 getChildExtent() {
        return chExt;
    }
    Point2 getChildOffset() {
        return chOff;
    }
    Point2 getExtent() {
        return ext;
    }
    Point2 getOffset() {
        return off;
    }
    DrawingNode getAnchor(){
        return this.anchor;
    }
    DrawingNode getParent(){
        return this.parent;
    }
    void setChildOffset(long x, long y) {
        chOff = new Point2(x,y);
    }
    void setChildExtent(long cx, long cy) {
        chExt = new Point2(cx,cy);
    }
    /**
     * Inside a group, the extent is scaled from the group's child space into the group's real size
     * and rounded up. Example: parent ext 200, parent chExt 100, cx 30 gives 60. A zero child
     * extent in the parent makes the division Infinity or NaN, and the cast turns these into
     * Long.MAX_VALUE or 0.
     */
    void setExtent(long cx, long cy) {
        if(parent != null && anchor != null && parent != anchor){
            double tmpx = ((ShapeAnchor)parent).getExtent().getX()*cx;
            tmpx = tmpx / ((ShapeAnchor)parent).getChildExtent().getX();
            long x = (long)Math.ceil(tmpx);

            double tmpy = ((ShapeAnchor)parent).getExtent().getY()*cy;
            tmpy = tmpy / ((ShapeAnchor)parent).getChildExtent().getY();
            long y = (long)Math.ceil(tmpy);

            this.ext = new Point2(x, y);
        } else this.ext = new Point2(cx,cy);
    }
    /**
     * The parent's off, ext, chOff and chExt are read at call time, so they must be set before any
     * child is; otherwise the zero defaults are used.
     */
    void setOffset(long x, long y){
        if(parent != null && anchor != null && parent != anchor){
            // maps the offset from the parent's child space into the parent's space
            double chOffX = ((ShapeAnchor)parent).getChildOffset().getX();
            double offX = ((ShapeAnchor)parent).getOffset().getX();
            double chExtX = ((ShapeAnchor)parent).getChildExtent().getX();
            double extX = ((ShapeAnchor)parent).getExtent().getX();
            // Same as off + (x - chOff) * ext / chExt, truncated toward zero rather than rounded
            // up. Example: off 1000, ext 200, chOff 50, chExt 100, x 70 gives 1040.
            x = (long)(x * extX / chExtX + (offX - extX*chOffX/chExtX));

            double chOffY = ((ShapeAnchor)parent).getChildOffset().getY();
            double offY = ((ShapeAnchor)parent).getOffset().getY();
            double chExtY = ((ShapeAnchor)parent).getChildExtent().getY();
            double extY = ((ShapeAnchor)parent).getExtent().getY();
            y = (long) (y * extY / chExtY + (offY - extY*chOffY/chExtY));
            this.off = new Point2(x, y);
        } else{
            this.off = new Point2(x,y);
        }
    }
    void setRelId(String relId) {
        this.relId = relId;
    }
    
    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("\n a_off :").append(off).append(";a_ext :").append(ext).
                append(";anchor :").append((DrawingAnchor)anchor);
        // parent is cast to ShapeAnchor only when it differs from the anchor.
        if(anchor != parent){
            builder.append(";parent :").append((ShapeAnchor)parent);
        } else {
            builder.append(";parent :").append((DrawingAnchor) anchor);
        }
        builder.append(";rId :").append(relId);
        return builder.toString();
    }
}
