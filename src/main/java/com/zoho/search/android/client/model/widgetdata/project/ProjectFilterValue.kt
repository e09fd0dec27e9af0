/*
 * Holds a filter value's display name and id as private late-initialised strings.
 */
package com.zoho.search.android.client.model.widgetdata.project

class ProjectFilterValue {
    private lateinit var displayName:String
    private lateinit var id:String
}
