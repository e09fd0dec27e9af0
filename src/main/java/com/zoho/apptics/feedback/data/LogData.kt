/*
 * Pairs one log text with a flag marking it as a header.
 */
package com.zoho.apptics.feedback.data

internal class LogData(val log: String, val isHeader: Boolean)
