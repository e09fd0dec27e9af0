package com.zoho.zohoone.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The app's round image view (profile photos, group and app icons): the circle-image library's
 * view, plus the round bitmaps that CreateBitmap draws its letter avatar with.
 */
public class CircularImageView extends CircleImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The library draws a drawable through a bitmap of the drawable's own size, so one with no size of its own (the
     * letter avatar, MyTextDrawable) showed nothing: such a drawable is drawn in the view's circle (the largest square
     * centred in the view, as the library places its bitmap).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight(), height = getHeight() - getPaddingTop() - getPaddingBottom();
        int side = Math.min(width, height), left = getPaddingLeft() + (width - side) / 2, top = getPaddingTop() + (height - side) / 2;
        drawable.setBounds(left, top, left + side, top + side);
        drawable.draw(canvas);
    }

    /** A bitmap of the view's size holding a filled circle of the given colour. */
    public Bitmap getBorderedBitmap(int color) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        return bitmap;
    }

    /**
     * The bitmap scaled to size x size and cut to a circle; with a border, the view's border ring
     * (colour and width) is drawn around it.
     */
    public Bitmap getCircularBitmap(Bitmap source, int size, boolean withBorder) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(size / (float) source.getWidth(), size / (float) source.getHeight());
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(output);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (withBorder && getBorderWidth() > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(getBorderColor());
            border.setStrokeWidth(getBorderWidth());
            canvas.drawCircle(size / 2f, size / 2f, (size - getBorderWidth()) / 2f, border);
        }
        return output;
    }
}
