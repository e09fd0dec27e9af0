package com.zoho.notebook.editorsdk.interfaces

/**
 * Clicks from a sheet's Compose content, named by the button's id ("OK", "Cancel").
 */
interface ComposeClickListener {
    fun onClick(viewId: String)
}
