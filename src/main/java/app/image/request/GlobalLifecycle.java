/*
 * A Lifecycle fixed at RESUMED and shared as one instance: adding a DefaultLifecycleObserver runs
 * its onCreate, onStart and onResume at once with an owner whose lifecycle is this same object,
 * and no further events ever follow.
 */
package app.image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    private static final GlobalLifecycleOwner globalOwner = new GlobalLifecycleOwner();

    private GlobalLifecycle() {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Any other LifecycleObserver kind fails with IllegalArgumentException instead of being
        // silently ignored.
        boolean isDefaultObserver = observer instanceof DefaultLifecycleObserver;
        if (isDefaultObserver) {
            DefaultLifecycleObserver obs = (DefaultLifecycleObserver)observer;
            obs.onCreate(globalOwner);
            obs.onStart(globalOwner);
            obs.onResume(globalOwner);
            return;
        } else {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
    }

    /**
     * No-op: observers got their only callbacks inside addObserver, so there is nothing to detach.
     */
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof GlobalLifecycle;
        }
    }

    /**
     * Fixed so that it agrees with equals, which counts every GlobalLifecycle as equal.
     */
    @Override
    public int hashCode() {
        return -840009442;
    }

    @Override
    public String toString() {
        return "GlobalLifecycle";
    }

    private static final class GlobalLifecycleOwner implements LifecycleOwner {
        @Override
        public GlobalLifecycle getLifecycle() {
            return INSTANCE;
        }
    }
}
