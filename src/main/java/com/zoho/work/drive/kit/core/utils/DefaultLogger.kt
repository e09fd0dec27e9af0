package com.zoho.work.drive.kit.core.utils

import android.os.Build
import android.util.Log

internal class DefaultLogger : LoggerInterface {
	override fun verbose(message: String, tag: String?) {
		sanitizeMessage(message)
	}

	override fun debug(message: String, tag: String?) {
		sanitizeMessage(message)
	}

	override fun info(message: String, tag: String?) {
		sanitizeMessage(message)
	}

	override fun warning(message: String, tag: String?) {
		sanitizeMessage(message)
	}

	override fun error(message: String, tag: String?, throwable: Throwable?) {
		sanitizeMessage(buildMessage(message, throwable))
	}

	/**
	 * Appends the full stack trace on a new line when a throwable is given.
	 */
	private fun buildMessage(message: String, throwable: Throwable?): String {
		return if (throwable != null) message + "\n" + Log.getStackTraceString(
			throwable) else message
	}


	private fun sanitizeMessage(message: String): String {

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
			return message
				.replace("http://","Protocol: Http, DomainPath:")
				.replace("https://","Protocol: Https, DomainPath:")
		}
		return message
	}


}
