package event;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public abstract class Event2 {

  /** The event code. */
  public abstract @Nullable Integer getCode();

  /** The event payload. */
  public abstract Object getPayload();

  /** The priority of the event. */
  public abstract Priority getPriority();

  /**
   * Creates an event without a code and with the priority {@link Priority#DEFAULT}.
   */
  public static Event2 of(Object payload) {
    // Code is null here, and a null payload throws NullPointerException from the constructor.
    return new EventImpl(null, payload, Priority.DEFAULT);
  }
}
