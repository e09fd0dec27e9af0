/*
 * Asks the OAuth controller whether the request's user should stay signed in. If the user is kept,
 * the request is sent again with the returned token, unless errorHandled[0] is already true. If
 * the user is logged out, an AuthorizationError for that zuid is emitted on the app UI event flow
 * from the request's coroutine scope.
 */
package com.zoho.sheet.android.httpclient

import com.zoho.sheet.android.iam.IAMCheckAndLogoutCallBack
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.uievent.ZSAppUIEventHandler
import kotlinx.coroutines.launch

/**
 * errorHandled is a one-element array so the flag can be shared and changed by the caller.
 */
internal class HandleErrorCheck(private val sdk: IAMOAuthController, private val request: OkHttpRequest<*>, private val errorHandled: BooleanArray) {
    operator  fun invoke() {
        sdk.checkAndLogout(
            request.zuid,
            object : IAMCheckAndLogoutCallBack {
                override fun retainUser(iamToken: String?, expiresIn: Long) {
                    if (!errorHandled[0]) request.send(token = iamToken)
                }
                override fun logoutUser() {
                    request.coroutineScope.launch {
                        ZSAppUIEventHandler.eventFlow.emit(OkHttpRequest.AuthorizationError(request.zuid))
                    }
                }
            },
        )
    }
}
