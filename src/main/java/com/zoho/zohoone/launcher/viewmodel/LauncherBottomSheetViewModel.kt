/*
 * Holds a nullable bottom sheet listener in a ViewModel so the fragment and its callers can reach
 * it.
 */
package com.zoho.zohoone.launcher.viewmodel

import androidx.lifecycle.ViewModel

import com.zoho.zohoone.launcher.LauncherBottomSheetFragment

class LauncherBottomSheetViewModel : ViewModel() {
    var bottomSheetFragmentListner: LauncherBottomSheetFragment.BottomSheetFragmentListner? = null
}
