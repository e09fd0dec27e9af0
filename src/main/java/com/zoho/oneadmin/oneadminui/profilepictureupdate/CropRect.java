/*
 * An immutable rectangle given by its left and top edges plus its width and height in floats.
 * Equality and hashing are value-based over all four fields.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate;

final class CropRect {
    private final float height;
    private final float left;
    private final float top;
    private final float width;

    /**
     * Arguments are ordered left, top, width, height. The right and bottom edges are not stored,
     * so callers must compute them as left + width and top + height.
     */
    public CropRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropRect)) {
            return false;
        }
        CropRect cropRect = (CropRect) other;
        // Uses Float.compare, so NaN fields compare equal and 0.0f differs from -0.0f.
        if (Float.compare(this.left, cropRect.left) != 0 || Float.compare(this.top, cropRect.top) != 0 || Float.compare(this.width, cropRect.width) != 0 || Float.compare(this.height, cropRect.height) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes in the same order as the constructor. A rectangle with all zero fields hashes to
        // 0, but one with left set to -0.0f does not, which matches equals.
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height);
    }

    public String toString() {
        float left = this.left;
        float top = this.top;
        float width = this.width;
        float height = this.height;
        StringBuilder sb = new StringBuilder("CropRect(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }
}
