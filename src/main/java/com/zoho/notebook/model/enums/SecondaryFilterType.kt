/*
 * Secondary filter choices: none, locked, reminders, shared by me, unread.
 */
package com.zoho.notebook.model.enums

enum class SecondaryFilterType {
    NONE,
    LOCKED,
    REMINDERS,
    SHARED_BY_ME,
    UNREAD
}
