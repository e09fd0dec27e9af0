/*
 * One action entry: a drawable resource, its type and its display text.
 */
package com.zoho.desk.replyeditor

import androidx.annotation.DrawableRes

data class ZDActionItems(
    @DrawableRes var drawable: Int,

    var type: String,

    val displayValue: String,
)
