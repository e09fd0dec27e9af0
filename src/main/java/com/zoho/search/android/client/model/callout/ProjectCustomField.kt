package com.zoho.search.android.client.model.callout

/** One custom field of a project task or bug: its label and value. */
class ProjectCustomField(val labelName: String, val value: String)
