/*
 * Holds the channel type value that marks integration channels in the reply editor checks.
 */
package com.zoho.desk.provider.utils

const val ZD_INTEGRATION = "INTEGRATION"
