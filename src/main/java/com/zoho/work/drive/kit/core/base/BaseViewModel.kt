/*
 * Base view model that holds LiveData channels for screens to observe. showMessage and
 * showAlertMessage carry untyped message payloads, hideSoftKeyboard signals by changing its value,
 * and isLoading exposes a loading flag whose holder can be swapped.
 */
package com.zoho.work.drive.kit.core.base

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.work.drive.kit.core.InternalCoreModule

abstract class BaseViewModel : ViewModel() {

    /**
     * setLoading replaces this holder outright, so observers attached to the earlier instance
     * returned by isLoading() stop getting updates.
     */
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var showMessage: MutableLiveData<Any> = MutableLiveData()
    var showAlertMessage: MutableLiveData<Any> = MutableLiveData()

    var hideSoftKeyboard: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Strings are resolved through the shared application context, so these work without a view or
     * activity.
     */
    fun getString(@StringRes id: Int): String {
        return InternalCoreModule.applicationContext.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return InternalCoreModule.applicationContext.getString(id, *formatArgs)
    }

    // Flips the flag so observers get notified; an unset flag becomes false
    fun hideKeyboard() {
        hideSoftKeyboard.value = !(hideSoftKeyboard.value ?: true)
    }

    fun setLoading(value: MutableLiveData<Boolean>) {
        this.isLoading = value
    }

    fun isLoading() : MutableLiveData<Boolean> {
        return this.isLoading
    }

    /**
     * Can be called only inside the view model. toggleSoftInput flips the keyboard's state, and it
     * runs only while the input manager is accepting text.
     */
    fun View.hideKeyboard() {
        val inputManager: InputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if(inputManager.isAcceptingText)
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

}
