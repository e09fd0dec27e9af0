/*
 * Fixed analytics name and group pairs. The install, open-app and remind-later clicks share the
 * user-action group, while the screen-opened and close events share the screen group.
 */
package com.zoho.zohoone.migration

object AppticsEvents {
    val EVENT_MIGRATION_SCREEN_OPENED = EventModel("migration_screen_opened", "migration_screen")
    val EVENT_INSTALL_CLICKED = EventModel("install_clicked", "migration_user_action")
    val EVENT_OPEN_APP_CLICKED = EventModel("open_app_clicked", "migration_user_action")
    val EVENT_REMIND_ME_LATER_CLICKED = EventModel("remind_me_later_clicked", "migration_user_action")
    val EVENT_CLOSE_CLICKED = EventModel("close_clicked", "migration_screen")
}
