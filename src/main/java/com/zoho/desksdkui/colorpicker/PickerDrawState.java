/*
 * Mutable holder for a canvas, a bitmap and a scale factor; nothing links the three, and each
 * stays null or 0 until its setter runs.
 */
package com.zoho.desksdkui.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

final class PickerDrawState {
    private Canvas canvas;
    private Bitmap bitmap;
    /**
     * A plain float with no range check: any value passed to setScale is stored as given.
     */
    private float scale;

    public PickerDrawState() {
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final Canvas getCanvas() {
        return this.canvas;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public final void setScale(float f) {
        this.scale = f;
    }
}
