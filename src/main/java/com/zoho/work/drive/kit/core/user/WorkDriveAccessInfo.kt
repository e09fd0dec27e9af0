/*
 * Pairs a user's zuid with whether that user has WorkDrive access.
 */
package com.zoho.work.drive.kit.core.user

public data class WorkDriveAccessInfo(val zUid: String, val hasWorkDriveAccess: Boolean)
