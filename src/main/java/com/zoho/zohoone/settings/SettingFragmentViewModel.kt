/*
 * Activity-scoped LiveData relay through which the activity passes permission results and fragment
 * results to the fragments observing them. It also holds a ProfilePicEdit reference and an
 * orgSwitch flag.
 */
package com.zoho.zohoone.settings

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.settings.FragmentResult

class SettingFragmentViewModel:ViewModel() {

    /**
     * The Pair holds the request code first and the grant results second.
     */
    private val _permissionResult = MutableLiveData<Pair<Int,IntArray>>()
    val permissionResult:LiveData<Pair<Int,IntArray>> = _permissionResult

    private val _fragmentResult = MutableLiveData<FragmentResult>()
    val fragmentResult:LiveData<FragmentResult> = _fragmentResult

    var profilePicEdit: ProfilePicEdit? = null
    var orgSwitch = false

    /**
     * setValue must be called on the main thread and notifies active observers immediately.
     */
    fun setPermissionResult(requestCode:Int, grantResults:IntArray){
        _permissionResult.setValue(Pair(requestCode,grantResults))
    }

    fun setFragmentResult(requestCode:Int, resultCode:Int, data:Intent?){
        _fragmentResult.setValue(FragmentResult(requestCode,resultCode,data))
    }

}
