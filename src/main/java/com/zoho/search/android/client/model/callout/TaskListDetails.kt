package com.zoho.search.android.client.model.callout

/** The task list that a project task belongs to. */
class TaskListDetails(val name: String, val id: String)
