/*
 * Initialization status returned when the organization's license fetch yields no value.
 */
package com.zoho.work.drive.kit.core.initialization

data object LicenseSuspension : InitializationStatus
