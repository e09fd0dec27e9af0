package com.zoho.sheet.android.zscomponents.panel

import android.app.Application

/**
 * The state that lives as long as a task: [PanelRegistry] builds one per task id with the no-argument
 * constructor, sets [application] and [offline], and [PanelManager] calls [onCreate] and [onDestroy].
 */
abstract class BasePanel {
    lateinit var application: Application
    var offline: Boolean = false

    open fun onCreate(taskId: Int) {}

    open fun onDestroy() {}
}
