package host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire hands each test run to this listener first (pom.xml): the device pieces that the app's
 * start needs are in place before any test starts the application.
 */
public class HostListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        AndroidKeyStoreProvider.install();
    }
}
