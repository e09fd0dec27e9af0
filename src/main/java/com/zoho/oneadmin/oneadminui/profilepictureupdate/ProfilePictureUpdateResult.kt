/*
 * Lists the two outcomes a profile picture update can end with.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

enum class ProfilePictureUpdateResult { UPDATED, DISMISSED }
