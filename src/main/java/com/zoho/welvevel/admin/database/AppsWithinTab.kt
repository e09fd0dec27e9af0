/*
 * Room relation result pairing one MyApps row with every MyTabs row linked to it through the
 * MyAppsTab junction.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.zoho.welvevel.admin.models.MyAppsTab
import com.zoho.welvevel.admin.models.MyApps
import com.zoho.welvevel.admin.models.MyTabs

data class AppsWithinTab(
    @Embedded var myApps: MyApps? = null,
    @Relation(parentColumn = "appId", entityColumn = "tabId", associateBy = Junction(MyAppsTab::class)) var myAppsTab:List<MyTabs>? = null
)
