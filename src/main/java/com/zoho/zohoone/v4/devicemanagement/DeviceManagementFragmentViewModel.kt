/*
 * Holds the context and a page counter that starts at 1.
 */
package com.zoho.zohoone.v4.devicemanagement

import android.content.Context
import androidx.lifecycle.ViewModel

class DeviceManagementFragmentViewModel(var context: Context)  :
    ViewModel() {
    var page = 1
}
