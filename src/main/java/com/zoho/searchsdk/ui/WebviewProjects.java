/*
 * A scrollable WebView whose text zoom follows the system font size setting and whose height spec
 * never drops below 50 pixels.
 */
package com.zoho.searchsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.maildetails.util.MailDetailsUtil;
import com.zoho.searchsdk.view.ScrollableWebView;

public class WebviewProjects extends ScrollableWebView {
    private void initialize(Context context) {
        WebSettings settings = getSettings();
        settings.setTextZoom(MailDetailsUtil.getSystemFontSize(context));
    }
    /**
     * Skips initialize, so the text zoom stays at the WebView default.
     */
    public WebviewProjects(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int WEBVIEW_MIN_HEIGHT = 50;
        // Raises only the size and keeps the mode: an AT_MOST 30 spec becomes AT_MOST 50, and an
        // UNSPECIFIED 0 becomes UNSPECIFIED 50.
        int h= MeasureSpec.makeMeasureSpec(Math.max(WEBVIEW_MIN_HEIGHT, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, h);

    }
    public WebviewProjects(Context context, AttributeSet attrs) {
        super(context, attrs);
            initialize(context);
    }
    public WebviewProjects(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
           initialize(context);
    }
}
