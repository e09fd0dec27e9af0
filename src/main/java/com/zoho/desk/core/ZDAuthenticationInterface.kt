/*
 * Supplies an auth token directly or through a ZDSdkInterface callback, plus a header map.
 */
package com.zoho.desk.core

import java.util.HashMap

 interface ZDAuthenticationInterface {
   fun getAuthToken(): String
   fun getAuthToken(callback: ZDSdkInterface)
   fun getDeviceIDMDMHeader():HashMap<*,*>
}
