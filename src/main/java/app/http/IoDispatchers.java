package app.http;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class IoDispatchers {

    /**
     * Returns the shared IO dispatcher; callers do not own or close it.
     */
    public static final CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }

}
