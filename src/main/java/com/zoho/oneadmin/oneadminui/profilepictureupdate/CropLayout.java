/*
 * An immutable value object that holds the computed geometry of a photo crop view. It stores a
 * frame rectangle, a scale factor, the displayed image size, an image offset and a bounds
 * rectangle, along with two boolean flags for orientation and device type. Every value is fixed
 * once the constructor runs. Getters only hand back the stored values, and nothing is ever
 * recalculated. Equality, hashing and the text form all cover the same fifteen fields, so two
 * layouts built from identical inputs are interchangeable as map keys or in state comparisons.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate;

final class CropLayout {
    /**
     * Fields are declared in alphabetical order. The constructor, equals, hashCode and toString
     * all use a different order: flags, frame, scale, displayed size, offset, then bounds.
     */
    private final float boundsHeight;
    private final float boundsLeft;
    private final float boundsTop;
    private final float boundsWidth;
    private final float computedScale;
    private final float displayedHeight;
    private final float displayedWidth;
    private final float frameHeight;
    private final float frameLeft;
    private final float frameTop;
    private final float frameWidth;
    private final float imgOffsetX;
    private final float imgOffsetY;
    private final boolean isPortrait;
    private final boolean isTablet;

    /**
     * Every float argument is positional and of the same type, so a swap still compiles. Note that
     * the frame group is ordered width, height, left, top, but the bounds group is ordered left,
     * top, width, height. For example, passing a frame at left 10, top 20, width 300, height 400
     * means writing 300f, 400f, 10f, 20f.
     */
    public CropLayout(boolean isPortrait, boolean isTablet, float frameWidth, float frameHeight, float frameLeft, float frameTop, float computedScale, float displayedWidth, float displayedHeight, float imgOffsetX, float imgOffsetY, float boundsLeft, float boundsTop, float boundsWidth, float boundsHeight) {
        this.isPortrait = isPortrait;
        this.isTablet = isTablet;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameLeft = frameLeft;
        this.frameTop = frameTop;
        this.computedScale = computedScale;
        this.displayedWidth = displayedWidth;
        this.displayedHeight = displayedHeight;
        this.imgOffsetX = imgOffsetX;
        this.imgOffsetY = imgOffsetY;
        this.boundsLeft = boundsLeft;
        this.boundsTop = boundsTop;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
    }

    /**
     * Like the other getters, this one returns the value captured at construction with no further
     * arithmetic.
     */
    public final float getImgOffsetX() {
        return this.imgOffsetX;
    }

    public final float getImgOffsetY() {
        return this.imgOffsetY;
    }

    public final float getBoundsLeft() {
        return this.boundsLeft;
    }

    public final float getBoundsTop() {
        return this.boundsTop;
    }

    public final float getBoundsWidth() {
        return this.boundsWidth;
    }

    public final float getBoundsHeight() {
        return this.boundsHeight;
    }

    public final float getFrameWidth() {
        return this.frameWidth;
    }

    public final float getFrameHeight() {
        return this.frameHeight;
    }

    public final float getFrameLeft() {
        return this.frameLeft;
    }

    public final float getFrameTop() {
        return this.frameTop;
    }

    public final float getComputedScale() {
        return this.computedScale;
    }

    /**
     * Two layouts are equal only when both flags match and all thirteen floats match under
     * Float.compare, not under ==.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropLayout)) {
            return false;
        }
        CropLayout cropLayout = (CropLayout) other;
        // Because Float.compare is used, NaN equals NaN, which == would reject. Also, 0.0f and
        // -0.0f count as different, so a layout with imgOffsetX of -0.0f does not equal one with
        // 0.0f.
        if (this.isPortrait != cropLayout.isPortrait || this.isTablet != cropLayout.isTablet || Float.compare(this.frameWidth, cropLayout.frameWidth) != 0 || Float.compare(this.frameHeight, cropLayout.frameHeight) != 0 || Float.compare(this.frameLeft, cropLayout.frameLeft) != 0 || Float.compare(this.frameTop, cropLayout.frameTop) != 0 || Float.compare(this.computedScale, cropLayout.computedScale) != 0 || Float.compare(this.displayedWidth, cropLayout.displayedWidth) != 0 || Float.compare(this.displayedHeight, cropLayout.displayedHeight) != 0 || Float.compare(this.imgOffsetX, cropLayout.imgOffsetX) != 0 || Float.compare(this.imgOffsetY, cropLayout.imgOffsetY) != 0 || Float.compare(this.boundsLeft, cropLayout.boundsLeft) != 0 || Float.compare(this.boundsTop, cropLayout.boundsTop) != 0 || Float.compare(this.boundsWidth, cropLayout.boundsWidth) != 0 || Float.compare(this.boundsHeight, cropLayout.boundsHeight) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order using multiply-by-31. Int overflow just wraps around.
     * Float.hashCode agrees with Float.compare, so equal layouts always hash alike, even for NaN
     * or signed zero.
     */
    public int hashCode() {
        return (((((((((((((Boolean.hashCode(this.isPortrait) * 31 + Boolean.hashCode(this.isTablet)) * 31 + Float.hashCode(this.frameWidth)) * 31
                + Float.hashCode(this.frameHeight)) * 31 + Float.hashCode(this.frameLeft)) * 31 + Float.hashCode(this.frameTop)) * 31 + Float.hashCode(this.computedScale)) * 31
                + Float.hashCode(this.displayedWidth)) * 31 + Float.hashCode(this.displayedHeight)) * 31 + Float.hashCode(this.imgOffsetX)) * 31 + Float.hashCode(this.imgOffsetY)) * 31
                + Float.hashCode(this.boundsLeft)) * 31 + Float.hashCode(this.boundsTop)) * 31 + Float.hashCode(this.boundsWidth)) * 31 + Float.hashCode(this.boundsHeight);
    }

    /**
     * Produces text such as "CropLayout(isPortrait=true, isTablet=false, frameWidth=300.0, ...)"
     * with every field in constructor order.
     */
    public String toString() {
        boolean isPortrait = this.isPortrait;
        boolean isTablet = this.isTablet;
        float frameWidth = this.frameWidth;
        float frameHeight = this.frameHeight;
        float frameLeft = this.frameLeft;
        float frameTop = this.frameTop;
        float computedScale = this.computedScale;
        float displayedWidth = this.displayedWidth;
        float displayedHeight = this.displayedHeight;
        float imgOffsetX = this.imgOffsetX;
        float imgOffsetY = this.imgOffsetY;
        float boundsLeft = this.boundsLeft;
        float boundsTop = this.boundsTop;
        float boundsWidth = this.boundsWidth;
        float boundsHeight = this.boundsHeight;
        StringBuilder sb = new StringBuilder();
        sb.append("CropLayout(isPortrait=");
        sb.append(isPortrait);
        sb.append(", isTablet=");
        sb.append(isTablet);
        sb.append(", frameWidth=");
        sb.append(frameWidth);
        sb.append(", frameHeight=");
        sb.append(frameHeight);
        sb.append(", frameLeft=");
        sb.append(frameLeft);
        sb.append(", frameTop=");
        sb.append(frameTop);
        sb.append(", computedScale=");
        sb.append(computedScale);
        sb.append(", displayedWidth=");
        sb.append(displayedWidth);
        sb.append(", displayedHeight=");
        sb.append(displayedHeight);
        sb.append(", imgOffsetX=");
        sb.append(imgOffsetX);
        sb.append(", imgOffsetY=");
        sb.append(imgOffsetY);
        sb.append(", boundsLeft=");
        sb.append(boundsLeft);
        sb.append(", boundsTop=");
        sb.append(boundsTop);
        sb.append(", boundsWidth=");
        sb.append(boundsWidth);
        sb.append(", boundsHeight=");
        sb.append(boundsHeight);
        sb.append(")");
        return sb.toString();
    }
}
