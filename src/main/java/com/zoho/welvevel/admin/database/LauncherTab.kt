/*
 * Room relation result pairing one MyTabs row with the MyApps rows linked through the MyAppsTab
 * junction; equality depends only on the tab id.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.zoho.welvevel.admin.models.MyAppsTab
import com.zoho.welvevel.admin.models.MyApps
import com.zoho.welvevel.admin.models.MyTabs

data class LauncherTab(
    @Embedded var myTabs: MyTabs? = null,
    @Relation(parentColumn = "tabId", entityColumn = "appId", associateBy = Junction(MyAppsTab::class)) var myApps:List<MyApps>? = null
) {
    // Two tabs are equal when their tab ids match
    override fun equals(other: Any?): Boolean {
        // myApps is ignored, and two instances whose myTabs or tabId is null compare equal.
        return other is LauncherTab && myTabs?.tabId == other.myTabs?.tabId
    }

    /**
     * Hashes only tabId, matching equals; a null tab or id hashes to 0, since Kotlin's hashCode on
     * null returns 0.
     */
    override fun hashCode(): Int {
        val result = myTabs?.tabId.hashCode()
        return result
    }
}
