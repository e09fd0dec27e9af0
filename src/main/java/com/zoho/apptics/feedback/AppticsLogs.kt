/*
 * Buffers in-memory logs and grouped diagnostics to attach to feedback, along with an optional log
 * file that takes the place of the in-memory logs when they are read. writeLog tags each message
 * with a one-letter level prefix and appends it to a capped list. addDiagnosticsInfo files
 * key/value entries under headings, with caps on both the number of headings and the entries per
 * heading. The getters flatten both stores into LogData rows, and each store is guarded by its own
 * lock so writers and readers on different threads do not interleave.
 */
package com.zoho.apptics.feedback

import android.util.Log
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.feedback.data.LogData
import java.io.File

object AppticsLogs {

    /**
     * Once the list holds 500 entries, each new log evicts the oldest one.
     */
    private val MAX_LOG_LIST_SIZE = 500
    /**
     * Per-heading cap: at 100 entries, the first entry of that heading is dropped before the new
     * one is added.
     */
    private val DIAGNOSTICS_LOGS_LIMIT = 100
    private val DIAGNOSTICS_TYPE_LIMIT = 20
    /**
     * While this is set, getLogsList reads this file instead of logsList.
     */
    private var logFile: File? = null

    private val logsWriteLock = Any()
    private val diagnosticsWriteLock = Any()
    private val logsList = arrayListOf<String>()
    /**
     * Maps each heading to its entries, each entry stored as the key and value joined by a
     * newline.
     */
    private val diagnosticInfoMap = HashMap<String, ArrayList<String>>()

    private fun writeToLogList(log: String) {
        synchronized(logsWriteLock) {
            // An equality check is enough because this is the only add path and it runs under the
            // lock.
            if (logsList.size == MAX_LOG_LIST_SIZE) {
                DebugLogger.debug("AppticsFeedback - Log list size was $MAX_LOG_LIST_SIZE. Removed 0 th index from the log list.")
                logsList.removeAt(0)
            }
            logsList.add(log)
            DebugLogger.debug("AppticsFeedback - Log has been added.")
        }
    }

    fun writeLog(log: String, logType: Int) {
        try {
            // Each level maps to a one-letter prefix; for example, Log.WARN with "disk full"
            // stores "W/disk full".
            when (logType) {
                Log.VERBOSE -> {
                    AppticsModule.showLogState
                    writeToLogList("V/$log")
                }

                Log.DEBUG -> {
                    AppticsModule.showLogState
                    writeToLogList("D/$log")
                }

                Log.INFO -> {
                    AppticsModule.showLogState
                    writeToLogList("I/$log")
                }

                Log.WARN -> {
                    AppticsModule.showLogState
                    writeToLogList("W/$log")
                }

                Log.ERROR -> {
                    AppticsModule.showLogState
                    writeToLogList("E/$log")
                }

                else -> {
                    // The exception is caught below, so a bad logType is reported through
                    // DebugLogger and the message is dropped instead of reaching the caller.
                    throw RuntimeException("logType $logType is invalid")
                }
            }
        } catch (e: Exception) {
            DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
        }
    }

    fun addDiagnosticsInfo(heading: String, key: String, value: String) {
        synchronized(diagnosticsWriteLock) {
            if (diagnosticInfoMap[heading] == null) {
                // Eviction runs only when a new heading arrives. With 21 headings present, one is
                // removed before the new one is added, so the count settles at 21.
                if (diagnosticInfoMap.size > DIAGNOSTICS_TYPE_LIMIT) {
                    diagnosticInfoMap.remove(diagnosticInfoMap.keys.elementAt(0))
                }

                diagnosticInfoMap[heading] = arrayListOf("$key\n$value")
            } else {
                // For an existing heading, entries are kept in insertion order.
                diagnosticInfoMap[heading]!!.let { diagnosticsList ->
                    if (diagnosticsList.size == DIAGNOSTICS_LOGS_LIMIT) {
                        diagnosticsList.removeAt(0)
                    }
                    diagnosticsList.add("$key\n$value")
                }
            }

            DebugLogger.debug("AppticsFeedback - Diagnostics info has been added.")
        }
    }

    fun addLogFile(logFile: File) {
        // Missing files and files of 1,000,000 bytes or more are rejected, and any file accepted
        // earlier stays in place.
        val fileSize = 1000000 //1MB
        if (logFile.exists() && logFile.length() < fileSize) {
            this.logFile = logFile
            DebugLogger.debug("AppticsFeedback - Log file has been added.")
        } else {
            DebugLogger.debug("AppticsFeedback - Log limit has been exceeded.")
        }
    }

    fun isDiagnosticsAvailable() = diagnosticInfoMap.isNotEmpty()

    /**
     * True if either source has content, matching the two branches of getLogsList.
     */
    fun isLogsAvailable() = logsList.isNotEmpty() || logFile != null

    internal fun getDiagnosticsList(): ArrayList<LogData> {
        val result = arrayListOf<LogData>()
        synchronized(diagnosticsWriteLock) {
            for ((heading, diagnostics) in diagnosticInfoMap) {
                // Each heading becomes a row flagged true, followed by its entries as rows flagged
                // false.
                result.add(LogData(heading, true))
                for (diagnostic in diagnostics) {
                    result.add(LogData(diagnostic, false))
                }
            }
        }
        return result
    }

    internal fun getLogsList(): ArrayList<LogData> {
        val result = arrayListOf<LogData>()
        synchronized(logsWriteLock) {
            // Once a file is set it takes precedence, and the in-memory list is ignored entirely.
            if (logFile != null) {
                // Lines are read when this is called, so anything written to the file after
                // addLogFile shows up here.
                logFile?.forEachLine {
                    result.add(LogData(it, false))
                }
            } else {
                for (logs in logsList) {
                    result.add(LogData(logs, false))
                }
            }
        }
        return result
    }

    //	This method clears all accumulated logs and diagnostics in this session
    fun resetLogsAndDiagnostics() {
        // Dropping the file makes getLogsList fall back to the in-memory list, which is emptied
        // next.
        logFile = null
        synchronized(logsWriteLock) {
            logsList.clear()
            DebugLogger.debug("AppticsFeedback - clears all accumulated logs in this session.")
        }
        synchronized(diagnosticsWriteLock) {
            DebugLogger.debug("AppticsFeedback - clears all accumulated diagnostics in this session.")
            diagnosticInfoMap.clear()
        }
    }
}
