/*
 * Calls tintIcon with the fixed visible flag on each ImageView it is given.
 */
package com.zoho.desk.replyeditor

import android.widget.ImageView
import richtext.tintIcon

internal class ImageVisibilitySetter(private val visible: Boolean) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        imageView.tintIcon(visible)
    }
}
