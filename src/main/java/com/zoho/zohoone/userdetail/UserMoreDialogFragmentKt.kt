@file:JvmName("UserMoreDialogFragmentKt")

package com.zoho.zohoone.userdetail

import android.view.View

import com.zoho.welvevel.admin.models.UserDetail

// User shown by UserMoreDialogFragment, shared across instances
internal var userDetail: UserDetail? = null

/**
 * This is private to this file, so view inside the fragments resolves to Fragment.getView().
 */
private var view: View? = null
