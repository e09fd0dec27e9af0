package com.zoho.desk.provider.contracts

import com.google.gson.annotations.SerializedName

/**
 * Class ZDContractList
 * Zoho Desk Contract list object
 */
open class ZDContractList {

    /**
     * The list of contracts
     */
    @SerializedName("data")
    var data = ArrayList<ZDContract>()
}
