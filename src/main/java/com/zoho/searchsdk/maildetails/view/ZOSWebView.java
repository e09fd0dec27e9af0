/*
 * WebView base that sizes text by the system font setting, runs JavaScript command strings with a
 * loadUrl fallback, and decides when parent views may intercept its touches. getScriptCmd builds a
 * call string that loadScript or loadScriptWithCallBack passes to evaluateJavascript.
 */
package com.zoho.searchsdk.maildetails.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

import com.zoho.searchsdk.maildetails.util.MailDetailsUtil;

public class ZOSWebView extends WebView {
    public ZOSWebView(Context context) {
        super(context);
        this.initialize(context);
    }

    /**
     * Every constructor calls this after super, setting text zoom to the percentage
     * MailDetailsUtil derives from the system font size.
     */
    private void initialize(Context context) {

        this.getSettings().setTextZoom(MailDetailsUtil.getSystemFontSize(context));
        MailDetailsUtil.enableWebContentDebugging();

    }

    /**
     * Returns whether content can move left (direction below 0) or right. Example: a scroll range
     * of 1000 and an extent of 400 give a range of 600, so rightward scrolling returns true for
     * offsets up to 598. Content no wider than the view gives a range of 0 and returns false.
     */
    public boolean canScrollHor(int direction) {
        int offset = this.computeHorizontalScrollOffset();
        int range = this.computeHorizontalScrollRange() - this.computeHorizontalScrollExtent();
        if(range == 0) {
            return false;
        } else if(direction < 0) {
            return offset > 0;
        } else {
            return offset < range-1;
        }
    }

    // Falls back to loadUrl when evaluateJavascript cannot be used.
    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        try {
            super.evaluateJavascript(script, resultCallback);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            this.loadUrl(script);
        }

    }

    /**
     * The first argument names the function; the rest are appended with toString and joined by
     * commas, so strings must already be quoted. getScriptCmd("hideImage", "\"a\"") yields
     * javascript:hideImage("a"). An empty argument list throws ArrayIndexOutOfBoundsException.
     */
    public  String getScriptCmd(Object... sc) {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append(sc[0]);
        builder.append("(");
        String sep = "";

        for(int i = 1 ; i<sc.length ; i++) {
            builder.append(sep).append(sc[i]);
            sep = ",";
        }
        builder.append(")");
        return builder.toString();
    }

    public void loadScript(String script) {
        this.evaluateJavascript(script, null);
    }

    public void loadScriptWithCallBack(String script, ValueCallback<String> resultCallback) {
        this.evaluateJavascript(script, resultCallback);
    }

    /**
     * Over-scrolling stops the parent from intercepting the rest of the gesture.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.requestDisallowInterceptTouchEvent(true);
    }

    // Multi-touch gestures (e.g. pinch zoom) keep the parent from intercepting touches.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If pointer id 0 is not in this event, the parent's interception state is left as it was.
        if(MotionEventCompat.findPointerIndex(event, 0) == -1) {
            return super.onTouchEvent(event);
        } else {
            if(event.getPointerCount() >= 2) {
                this.requestDisallowInterceptTouchEvent(true);
            } else {
                this.requestDisallowInterceptTouchEvent(false);
            }

            return super.onTouchEvent(event);
        }
    }


    public ZOSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context);
    }

    public ZOSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context);
    }
}
