/*
 * Initialization status signalling that no team could be resolved.
 */
package com.zoho.work.drive.kit.core.initialization

data object TeamNotFound : InitializationStatus
