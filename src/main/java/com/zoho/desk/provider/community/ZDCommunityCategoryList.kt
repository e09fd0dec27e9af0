package com.zoho.desk.provider.community

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 *  Holds list of community category
 */

open class ZDCommunityCategoryList {
	/**
	 * Holds category details in a list
	 */
	@SerializedName("categories")
	var categories: ArrayList<ZDCommunityCategory> = arrayListOf()

}
