package com.zoho.zohoone.apps.appsviewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.R

/**
 * The icon and colour picked for a custom app on the change-logo screen. Applying them gives a copy
 * of the app account carrying the new icon name and colour (and no own logo), which the edit screen
 * then sends with its Update.
 */
class CustomAppChangeLogoViewModel : ViewModel() {

    /** The icon grid: drawables "_icon_1" to "_icon_12"; "_icon_N_white" is the large preview. */
    val iconList: ArrayList<Int> = arrayListOf(
        R.drawable._icon_1, R.drawable._icon_2, R.drawable._icon_3, R.drawable._icon_4,
        R.drawable._icon_5, R.drawable._icon_6, R.drawable._icon_7, R.drawable._icon_8,
        R.drawable._icon_9, R.drawable._icon_10, R.drawable._icon_11, R.drawable._icon_12
    )

    val selectedIcon = MutableLiveData<String>()
    val selectedIconColor = MutableLiveData<Int>()
    val appAccount = MutableLiveData<AppAccount>()
    private val successResponse = MutableLiveData<Boolean>()

    fun setSelectedIcon(iconName: String) {
        selectedIcon.value = iconName
    }

    fun setSelectedIconColor(position: Int) {
        selectedIconColor.value = position
    }

    fun setAppAccount(account: AppAccount) {
        appAccount.value = account
    }

    /** "_icon_3" is grid position 2; a name outside the grid selects the first icon. */
    fun getSelectedIconPosition(iconName: String): Int {
        val number = iconName.removePrefix("_icon_").toIntOrNull() ?: return 0
        return if (number in 1..iconList.size) number - 1 else 0
    }

    fun isSuccessResponse(): LiveData<Boolean> = successResponse

    fun updateAppAccount(context: Context) {
        val current = appAccount.value ?: return
        val gson = Gson()
        val updated = gson.fromJson(gson.toJson(current), AppAccount::class.java)
        updated.setCustomIconName(selectedIcon.value ?: current.customIconName)
        updated.setCustomIconColor((selectedIconColor.value ?: current.customIconColor?.toIntOrNull() ?: 0).toString())
        updated.setLogoExists(false)
        appAccount.value = updated
        successResponse.value = true
    }
}
