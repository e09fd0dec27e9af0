/*
 * Keeps entries in one list and checks them on a daemon Timer thread. The constructor schedules
 * check to run first after interval milliseconds and then every interval. Under the list's lock,
 * check collects the entries that isExpired accepts and removes them from the list. It then calls
 * removeExpired outside the lock, and only when something expired. add and remove take the same
 * lock, so other threads can use them while the timer runs. stop cancels the timer.
 */
package timeout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Watches a set of entries: every interval it collects those that isExpired reports, takes them
 * out of the set and hands them to removeExpired.
 */
public abstract class TimeOutListener {

    private final ArrayList entries = new ArrayList();
    private final Timer timer;

    public TimeOutListener(String name, long interval) {
        // The timer thread is a daemon, so it does not keep the JVM running.
        timer = new Timer(name, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                check();
            }
        }, interval, interval);
    }

    public abstract void removeExpired(ArrayList expired);

    public abstract boolean isExpired(Object entry);

    public void add(Object entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public boolean remove(Object entry) {
        synchronized (entries) {
            return entries.remove(entry);
        }
    }

    public void check() {
        ArrayList expired = new ArrayList();
        synchronized (entries) {
            for (Object entry : entries) {
                if (isExpired(entry)) {
                    expired.add(entry);
                }
            }
            // Removal happens after the loop, so the list is never modified while it is being
            // iterated.
            entries.removeAll(expired);
        }
        // removeExpired runs after the lock is released, so threads calling add or remove are not
        // blocked while it works.
        if (!expired.isEmpty()) {
            removeExpired(expired);
        }
    }

    public void stop() {
        timer.cancel();
    }
}
