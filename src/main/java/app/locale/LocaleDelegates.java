/*
 * Creates the Compose platform locale delegate, always as a new Android API 24 implementation on
 * each call.
 */
package app.locale;

import androidx.compose.ui.text.intl.AndroidLocaleDelegateAPI24;
import androidx.compose.ui.text.intl.PlatformLocaleDelegate;

public abstract class LocaleDelegates {
    public static final PlatformLocaleDelegate createDelegate() {
        return new AndroidLocaleDelegateAPI24();
    }
}
