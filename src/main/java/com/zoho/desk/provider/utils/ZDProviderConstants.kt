/*
 * Public featureFlags key name, the same text as the header helper's private FEATURE_FLAG.
 */
package com.zoho.desk.provider.utils

const val FEATURE_FLAGS = "featureFlags"
