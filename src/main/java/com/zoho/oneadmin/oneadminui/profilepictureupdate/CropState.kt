package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.ui.graphics.ImageBitmap

private data class CropState(
    val imageBytes: ByteArray,
    val imageBitmap: ImageBitmap,
    val fileName: String,
) {
    // Compares the image bytes by content; the bitmap is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropState) return false
        return imageBytes.contentEquals(other.imageBytes) && fileName == other.fileName
    }

    /**
     * imageBitmap is left out to match equals, since equal states must hash alike.
     */
    override fun hashCode(): Int = imageBytes.contentHashCode() * 31 + fileName.hashCode()
}
