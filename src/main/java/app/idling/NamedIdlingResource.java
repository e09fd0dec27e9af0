/*
 * An Espresso idling resource identified by a required non-empty name that reports idle exactly
 * when its counter is zero.
 */
package app.idling;

import android.text.TextUtils;

import androidx.test.espresso.IdlingResource;

import java.util.concurrent.atomic.AtomicInteger;

public final class NamedIdlingResource implements IdlingResource {

    private final String resourceName;
    private final boolean immediate;

    /**
     * AtomicInteger lets isIdleNow, polled by the test framework, see changes made on other
     * threads.
     */
    private final AtomicInteger counter = new AtomicInteger(0);

    private volatile long lastIdleCheck = 0L;

    private volatile long lastIdleChange = 0L;

    @Override public String getName() {
        return resourceName;
    }

    @Override public boolean isIdleNow() {
        boolean idle = counter.get() == 0;
        return idle;
    }

    // Idle transitions are not reported to the callback.
    @Override
    public void registerIdleTransitionCallback(IdlingResource.ResourceCallback resourceCallback) {
    }

    public NamedIdlingResource(String resourceName) {
        this( resourceName, false );
    }

    public NamedIdlingResource(String resourceName, boolean immediate) {
        // TextUtils.isEmpty rejects both null and "" as a name.
        if (TextUtils.isEmpty(resourceName)) {
            throw new IllegalArgumentException("resourceName cannot be empty or null!");
        }
        this.resourceName = resourceName;
        this.immediate = immediate;
    }
}
