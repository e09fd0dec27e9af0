/*
 * A WebView whose four constructors all forward to the matching WebView constructor and then turn
 * on file access in its settings, so the setting holds however the view is created. It also
 * declines every drag event it receives.
 */
package com.zoho.sheet.android.reader.feature.ole.customview

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.webkit.WebView

class CustomWebView : WebView {
    constructor(context: Context) : super(context) {
        settings.allowFileAccess = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        settings.allowFileAccess = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        settings.allowFileAccess = true
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        settings.allowFileAccess = true
    }

    /**
     * Returning false tells the framework this view does not handle the drag, so it does not act
     * on drag-and-drop.
     */
    override fun onDragEvent(event: DragEvent): Boolean {
        return false
    }
}
