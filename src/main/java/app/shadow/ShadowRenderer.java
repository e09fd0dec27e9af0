/*
 * Paints soft shadows for rounded shapes: drawEdge fills a straight band with a vertical linear
 * gradient, and drawCorner fills an arc with a radial gradient, each drawn through the caller's
 * matrix. Both gradients fade across three alpha levels that setShadowColor derives from one
 * color. Both methods reuse static color and stop arrays, which every instance overwrites on each
 * call. Both draw methods also change the RectF they are given.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * The fixed middle stop of the edge gradient, halfway across the band.
     */
    private static final float INNER_BOUND_RATIO = 0.5f;
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = {0.0f, INNER_BOUND_RATIO, 1.0f};
    /**
     * Four colors for the corner gradient: transparent at the centre, then three shadow alphas
     * whose order depends on the sweep direction.
     */
    private static final int[] radialColors = new int[4];
    /**
     * Entries 1 and 2 are rewritten by every drawCorner call that draws, based on the shadow size.
     */
    private static final float[] radialStops = {0.0f, 0.0f, INNER_BOUND_RATIO, 1.0f};
    private int fullAlpha;
    private final Paint clearPaint;
    private final Path cornerPath;
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private int midAlpha;
    private int noAlpha;
    private final Paint shadowPaint;

    public ShadowRenderer() {
        this(-16777216);
    }

    public ShadowRenderer(int color) {
        this.cornerPath = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // Must run after shadowPaint is created, because setShadowColor sets that paint's color.
        setShadowColor(color);
        // Color 0 has every channel at zero, so this paint is fully transparent.
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The edge paint starts as a copy of the corner paint's flags and fill style; each paint
        // keeps its own shader.
        this.edgePaint = new Paint(paint);
    }

    public void setShadowColor(int color) {
        // Keeps the RGB of color and swaps in alphas 68, 20 and 0, which are the strong, middle
        // and clear ends of each gradient; shadowPaint takes the strongest.
        this.fullAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.noAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.fullAlpha);
    }

    public void drawCorner(Canvas canvas, Matrix matrix, RectF rectF, int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep draws inside the given rect with the gradient reversed, strongest at
        // the rim, and with no clipping.
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = this.cornerPath;
        if (negativeSweep) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.noAlpha;
            colors[2] = this.midAlpha;
            colors[3] = this.fullAlpha;
        } else {
            // Builds the pie wedge of the rect before it is grown, so the wedge can be clipped
            // away later and shadow shows only outside the shape.
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            int insetAmount = -shadowSize;
            // A negative inset grows the caller's rect by shadowSize on every side; the caller
            // sees the larger rect afterwards.
            rectF.inset((float) insetAmount, (float) insetAmount);
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.fullAlpha;
            colors[2] = this.midAlpha;
            colors[3] = this.noAlpha;
        }
        float width = rectF.width() / 2.0f;
        // A rect with no width draws nothing, which also keeps the divisions by width below from
        // running on zero.
        if (width > 0.0f) {
            // Puts the strong alpha where the original shape edge lies. Example: a grown width of
            // 40 gives radius 20, and shadowSize 8 gives innerRatio 0.6 and a middle stop of 0.8,
            // so the stops are 0, 0.6, 0.8 and 1.
            float innerRatio = 1.0f - (((float) shadowSize) / width);
            float[] stops = radialStops;
            stops[1] = innerRatio;
            stops[2] = ((1.0f - innerRatio) / 2.0f) + innerRatio;
            this.cornerPaint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, radialColors, stops, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix);
            // Stretches the circular gradient vertically by height over width so the corner can be
            // elliptical.
            canvas.scale(1.0f, rectF.height() / rectF.width());
            if (!negativeSweep) {
                // Clips to everything outside the wedge so the shadow does not paint over the
                // shape itself.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, this.clearPaint);
            }
            canvas.drawArc(rectF, startAngle, sweepAngle, true, this.cornerPaint);
            canvas.restore();
        }
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF rectF, int shadowSize) {
        // Together with the offset below, this moves only the top edge up by shadowSize. Example:
        // top 10, bottom 20 and size 4 give bottom 24, then top 6 and bottom 20.
        rectF.bottom += (float) shadowSize;
        rectF.offset(0.0f, (float) (-shadowSize));
        int[] colors = linearColors;
        colors[0] = this.noAlpha;
        colors[1] = this.midAlpha;
        colors[2] = this.fullAlpha;
        // The gradient runs top to bottom: clear at the top, middle alpha halfway, and strongest
        // at the bottom, where the shape begins.
        this.edgePaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, colors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, this.edgePaint);
        canvas.restore();
    }

    /**
     * A solid paint in the strongest shadow alpha, recolored whenever setShadowColor runs.
     */
    public Paint getShadowPaint() {
        return this.shadowPaint;
    }
}
