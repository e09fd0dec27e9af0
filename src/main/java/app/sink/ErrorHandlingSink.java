/*
 * Wraps another okio Sink so that IOExceptions from write, flush and close go to a callback
 * instead of being thrown. Any failure sets a flag, and later writes then drop their bytes, while
 * flush and close still reach the delegate each time.
 */
package app.sink;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** Sink that handles IO exceptions and notifies callback; after a failure, further writes are discarded. */
public final class ErrorHandlingSink implements Sink {
  private final Sink delegate;
  private final Function1<IOException, Unit> onError;
  private boolean failed;

  public ErrorHandlingSink(Sink delegate, Function1<IOException, Unit> onError) {
    this.delegate = delegate;
    this.onError = onError;
  }

  @Override
  public void close() {
    try {
      delegate.close();
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }

  @Override
  public void flush() {
    try {
      delegate.flush();
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }

  @Override
  public Timeout timeout() {
    return delegate.timeout();
  }

  @Override
  public void write(Buffer source, long byteCount) throws IOException {
    // Skipping the bytes keeps the Sink contract that write consumes byteCount bytes from the
    // source.
    if (failed) {
      source.skip(byteCount);
      return;
    }

    try {
      delegate.write(source, byteCount);
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }
}
