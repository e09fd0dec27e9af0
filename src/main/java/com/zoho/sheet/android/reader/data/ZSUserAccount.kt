/*
 * Mutable data class holding one user's identity, organisation and product details; only zuid and
 * displayName lack defaults, and the three annotated Int fields start at EMPTY.
 */
package com.zoho.sheet.android.reader.data

import com.zoho.sheet.android.reader.model.user.UserOrg

data class ZSUserAccount(var zuid: String, var displayName: String, var emailId: String = "", var currentOrgId: String? = null, var orgsList : ArrayList<UserOrg> = arrayListOf(),
                         var memberId:String? = null, var enterpriseOrTeamIdPlusMemberId : String? = null, var privateSpaceId : String? = null, var signInTime:String? = null, var hasUserSpace: Boolean = false, @ProductType var userProduct : Int = EMPTY,@DiscreteProductType var currentUserProduct : Int = EMPTY, @ProductEdition var edition : Int = EMPTY){

    companion object{
        const val EMPTY = -1
        /**
         * Values repeat across these constants, e.g. PERSONAL and DOCS_ONLY are both 1, so a raw
         * Int alone does not show which constant was meant.
         */
        const val PERSONAL = 1
        const val TEAM = 2
        const val ENTERPRISE = 3

        const val DOCS_ONLY = 1

        const val WORKDRIVE_ONLY = 0
        const val WORKDRIVE_DOCS = 2
        const val UNKNOWN_ORG_TYPE = -1
    }
}
