package com.zoho.welvevel.admin.database

import androidx.room.Embedded
import androidx.room.Relation
import com.zoho.welvevel.admin.models.MyApps
import com.zoho.welvevel.admin.models.MyTabs

/**
 * A MyApps row with its related MyTabs rows loaded alongside it.
 */
data class AppsWithinTab(
    @Embedded var myApps: MyApps? = null,
    @Relation var myAppsTab:List<MyTabs>? = null
)
