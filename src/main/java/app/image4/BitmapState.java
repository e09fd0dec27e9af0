/*
 * Holds a bitmap together with a sample size and separate x and y scale factors. Each value is
 * read and written through plain accessors, with no checks and no link between the fields.
 */
package app.image4;

import android.graphics.Bitmap;

public final class BitmapState {
    private Bitmap bitmap;
    private int sampleSize;
    private float scaleX;
    private float scaleY;

    /**
     * A new state has no bitmap yet, a sample size of 1 and both scales at 1.0, so it reads as
     * unsampled and unscaled until the setters change it.
     */
    public BitmapState() {
        scaleX = 1.0f;
        scaleY = 1.0f;
        sampleSize = 1;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final int getSampleSize() {
        return sampleSize;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }
}
