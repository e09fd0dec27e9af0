/*
 * Keeps a single locale delegate, built once when the class initializes, and returns that same
 * instance to every caller.
 */
package app.locale;

import androidx.compose.ui.text.intl.PlatformLocaleDelegate;

public abstract class LocaleDelegateHolder {
    private static final PlatformLocaleDelegate delegate = LocaleDelegates.createDelegate();

    public static final PlatformLocaleDelegate getDelegate() {
        return delegate;
    }
}
