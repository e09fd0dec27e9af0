/*
 * Holds a TextInputDialog that must be set before it is read, plus an optional action id.
 */
package com.zoho.sheet.android.zscomponents.dialog

class DialogKeyListenerEvent:TextInputDialogEvents() {

    lateinit var textInputDialog: TextInputDialog
    var actionId:Int?=null

}
