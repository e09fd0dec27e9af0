/*
 * A FrameLayout that reports every size change, after the framework's own handling, to an optional
 * listener; with no listener set, the change is only logged.
 */
package com.zoho.sheet.android.reader.feature.ole.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zoho.sheet.android.utils.ZSLogger

class OleViewsContainer : FrameLayout {
    var containerListener: OleContainerListener? = null

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ZSLogger.LOGD("OleViewsContainer", "onSizeChanged called ")
        if (containerListener != null) {
            containerListener!!.onSizeChanged(w, h, oldw, oldh)
        }
    }

    /**
     * Abstract with a no-op default, so a listener overrides onSizeChanged only when it needs it.
     */
    abstract class OleContainerListener {
        open fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {}
    }
}
