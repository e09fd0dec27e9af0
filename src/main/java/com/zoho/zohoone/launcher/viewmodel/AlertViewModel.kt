/*
 * Holds the texts, image resource, view id and click listener that an alert dialog reads, as plain
 * mutable fields with no logic of their own.
 */
package com.zoho.zohoone.launcher.viewmodel

import androidx.lifecycle.ViewModel

import com.zoho.zohoone.listener.AlertDialogClickListener

class AlertViewModel : ViewModel() {

    var cancelActionText: String? = null
    var drawableImage: Int = 0
    var viewId: Int = 0
    var discription1: String? = null
    var discription2: String? = null
    var deleteContent: String? = null
    var doneActionText: String? = null
    var alertDialogClickListener: AlertDialogClickListener? = null


}
