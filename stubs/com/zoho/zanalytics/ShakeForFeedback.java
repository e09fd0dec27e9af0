package com.zoho.zanalytics;

import android.app.Activity;

import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.apptics.feedback.AppticsFeedback;

import java.lang.ref.WeakReference;

/**
 * Stand-in (older analytics SDK, outside code): opens the feedback screen over the current
 * activity, through the newer SDK's feedback (AppticsFeedback), which does that work here.
 */
public final class ShakeForFeedback {

    private ShakeForFeedback() {
    }

    public static void openFeedback() {
        if (!AppticsCoreGraph.INSTANCE.isInitialized()) {
            return;
        }
        WeakReference<Activity> current = AppticsCoreGraph.INSTANCE.getAppticsLifeCycleDispatcher().getCurrentActivity();
        Activity activity = current == null ? null : current.get();
        if (activity != null) {
            AppticsFeedback.INSTANCE.openFeedback(activity);
        }
    }
}
