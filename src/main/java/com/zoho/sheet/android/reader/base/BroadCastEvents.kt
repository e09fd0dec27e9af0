package com.zoho.sheet.android.reader.base

import com.zoho.sheet.android.uievent.ZSUIEvent

/**
 * Base class of the broadcast events; [action] tells the kind of event.
 */

sealed class  BroadCastEvents : ZSUIEvent() {

    /**
     * Each subclass overrides this with its own constant. BASE is the value only when a subclass
     * does not override it.
     */
    open var action = BASE

    companion object{

        val BASE = "BASE_EVENT"
        val APP_SHORTCUT_EVENT = "APP_SHORTCUT_EVENT"
        val LOGIN_STATUS_CHANGED = "LOGIN_STATUS_CHANGED"
        val SCOPE_ENHANCER = "SCOPE_ENHANCER"
        val IAM_ERROR_EVENT = "IAM_ERROR_EVENT"
        /**
         * The stored value differs from the constant's name, so compare against the constant, not
         * a typed string.
         */
        val DARK_MODE_EVENT = "DARK_EVENT"
        val COLLAB_EVENT = "COLLAB_EVENT"
    }
}
