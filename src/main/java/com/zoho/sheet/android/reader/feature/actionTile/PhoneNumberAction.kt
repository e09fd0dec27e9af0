/*
 * Enumerates four actions on a phone number: call, edit contact, add contact, message.
 */
package com.zoho.sheet.android.reader.feature.actionTile

enum class PhoneNumberAction{
    CALL,
    EDIT_CONTACT,
    ADD_CONTACT,
    MESSAGE
}
