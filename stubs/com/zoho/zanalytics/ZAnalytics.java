package com.zoho.zanalytics;

import android.app.Application;

import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.common.AppticsSettings;
import com.zoho.apptics.common.AppticsTrackingState;
import com.zoho.apptics.common.AppticsUser;
import com.zoho.apptics.core.di.AppticsCoreGraph;

/**
 * Stand-in (older analytics SDK, outside code): its switches for usage tracking, crash reporting
 * and anonymity, kept as the newer SDK's tracking consent (AppticsTrackingState), which does that
 * work here.
 */
public final class ZAnalytics {

    /** Answer of a status query. */
    public interface StatusCallback {
        void onResult(Boolean status);
    }

    private ZAnalytics() {
    }

    private static boolean started() {
        return AppticsCoreGraph.INSTANCE.isInitialized();
    }

    private static int state() {
        return started() ? AppticsSettings.INSTANCE.getTrackingStatus().getValue() : -2;
    }

    private static boolean usage(int s) {
        return s == 1 || s == 2 || s == 4 || s == 5;
    }

    private static boolean crash(int s) {
        return s == 1 || s == 3 || s == 4 || s == 6;
    }

    private static boolean anonymous(int s) {
        return s == 4 || s == 5 || s == 6;
    }

    /** Sets the consent from its three parts. */
    static void setState(boolean usage, boolean crash, boolean anonymous) {
        if (!started()) {
            return;
        }
        AppticsTrackingState state;
        if (usage && crash) {
            state = anonymous ? AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII : AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII;
        } else if (usage) {
            state = anonymous ? AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII : AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII;
        } else if (crash) {
            state = anonymous ? AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII : AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII;
        } else {
            state = AppticsTrackingState.NO_TRACKING;
        }
        AppticsSettings.INSTANCE.setTrackingStatus(state);
    }

    public static void isEnabled(StatusCallback callback) {
        callback.onResult(usage(state()));
    }

    public static void enable(Application application) {
        Apptics.INSTANCE.init(application);
        int s = state();
        setState(true, crash(s), anonymous(s));
    }

    public static void disable(Application application) {
        int s = state();
        setState(false, crash(s), anonymous(s));
    }

    public static void getCrashReportingStatusForCurrentUser(StatusCallback callback) {
        callback.onResult(crash(state()));
    }

    public static void reportCrashForCurrentUser() {
        int s = state();
        setState(usage(s), true, anonymous(s));
    }

    public static void dontReportCrashForCurrentUser() {
        int s = state();
        setState(usage(s), false, anonymous(s));
    }

    public static User getUserInstance() {
        return User.INSTANCE;
    }

    /** The tracked user and whether it is named or anonymous. */
    public static final class User {

        public enum DefaultType {
            ANONYMOUS, EMAIL
        }

        static final User INSTANCE = new User();

        private String emailId;

        private User() {
        }

        public User setEmailId(String emailId) {
            this.emailId = emailId;
            return this;
        }

        /** Tracks the user named by setEmailId, anonymously or by email as given. */
        public void setUserWithNoConsent(DefaultType type) {
            if (!started() || emailId == null) {
                return;
            }
            AppticsUser.INSTANCE.setUser(emailId);
            int s = state();
            setState(usage(s) || s == -2, crash(s) || s == -2, type == DefaultType.ANONYMOUS);
        }

        public void removeUser() {
            if (started() && emailId != null) {
                AppticsUser.INSTANCE.removeUser(emailId, null);
            }
        }

        public void isUserTrackedAnonymously(String email, StatusCallback callback) {
            callback.onResult(anonymous(state()));
        }

        public void trackAnonymously() {
            int s = state();
            setState(usage(s), crash(s), true);
        }

        public void trackWithEmailId() {
            int s = state();
            setState(usage(s), crash(s), false);
        }
    }
}
