/*
 * Holds one process-wide flow of UI events with no replay, so late collectors miss earlier events.
 */
package com.zoho.sheet.android.uievent

import kotlinx.coroutines.flow.MutableSharedFlow

object ZSAppUIEventHandler {

    val eventFlow = MutableSharedFlow<ZSUIEvent>()

}
