/*
 * Holds the current toast message and type as Compose state, so composables that read them update
 * when either changes. showToast sets the type before the message; clearing drops the message but
 * keeps the last type.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import com.zoho.oneadmin.oneadminui.CustomToastType

class ToastState {
    private val toastMessage = mutableStateOf<String?>(null)
    private val toastType = mutableStateOf(CustomToastType.SUCCESS)

    private fun setToastMessage(message: String?) {
        toastMessage.value = message
    }

    private fun setToastType(type: CustomToastType) {
        toastType.value = type
    }

    fun clearToastMessage() {
        setToastMessage(null)
    }

    fun getToastMessage(): String? = toastMessage.value

    fun getToastType(): CustomToastType = toastType.value

    fun showToast(message: String, type: CustomToastType) {
        setToastType(type)
        setToastMessage(message)
    }
}
