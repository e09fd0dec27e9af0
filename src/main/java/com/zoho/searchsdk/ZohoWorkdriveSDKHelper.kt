package com.zoho.searchsdk

import com.zoho.searchsdk.auth.ZOSAuthAdapter

class ZohoWorkdriveSDKHelper {

    public fun initWorkdrievSDK(zosAuthadapter: ZOSAuthAdapter) {
    }
}
