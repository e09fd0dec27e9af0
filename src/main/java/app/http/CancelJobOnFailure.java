/*
 * Completion callback that cancels the wrapped coroutine Job when it is invoked with a failure
 * cause, so work tied to that Job stops when the watched task fails.
 */
package app.http;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class CancelJobOnFailure implements Function1<Throwable, Unit> {
    final Job job;

    public CancelJobOnFailure(Job job) {
        this.job = job;
    }

    public final void cancelJob(Throwable cause) {
        // A null cause means normal completion, so the Job is left running.
        if (cause == null) {
            return;
        }
        // Only the cause's message is carried into the CancellationException; the cause itself is
        // not attached.
        job.cancel(new CancellationException(cause.getMessage()));
    }

    @Override
    public Unit invoke(Throwable cause) {
        cancelJob(cause);
        return Unit.INSTANCE;
    }

}
