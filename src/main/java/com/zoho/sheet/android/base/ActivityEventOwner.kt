package com.zoho.sheet.android.base

/**
 * Activity should implement this interface to notify various activity events to observers
 */
interface ActivityEventOwner {
    /**
     * ZSBaseView casts its LifecycleOwner to this type, so the hosting activity must implement it.
     */
    fun addObserver(observer: ActivityEventObserver)
    fun removeObserver(observer: ActivityEventObserver)
}
