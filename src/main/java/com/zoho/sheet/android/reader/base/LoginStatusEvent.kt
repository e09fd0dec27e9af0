/*
 * Broadcast event for a login status change, flagging whether login failed.
 */
package com.zoho.sheet.android.reader.base

class LoginStatusEvent : BroadCastEvents(){
    override var action  = LOGIN_STATUS_CHANGED
    var isLoginFail : Boolean = false
}
