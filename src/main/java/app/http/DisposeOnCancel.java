/*
 * Completion callback that disposes the wrapped DisposableHandle each time it is invoked. The
 * cause is not checked, so the handle is released both on normal completion and on failure.
 */
package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeOnCancel implements Function1<Throwable, Unit> {
    final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle disposableHandle) {
        this.handle = disposableHandle;
    }


    public final void disposeHandle(Throwable cause) {
        handle.dispose();
    }

    @Override
    public Unit invoke(Throwable cause) {
        disposeHandle(cause);
        return Unit.INSTANCE;
    }

}
