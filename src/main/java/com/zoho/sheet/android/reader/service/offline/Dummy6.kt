/*
 * Declares an empty class with no members, state or behavior.
 */
package com.zoho.sheet.android.reader.service.offline

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class Dummy6
