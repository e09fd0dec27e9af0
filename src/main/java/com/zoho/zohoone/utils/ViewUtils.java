package com.zoho.zohoone.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Generates a rounded background drawable with a shadow for a view.
 * ViewUtils.generateBackgroundWithShadow()
 */
public class ViewUtils {
    /**
     * Builds a rounded fill with a drop shadow. pos picks which way the shadow falls.
     */
    public static Drawable generateBackgroundWithShadow(View view, int colorFillId, int cornerRadiusDimenId,
                                                        int colorShadowId, int shadowDp, int pos) {
        float cornerRadius = view.getContext().getResources().getDimension(cornerRadiusDimenId);
        // define the insets (you may calculate them from the elevation):
        int shadowInset = (int) view.getContext().getResources().getDimension(shadowDp);
        // Every branch below overwrites this value.
        int shadowYOffset = shadowInset;
        int shadowXOffset = 0;
        int shadowColor = ContextCompat.getColor(view.getContext(), colorShadowId);
        int colorFill = ContextCompat.getColor(view.getContext(), colorFillId);

        // specify four corners with the same radius:
        float[] cornerRadii = {
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };

        // You cannot disable the actual fill (i.e., there is no Style.NONE), so
        // give it the color you want below the shadow:
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // draw the shadow:
        fillPaint.setShadowLayer(cornerRadius, 0, 0, 0);

        Rect outerRect = new Rect();
        // Gravity.TOP doubles the top padding and lifts the shadow. For example, inset 9px gives
        // top 18 and offset -3. Integer division truncates, so inset 10 also gives -3.
        if (pos == Gravity.CENTER) {
            outerRect.top = shadowInset;
            outerRect.bottom = shadowInset;
            shadowYOffset = 0;
        } else if (pos == Gravity.TOP) {
            outerRect.top = shadowInset * 2;
            outerRect.bottom = shadowInset;
            shadowYOffset = -1 * shadowInset / 3;
        } else {
            outerRect.top = shadowInset;
            outerRect.bottom = shadowInset;
            shadowYOffset = shadowInset / 3;
        }


        // inset *all* sides,
        // top, bottom, right and left values need to be accounted when drawing the actual rounded rect:
        // define left and right like this:
        outerRect.left = shadowInset;
        outerRect.right = shadowInset;


        ShapeDrawable drawable = new ShapeDrawable();
        // set padding of the ShapeDrawable (i.e., expand by making the rectangle larger):
        drawable.setPadding(outerRect);

        // now access the paint and set the color and shadow:
        drawable.getPaint().setColor(colorFill);
        // The blur is a third of the corner radius; for example, a 12px radius gives 4px.
        drawable.getPaint().setShadowLayer(cornerRadius / 3.0f, shadowXOffset, shadowYOffset, shadowColor);
        // Shapes draw a shadow layer only in software on older API levels. This setting applies to
        // the whole view.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.getPaint());

        // set the shape:
        drawable.setShape(new RoundRectShape(cornerRadii, null, null));

        // insets:
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
        // Top and bottom insets are twice the side insets; for example, inset 9 gives 9, 18, 9,
        // 18.
        layerDrawable.setLayerInset(0, shadowInset, shadowInset * 2, shadowInset, shadowInset * 2);

        return layerDrawable;
    }
}
