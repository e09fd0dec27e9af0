/*
 * Suspends until a pointer first goes down, then returns its position and id, which DragLoop uses
 * to gate and track the drag.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

internal suspend fun AwaitPointerEventScope.ChangeAwaiter(): Pair<Offset, PointerId> {
    val event = awaitFirstDown()
    return Pair(event.position, event.id)
}
