/*
 * Connection failure exception that carries a message and an underlying cause.
 */
package app.net

import java.net.ConnectException

class ConnectFailureException(detailMessage: String, override val cause: Throwable?) : ConnectException(detailMessage)
