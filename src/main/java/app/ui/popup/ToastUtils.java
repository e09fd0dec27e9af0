/*
 * Each public method forwards to one of three paths and keeps no state between calls. The
 * text-only variants pass straight to CustomToast.show, and the image variants pass to
 * showCustomToast. The colour-only variants go to showColored, which builds the toast here. Colour
 * and image arguments are resource ids, resolved only when the toast is built, and the duration
 * goes unchanged to Toast.setDuration.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;

/**
 * The app's toasts under the names its screens call: a plain text toast, a coloured one (colour
 * resource id) and a coloured one with an icon (drawable resource id), drawn by CustomToast's
 * custom_toast layout. A null context shows nothing.
 */
public class ToastUtils {

    /**
     * The context is passed on unchecked; only the coloured and image paths test it for null here.
     */
    public static void showToast(Context context, String message) {
        CustomToast.show(context, message);
    }

    public static void show(Context context, String message) {
        CustomToast.show(context, message);
    }

    public static void showMessage(Context context, String message) {
        CustomToast.show(context, message);
    }

    /**
     * For example, a colour id with Toast.LENGTH_SHORT gives a short toast filled with that colour
     * and no icon.
     */
    public static void showToast(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    public static void show(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    public static void showMessage(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    public static void showColorToast(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    public static void showColoredToast(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    public static void showWithColor(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    /**
     * Same as the other colour-only variants: it forwards its four arguments to showColored
     * unchanged.
     */
    public static void d(Context context, int color, String message, int duration) {
        showColored(context, color, message, duration);
    }

    /**
     * The image id and the colour id both reach CustomToast.showCustomToast untouched, in that
     * order.
     */
    public static void showToast(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void show(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showIconToast(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showImageToast(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showErrorToast(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showStyledToast(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showToastWithIcon(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showWithIcon(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    public static void showZohoToast(Context context, int image, int color, String message, int duration) {
        showCustomToast(context, image, color, message, duration);
    }

    /**
     * Every image variant ends here, so this null test covers all of them.
     */
    public static void showCustomToast(Context context, int image, int color, String message, int duration) {
        if (context != null) {
            CustomToast.showCustomToast(context, image, color, message, duration);
        }
    }

    /** CustomToast's layout without the icon. */
    private static void showColored(Context context, int color, String message, int duration) {
        // Returning before inflating keeps a null context away from LayoutInflater and
        // ContextCompat, which both need one.
        if (context == null) {
            return;
        }
        // Inflated with no parent, because the view is handed to the Toast rather than added to a
        // view hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(message);
        // GONE rather than INVISIBLE, so the icon takes no room and the text is not pushed aside
        // by an empty slot.
        view.findViewById(R.id.iv_toast).setVisibility(View.GONE);
        // mutate() gives this drawable its own state, so the colour filter below does not tint
        // other drawables loaded from rounded_button.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rounded_button).mutate();
        // getColor turns the resource id into a colour value, and SRC mode paints that colour in
        // place of the drawable's own.
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC);
        ((LinearLayout) view.findViewById(R.id.toast_parent)).setBackground(drawable);
        // A plain Toast with a custom view set on it, not Toast.makeText, so the inflated layout
        // is what shows.
        Toast toast = new Toast(context);
        toast.setView(view);
        // FILL_HORIZONTAL stretches the toast across the width at the bottom edge, and the zero
        // offsets leave it flush there.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }
}
