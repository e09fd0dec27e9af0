package task;

import androidx.annotation.NonNull;

/**
 * Extracts failure details from {@link TaskResult}.
 */
public abstract class TaskFailures {

  /**
   * Returns the failure held by the given result.
   */
  public static Throwable getException(@NonNull TaskResult task) {
    // Delegates to getThrowable without checking whether the task failed.
    return task.getThrowable();
  }
}
