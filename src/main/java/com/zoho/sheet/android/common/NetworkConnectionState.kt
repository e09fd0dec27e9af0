/*
 * Singleton injected holder of connectivity as LiveData, which reads false until something sets
 * it.
 */
package com.zoho.sheet.android.common

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkConnectionState @Inject constructor() {

    val isConnected : MutableLiveData<Boolean> = MutableLiveData(false)
}
