/*
 * Defines error message strings as top-level values, so other code can refer to each one by name.
 */
package com.zoho.desk.provider.exceptions

val TRIAL_EXPIRED = "Your trial has expired"
val NO_PROFILE_PERMISSION = "You Have No Permission to Perform this Action"
/**
 * This phrase has no subject of its own and reads as the end of a longer sentence.
 */
val NOT_ACCESSIBLE = "is not accessible"
val INVALID_PARAM = "invalid value For query param"
val ACCESS_FORBIDDEN = "access forbidden for the request"
val OAUTH_TOKEN_INVALID = "The OAuth Token you provided is invalid."
val INVALID_OAUTH_TOKEN = "invalid authorization token"
val INVALID_PORTAL = "invalid portal"
val INVALID_ORG_ID = "the org id passed is not valid"
val UNKNOWN_ERROR = "unknown error"
val CALL_FAILED = "call failed"
val INVALID_URL = "invalid url"
