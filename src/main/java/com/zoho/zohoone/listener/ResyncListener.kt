/*
 * Callbacks reporting when a resync starts, fails with a message, or finishes.
 */
package com.zoho.zohoone.listener

interface ResyncListener {
	fun onResyncStarted()
	fun onResyncFailed(message: String)
	fun onResyncFinished()
}
