package com.zoho.work.drive.kit.core.initialization

/**
 * The outcome of loading the user's initial data: Success, Failure with a message, or one of the
 * states the host must handle (LicenseSuspension, TeamNotFound).
 */
sealed interface InitializationStatus

data object Success : InitializationStatus

data class Failure(val message: String) : InitializationStatus
