/*
 * Pairs loaded data with the exception from a failed call; ThreadSaveCallback sets exactly one.
 */
package com.zoho.desk.replyeditor

import com.zoho.desk.provider.exceptions.ZDBaseException

data class Result<T>(var data: T?, var exception: ZDBaseException?)
