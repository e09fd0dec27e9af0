/*
 * Stores the selected UserDetail and copies its time zone and language code into LiveData whenever
 * it is assigned.
 */
package com.zoho.zohoone.userInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.welvevel.admin.models.UserDetail

class UserInfoViewModel : ViewModel() {

    var userDetail : UserDetail? = null
        set(value) {
            field = value
            // Assigning null also clears both LiveData values to null.
            postValues()
        }

    var timeZone = MutableLiveData<String?>()

    var language = MutableLiveData<String?>()

    /**
     * Null or "" returns "-", while " " is returned unchanged, because isNullOrEmpty does not
     * trim.
     */
    fun getValue(value: String?) : String {
        return if (!value.isNullOrEmpty()) {
            value
        } else {
            "-"
        }
    }

    fun postValues() {
        // Setting .value must happen on the main thread, so assigning userDetail from a background
        // thread fails.
        timeZone.value = userDetail?.timeZone
        language.value = userDetail?.languageCode
    }

}
