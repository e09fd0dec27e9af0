/*
 * Two orientation values, HORIZONTAL and VERTICAL, whose ordinals follow declaration order.
 */
package com.zoho.sheet.android.zscomponents

enum class ZSDialogButtonOrientation{
    HORIZONTAL,
    VERTICAL
}
