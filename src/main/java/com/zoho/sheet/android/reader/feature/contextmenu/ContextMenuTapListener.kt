package com.zoho.sheet.android.reader.feature.contextmenu

import com.zoho.sheet.android.reader.feature.selection.OnTapListener

internal class ContextMenuTapListener internal constructor() : OnTapListener.BeforeOnTap {
    /**
     * Takes no action for any tap type.
     */
    override fun beforeOnTap(tapType: Int) {
        // Nothing to do before a tap
    }
}
