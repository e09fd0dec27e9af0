/*
 * Describes a cell icon: name, size or default-size flag, rotation, colour string and an array of
 * nullable drawables.
 */
package com.zoho.grid.android.zgridview.property

import android.graphics.drawable.Drawable

interface IconSetProperty {

    fun getIconName(): String

    fun isDefaultIconSize(): Boolean

    fun getIconWidth(): Float

    fun getIconHeight(): Float

    fun getRotation(): Int

    fun getIconColor(): String

    fun getDrawable(): Array<Drawable?>
}
