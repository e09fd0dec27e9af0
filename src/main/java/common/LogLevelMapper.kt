package common

import com.zoho.notebook_api_kit.LogType
import io.ktor.client.plugins.logging.LogLevel

/** Maps the kit's log type to Ktor's logging level. */
object LogLevelMapper {
    fun toLogLevel(logType: LogType): LogLevel = when (logType) {
        LogType.ALL -> LogLevel.ALL
        LogType.INFO -> LogLevel.INFO
    }
}
