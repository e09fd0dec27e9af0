package com.zoho.sheet.android.reader.feature.search

/**
 * A pre-defined [Function1] instance that returns the given value unchanged.
 */
        internal val searchingViewTargetOffset: Function1<Int, Int> = { it }
