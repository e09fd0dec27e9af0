/*
 * Shows Android toasts in three forms: a plain long toast, a long toast centered on screen, and a
 * custom view that pairs a message with an icon on a tinted rounded background across the bottom
 * edge. Each method is static and works on its own. The class holds no state and its private
 * constructor stops it being instantiated.
 */
package com.zoho.zohoone;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class CustomToast {

    private CustomToast() {
        super();
    }

    /**
     * A null context is ignored, so nothing is shown instead of a crash; showCenter and
     * showCustomToast do not make this check.
     */
    public static void show(Context context, String message) {
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * color is a color resource id, not an ARGB value, because it is resolved through
     * ContextCompat.getColor. duration is passed straight to the toast, so it takes
     * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showCustomToast(Context context, int imageResource, int color, String message, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_toast, null);
        TextView tv_toast = view.findViewById(R.id.tv_toast);
        ImageView iv_toast = view.findViewById(R.id.iv_toast);
        LinearLayout parent = view.findViewById(R.id.toast_parent);
        tv_toast.setText(message);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rounded_button);
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC);
        parent.setBackground(drawable);

        iv_toast.setImageDrawable(ContextCompat.getDrawable(context, imageResource));
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setMargin(0, 0);
        // With zero margins and FILL_HORIZONTAL, the toast stretches across the full screen width
        // at the bottom.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }
}
