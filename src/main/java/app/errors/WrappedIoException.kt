package app.errors

import java.io.IOException

/**
 * An [IOException] wrapper.
 */
class WrappedIoException(
    cause: IOException
) : Exception(cause)
