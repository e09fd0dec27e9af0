package com.zoho.work.drive.kit.core.interfaces

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Interface for handling responses and errors from TeamDrive API calls.
 * Provides callbacks for successful responses, API exceptions, SDK exceptions, and RxJava disposables.
 */
interface IWDApiResponseListener<T> {

    /**
     * Callback for single-object responses.
     * @param responseObject The response object from the API.
     * @param isSuccess Success flag.
     * @param type Type of API call performed.
     */
    fun onSuccessAPIObject(responseObject: Any?, isSuccess: Boolean, type: Int)

    /**
     * Callback for list responses.
     * @param responseList List of objects returned by the API.
     * @param responseObject Additional response data, if any.
     * @param docsID Identifier for the document or resource.
     * @param isSuccess Success flag.
     * @param type Type of API call performed.
     */
    fun onSuccessAPIObjectList(
        responseList: MutableList<out T>?,
        responseObject: Any?,
        docsID: String?,
        isSuccess: Boolean,
        type: Int
    )

    /**
     * Callback for boolean responses.
     * @param flag Success flag.
     * @param responseObject Additional response data, if any.
     * @param docsID Identifier for the document or resource.
     * @param type Type of API call performed.
     */
    fun onSuccessAPIBoolean(flag: Boolean, responseObject: Any?, docsID: String?, type: Int)

    /**
     * Callback for API exceptions.
     * @param e The exception thrown during the API call.
     * @param type Type of API call that failed.
     */
    fun onApiException(e: Throwable?, type: Int)

    /**
     * Callback for SDK-specific exceptions.
     * @param exception The exception thrown by the SDK.
     * @param sdkTitleString Title or identifier for the SDK call.
     * @param type Type of API call that failed.
     */
    fun onSDKException(exception: Throwable?, sdkTitleString: String?, type: Int)

    /**
     * Callback to handle RxJava disposables.
     * @param disposable The disposable to manage RxJava subscriptions.
     */
    fun onRxDisposable(disposable: Disposable?)
}
