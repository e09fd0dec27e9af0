package com.zoho.apptics.core.exceptions

/** A device, user and first-attempt time under which crashes or non-fatals are grouped for one send. */
class ExceptionGroups(val deviceRowId: Int, val userRowId: Int, val firstAttemptTimestamp: Long)

/** The same grouping for ANRs. */
class ANRGroups(val deviceRowId: Int, val userRowId: Int, val firstAttemptTimestamp: Long)
