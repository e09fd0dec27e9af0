package com.zoho.sheet.android.zscomponents.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object Theme{

    /**
     * Starts as FOLLOW_SYSTEM. Writes go here, and readers observe the read-only themeLiveData.
     */
    val currentTheme: MutableLiveData<ThemeTypes> = MutableLiveData(ThemeTypes.FOLLOW_SYSTEM)

    val themeLiveData: LiveData<ThemeTypes>
        get() = currentTheme
}
