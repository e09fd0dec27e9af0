package com.zoho.quartz.core.exception

/** Stand-in (screen-recording SDK, outside code): why a recording could not be uploaded. */
enum class ErrorCode { NO_RECORDING, UPLOAD_FAILED }

class QuartzException(val errorCode: ErrorCode) : Exception(errorCode.name)
