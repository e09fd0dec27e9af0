/*
 * Declares EventType, an annotation kept only in source and dropped at compilation.
 */
package com.zoho.grid.android.zgridview.constants

import kotlin.annotation.AnnotationRetention

interface Event {
    @Retention(AnnotationRetention.SOURCE)
    annotation class EventType
}
