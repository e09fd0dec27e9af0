/*
 * Runs a subclass's execute step and sends any exception it throws to an optional
 * TaskCompletionSource. That source stays null when the package-private constructor is used.
 */
package integrity;

public abstract class TaskRunnable implements Runnable {
    private final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    TaskRunnable() {
        this.taskSource = null;
    }

    public TaskRunnable(com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    protected abstract void execute();

    /**
     * trySetException leaves a task that is already complete unchanged. With no source, the
     * exception is silently dropped.
     */
    public void setException(Exception exception) {
        if (taskSource != null) {
            taskSource.trySetException(exception);
        }
    }

    final com.google.android.gms.tasks.TaskCompletionSource getTaskSource() {
        return taskSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            setException(exception);
        }
    }
}
