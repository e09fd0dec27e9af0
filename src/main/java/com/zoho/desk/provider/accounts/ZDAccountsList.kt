/*
 * Wraps the JSON "data" array of accounts for Gson to fill.
 */
package com.zoho.desk.provider.accounts

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDAccountsList {

    @SerializedName("data")
    var data = ArrayList<ZDAccount>()

}
