/*
 * Callback contract for API call outcomes: object, list and boolean successes, API and SDK
 * failures, each tagged with an integer call type.
 */
package com.zoho.work.drive.kit.core.interfaces

import io.reactivex.rxjava3.disposables.Disposable

interface IDocsApiResponseListener<T> {
    fun onSuccessAPIObject(any: Any, isMultipleDelete: Boolean, type: Int)
    fun onSuccessAPIObjectList(
        responseList: MutableList<out T>?,
        responseObject: Any?,
        docsID: String,
        isInternalCall: Boolean,
        type: Int
    )

    fun onSuccessAPIBoolean(flag: Boolean, responseObject: Any, docsID: String, type: Int)

    fun onApiException(throwable: Throwable, type: Int)

    fun onSDKException(throwable: Throwable, sdkTitle: String, type: Int)

    /**
     * Passes the subscription's Disposable so the receiver can dispose it.
     */
    fun onRxDisposable(disposable: Disposable)
}
