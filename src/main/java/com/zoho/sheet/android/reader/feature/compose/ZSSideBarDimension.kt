package com.zoho.sheet.android.reader.feature.compose

import z2.f_2

/**
 * Both widths are computed once, on first access to this object.
 */
object ZSSideBarDimension {
    val SIDEBAR_WIDTH = f_2.h(54)
    val SIDEPANEL_WIDTH = f_2.h(282)
}
