/*
 * Formats debug messages only while ZohoOneSearchSDK.isDebugEnabled() is true. Each message is
 * prefixed with the file, line and method of the code that called the logger, read from the
 * current thread's stack trace, and extra arguments are rendered as numbered parameter lines. The
 * formatted text is handed to logDebugMsg. The wtf overloads pass straight to
 * android.util.Log.wtf.
 */
package com.zoho.searchsdk.util;

import android.util.Log;

import com.zoho.searchsdk.ZohoOneSearchSDK;

public final class ZOSLogger {

    /**
     * The private constructor keeps this final class from being instantiated; every member is
     * static.
     */
    private ZOSLogger() {
        super();
    }

    private static final String TAG = "ZOSLogger";
    public static final String DEFAULT_MESSAGE = " VENDOR SDK DEBUG MSG";
    public static final String MESSAGE = " MESSAGE: ";
    public static final String PARAMS = " PARAMS: ";
    public static final String METHOD_ENTRY = "ENTRY: ";
    public static final String METHOD_EXIT = "EXIT: ";
    public static final String NULL = "null";

    public static void d() {
    }
    public static void d(String message) {
    }

    /**
     * Produces text such as "[ (Foo.java:12) #OnCreate ]  MESSAGE: text". The stack walk in
     * getSource runs only when debug is enabled.
     */
    public static void d(String tag, String msg) {
        if (ZohoOneSearchSDK.isDebugEnabled()) {
            logDebugMsg(tag, getSource() + MESSAGE + msg);
        }
    }

    /**
     * Reads a fixed stack depth, so it must be called directly from a public d overload; adding
     * another wrapper in between would report the wrong caller. The method name's first letter is
     * upper-cased, so onCreate becomes OnCreate.
     */
    private static String getSource() {
        // Element 4 of the stack trace is the code that called the public d(...) method.
        StackTraceElement[] stackStraceElements = Thread.currentThread().getStackTrace();
        String fileName = stackStraceElements[4].getFileName();
        String methodName = stackStraceElements[4].getMethodName();
        int lineNo = stackStraceElements[4].getLineNumber();
        methodName = methodName.substring(0,1).toUpperCase()+methodName.substring(1);
        return "[ ("+ fileName +":"+lineNo+") #"+methodName +" ] ";
    }

    /**
     * Once debug is on, at least one param is required: getObjectsString reads the first element
     * when there are fewer than two, so a call with none throws ArrayIndexOutOfBoundsException.
     */
    public static void d(String tag, Object... param) {
        if (ZohoOneSearchSDK.isDebugEnabled()) {
            logDebugMsg(tag, getSource() + getObjectsString(param));
        }
    }

    /**
     * Puts the location on its own line, then MESSAGE and msg, then the parameter text; with two
     * or more params that text starts with its own newline.
     */
    public static void d(String tag, String msg, Object... param) {
        if (ZohoOneSearchSDK.isDebugEnabled()) {
            logDebugMsg(tag, getSource() + "\n" + MESSAGE + msg + getObjectsString(param));
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable tr) {
        ZohoOneSearchSDK.isDebugEnabled();
    }

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable tr) {
        ZohoOneSearchSDK.isDebugEnabled();
    }

    public static void wtf(String tag, String msg) {
        wtf(tag, msg, null);
    }

    /**
     * Both wtf overloads reach Log.wtf regardless of the debug flag; the two-argument form passes
     * a null Throwable.
     */
    public static void wtf(String tag, String msg, Throwable tr) {
        Log.wtf(tag, msg, tr);
    }

    public static void trace() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stackTraceElements.length; i++) {
            String fileName = stackTraceElements[i].getFileName();
            String methodName = stackTraceElements[i].getMethodName();
            int lineNo = stackTraceElements[i].getLineNumber();
            methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("[ (").append(fileName).append(":").append(lineNo).append(") #").append(methodName).append(" ] ");
        }
    }

    public static void logDebugMsg(String tag, String msg) {
        int maxLogSize = 400;
        int chunkSize = msg.length() / maxLogSize;
        if (chunkSize > 0) {
            int count = 0;
            int start = 0;
            for (int i = 0; i < chunkSize; i++) {
                count = start + maxLogSize;
                msg.substring(start, count);
                start = count;
            }
            msg.substring(count, msg.length());
        }
    }

    /**
     * With two or more objects, each becomes a line " PARAMS: [i] = value" after a leading
     * newline; for example ("a", null) gives a newline, " PARAMS: [0] = a", a newline, " PARAMS:
     * [1] = null" and a newline. A single object is returned bare, as its toString() or "null".
     */
    private static String getObjectsString(Object... objects) {
        if (objects.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    stringBuilder.append(PARAMS).append("[").append(i).append("]").append(" = ").append(NULL).append("\n");
                } else
                    stringBuilder.append(PARAMS).append("[").append(i).append("]").append(" = ").append(object.toString()).append("\n");
            }
            return stringBuilder.toString();
        } else {
            Object objects1 = objects[0];
            return ((objects1 == null) ? NULL : objects1.toString());
        }
    }
}
