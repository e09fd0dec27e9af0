/*
 * Primary filter choices: none, favourites, overdue reminders or upcoming reminders.
 */
package com.zoho.notebook.model.enums

enum class PrimaryFilterType {
    NONE,
    FAVORITE,
    OVERDUE_REMINDERS,
    UPCOMING_REMINDERS
}
