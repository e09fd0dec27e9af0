package com.zoho.work.drive.kit.core.utils

import android.view.View
import androidx.databinding.BindingAdapter

// A null value hides the view
@BindingAdapter("isViewGone")
fun bindIsViewGone(view: View, isGone: Boolean?) {
    // Uses GONE, not INVISIBLE, so a hidden view takes no layout space.
    view.visibility = if (isGone ?: true) View.GONE else View.VISIBLE
}
