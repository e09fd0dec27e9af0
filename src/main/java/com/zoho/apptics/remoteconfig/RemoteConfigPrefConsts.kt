/*
 * Names of the remote config preference file and its data key.
 */
package com.zoho.apptics.remoteconfig

object RemoteConfigPrefConsts {
    const val FILE_NAME = "rc_settings"
    const val RC_DATA = "rc_data"
}
