/*
 * Error kinds, each carrying an integer index; the indexes are neither contiguous nor in
 * declaration order, so ordinal and index differ.
 */
package com.zoho.desk.core

enum class ERRORS(val index: Int) {
     NETWORK_ERROR(100),
     NOT_ACCESSIBLE(101),
     INVALID_PORTAL(102),
     INVALID_PARAM(103),
     INVALID_URL(104),
     UNKNOWN_ERROR(105),
     NO_CONTENT(204),
     TRIAL_EXPIRED(106),
    NO_PROFILE_PERMISSION(99),
    INVALID_OAUTH_TOKEN(401)
}
