package com.zoho.searchsdk.view;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;


import com.zoho.searchsdk.ZohoOneSearchSDK;

// This class represents a customized WebView that handles scrolling and touch events properly.
public class ScrollableWebView extends WebView {

    // Apply the system font scale as text zoom and block long presses when text copy is disabled
    private void initialize(Context context) {
        // Set the custom text zoom level based on the system font scale
        this.getSettings().setTextZoom(getSystemFontSize(context));
        // With copy disabled, the long click is consumed by returning true, so WebView never
        // starts text selection from it. Long clicking is also turned off.
        if (!ZohoOneSearchSDK.isTextCopyEnabled()) {
            setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            setLongClickable(false);
        }
    }

    // Get the system font size scale as a percentage
    public static int getSystemFontSize(Context context) {
        // Stays 0 when the setting is missing or the resolver lookup fails; the return maps that
        // to 100.
        float fontScale = 0;
        try {
            fontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
        } catch (Settings.SettingNotFoundException | NullPointerException e) {}
        // Scale to percent, truncated by the int cast: 1.5 gives 150, and 0 or a negative value
        // gives 100.
        return (int) ((fontScale <= 0 ? 1 : fontScale) * 100);
    }


    /**
     * Constructor for the ScrollableWebView class.
     *
     * @param context    The Context the view is running in.
     * @param attrs      The attributes of the XML tag that is inflating the view.
     */
    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Constructor for the ScrollableWebView class.
     *
     * @param context  The Context the view is running in.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view.
     */
    public ScrollableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public ScrollableWebView(Context context) {
        super(context);
        initialize(context);
    }

    // Override the onOverScrolled method to request disallowed touch event interception
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // Disallow parent views to intercept touch events during over-scroll
        requestDisallowInterceptTouchEvent(true);
    }

    // Override the onTouchEvent method to handle touch events and request disallowed touch event interception
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On -1 the event goes straight to WebView, and the parent's interception flag is left as
        // it was.
        if (event.findPointerIndex(0) == -1) {
            // Pass the event straight on when the pointer lookup yields -1
            return super.onTouchEvent(event);
        }
        // With two or more pointers the parent may not intercept, so pinch gestures reach the
        // WebView. With one pointer interception is allowed again, letting the parent take scroll
        // gestures.
        requestDisallowInterceptTouchEvent(event.getPointerCount() >= 2);

        return super.onTouchEvent(event);
    }
}
