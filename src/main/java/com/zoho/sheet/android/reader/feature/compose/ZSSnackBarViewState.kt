/*
 * Owns the snack bar LiveData for one view-model scope, seeded with a default ZSSnackBarData;
 * ZSSnackBarViewModel reads and writes this same instance.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ZSSnackBarViewState @Inject constructor() {
    /**
     * Initial SnackBar data
     *
     * */
    private val _snackBarState = ZSSnackBarData()

    /**
     * SnackBar state exposed as Live Data
     *
     * */
    val snackBarState: MutableLiveData<ZSSnackBarData?> = MutableLiveData(_snackBarState)
}
