/*
 * String constants for analytics event names, grouped into nested objects for action kinds,
 * picture events and picture edit steps. buildName joins any two parts with a single underscore.
 */
package analytics

object AnalyticsNames {

    object ActionType {
        val clicked = "clicked"
        val viewed = "viewed"
        val success = "success"
        val failure = "failure"
    }

    object PictureEventNames {
        /**
         * For example, buildName(userProfilePictureUpdate, ActionType.clicked) yields
         * "User_profile_picture_update_clicked".
         */
        val userProfilePictureUpdate = "User_profile_picture_update"
        val groupProfilePictureUpdate = "Group_profile_picture_update"
        val userDetails = "User_details"
        val groupDetails = "Group_details"
    }

    object PictureEditNames {
        val edit = "Edit"
        val takePhoto = "Take_photo"
        val chooseFromGallery = "Choose_from_gallery"
        val generateImage = "Generate_image"
        val removePhoto = "Remove_photo"
        val uploadPhoto = "Upload_photo"
        val profilePictureEditScreen = "Profile_picture_edit_screen"
        val userProfile = "User_profile"
        val groupImage = "Group_image"
    }

    // --- Helper function ---
    fun buildName(prop: String, action: String) = "${prop}_${action}"
}
