/*
 * Static logging helpers for the SDK. Debug messages and timings are gated by the SDK's debug flag
 * on every call, prefixed with the caller's file, line and method, and then cut into 400-character
 * pieces. Non-fatal exceptions are passed to the SDK's exception tracker, and are dropped when no
 * tracker is set.
 */
package com.zoho.zia.search.autosuggest.util;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.exceptions.ContactsSDKExceptionTracker;

import java.util.Locale;

public class ZSClientLogger{
	private ZSClientLogger(){}
	private static final int maxDataLimit = 400;

	public static void logMessage(String tag, String message) {
		if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
			logInChunks(tag, getCallerInfo() + " MESSAGE: " + message);
        }
	}
	
	public static void log(String tag, String message) {
		logWithThrowable(tag, message, null);
	}
	
	public static void logWithThrowable(String tag, String message, Throwable throwable) {
	}
	
	private static String getCallerInfo() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String callingFn = ste[4].getFileName(); // Caller's file name
        String funcName = ste[4].getMethodName(); // Caller's method name
        int lineNumber = ste[4].getLineNumber();
        funcName = funcName.substring(0, 1).toUpperCase(Locale.getDefault())+funcName.substring(1);
        return "[ ("+callingFn+":"+lineNumber+") #"+funcName+" ] ";
    }
	
	public static void logInChunks(String tag, String message){
		// Each piece is 400 characters. For example, a 1000-character message gives chunkCount 2,
		// the ranges 0-400 and 400-800, and then the remainder 800-1000. A message under 400
		// characters gives chunkCount 0 and skips the whole block.
		int chunkCount = message.length() / maxDataLimit;
		if(chunkCount > 0) {
			int start = 0;
			for (int chunk = 0; chunk < chunkCount; chunk++) {
				int endIndex = start + maxDataLimit;
		        message.substring(start, endIndex);
		        start = endIndex;
			}
	        message.substring(start, message.length());
		}
	}

	public static void logNonFatalException(Exception exception) {
		ContactsSDKExceptionTracker exceptionTracker = ZiaContactAutoSuggestSDK.getExceptionTracker();
		if (exceptionTracker != null) {
			exceptionTracker.logNonFatalException(exception);
		}
	}

	public static void logNonFatalExceptionWithMessage(Exception exception, String message) {
		ContactsSDKExceptionTracker exceptionTracker = ZiaContactAutoSuggestSDK.getExceptionTracker();
		if (exceptionTracker != null) {
			exceptionTracker.logNonFatalException(exception, message);
		}
	}
	
	public static void logTimeTaken(String tag, String message, long timeTaken) {
		if (ZiaContactAutoSuggestSDK.isDebugEnabled()) {
			logInChunks(tag, getCallerInfo() + message + ": TIME_TAKEN in ms => " + timeTaken);
		}
	}
	
	public static void logTimeTakenWithThrowable(String tag, String message, Throwable throwable) {
	}
}
