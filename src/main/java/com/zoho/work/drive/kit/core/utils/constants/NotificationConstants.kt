/*
 * A single internal object of compile-time constants: four notification group names, summary IDs
 * numbered 1 to 4, and four channel IDs, so every caller uses one spelling and number for each.
 */
package com.zoho.work.drive.kit.core.utils.constants

internal object NotificationConstants {

    const val GENERAL_GROUP="General_Group"
    const val DOWNLOAD_SUCCESS_GROUP="Download_Success_Group"
    const val DOWNLOAD_RUNNING_GROUP="Download_Running_Group"
    const val UPLOAD_GROUP="Upload_Group"
    const val GENERAL_SUMMARY_ID =1
    const val DOWNLOAD_SUMARY_ID =2
    const val DOWNLOAD_SUCCESS_SUMMARY_ID =3
    const val UPLOAD_SUMMARY_ID =4
    const val GENERAL_CHANNEL_ID="General"
    const val DOWNLOAD_CHANNEL_ID="Download"
    const val UPLOAD_CHANNEL_ID="Upload"
    const val OFFLINE_CHANNEL_ID="Offline"
}
