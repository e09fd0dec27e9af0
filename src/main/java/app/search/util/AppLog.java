/*
 * Debug logging helpers. logTimeTaken runs only when the SDK reports debug enabled: it prefixes
 * the message with the caller's file, line and method, appends the elapsed milliseconds and passes
 * the text to logChunked. log forwards to logWithThrowable with a null throwable.
 */
package app.search.util;

import com.zoho.search.android.client.SearchClientSDK;

import java.util.Locale;

public abstract class AppLog {
    private static String buildCallerPrefix() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String fileName = stackTrace[4].getFileName();
        String methodName = stackTrace[4].getMethodName();
        int lineNumber = stackTrace[4].getLineNumber();
        String capitalizedName = methodName.substring(0, 1).toUpperCase(Locale.getDefault()) + methodName.substring(1);
        return "[ (" + fileName + ":" + lineNumber + ") #" + capitalizedName + " ] ";
    }

    // Splits the message into 400-character chunks.
    public static void logChunked(String tag, String message) {
        // Only whole chunks are counted. A 1000-character message gives 2 chunks, [0,400) and
        // [400,800), and then the tail from 800. A message under 400 characters is not walked at
        // all.
        int chunkCount = message.length() / 400;
        if (chunkCount > 0) {
            int start = 0;
            for (int chunk = 0; chunk < chunkCount; chunk++) {
                int end = start + 400;
                message.substring(start, end);
                start = end;
            }
            message.substring(start);
        }
    }

    public static void logTimeTaken(String tag, String message, long timeTaken) {
        if (SearchClientSDK.isDebugEnabled()) {
            logChunked(tag, buildCallerPrefix() + message + ": TIME_TAKEN in ms => " + timeTaken);
        }
    }

    public static void logWithThrowable(String tag, String message, Throwable throwable) {
    }

    public static void logError(String tag, String message, Throwable throwable) {
    }

    public static void log(String tag, String message) {
        logWithThrowable(tag, message, null);
    }
}
