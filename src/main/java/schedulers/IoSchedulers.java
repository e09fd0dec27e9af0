/*
 * Static access to RxJava's shared schedulers: get and io both return the I/O pool, computation
 * returns the CPU-bound pool, and getSingle returns the one-thread scheduler that runs tasks in
 * order.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava schedulers that the REST calls subscribe on.
 */
public final class IoSchedulers {
    private IoSchedulers() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler getSingle() {
        return Schedulers.single();
    }
}
