/*
 * Gives ZSAlertDialogEvent a concrete, open type with no added members.
 */
package com.zoho.sheet.android.zscomponents.dialog

open class UnsupportImportDialogEvent : ZSAlertDialogEvent()
