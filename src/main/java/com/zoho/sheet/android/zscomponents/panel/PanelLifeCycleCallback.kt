/*
 * Hands an activity the panel bound to its task once created or found.
 */
package com.zoho.sheet.android.zscomponents.panel

interface PanelLifeCycleCallback<T : BasePanel> {
    fun onPanelCreated(panel: T)
}
