package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in (sign-in SDK internals, outside code): the small feedback tag a sign-in page shows at
 * one edge of the screen, over the page; tapping it runs the page's feedback action.
 */
final class FloatingFeedbackButton {

    private final int layoutRes;
    private final int width;
    private final int height;
    private View view;

    FloatingFeedbackButton(int layoutRes, int width, int height) {
        this.layoutRes = layoutRes;
        this.width = width;
        this.height = height;
    }

    /** Adds the tag to the activity's window at that offset and gravity. */
    FloatingFeedbackButton attach(Activity activity, int x, int y, int gravity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        view = LayoutInflater.from(activity).inflate(layoutRes, root, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        params.leftMargin = x;
        params.topMargin = y;
        root.addView(view, params);
        return this;
    }

    FloatingFeedbackButton setOnClick(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Shows the tag again. */
    void peek() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
