package com.zoho.sheet.android.zscomponents

import androidx.compose.runtime.State

/** Reads the sheet's drag-enabled flag; the drag loop reads it afresh before each gesture. */
internal fun isDragEnabled(dragEnabledDelegate: State<Boolean>): Boolean = dragEnabledDelegate.value

/** Reads the sheet's current maximum height, in pixels. */
internal fun maxHeight(maxHeightDelegate: State<Float>): Float = maxHeightDelegate.value
