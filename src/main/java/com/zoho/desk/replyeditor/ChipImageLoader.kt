/*
 * Hands whatever image value it receives, possibly null, to loadImage for the wrapped chip.
 */
package com.zoho.desk.replyeditor

import com.google.android.material.chip.Chip
import com.zoho.desk.image.loadImage

internal class ChipImageLoader(private val chip: Chip) : (Any?) -> Unit {
    override fun invoke(image: Any?) {
        loadImage(chip, image)
    }
}
