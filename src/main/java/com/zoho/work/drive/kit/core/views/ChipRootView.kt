/*
 * A plain LinearLayout that only adds two mutable fields, an arbitrary data object and a touched
 * flag, for callers to set and read.
 */
package com.zoho.work.drive.kit.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ChipRootView: LinearLayout {

    constructor(context: Context?):super(context)
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs,defStyleAttr)
    var dataForView: Any? = null
    var isHasTouched : Boolean = false
}
