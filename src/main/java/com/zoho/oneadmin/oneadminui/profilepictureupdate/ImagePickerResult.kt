/*
 * Carries picked image bytes, a file name, and a flag saying the image is already cropped.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

data class ImagePickerResult(
    val imageBytes: ByteArray,
    val fileName: String,
    val alreadyCropped: Boolean = false,
) {
    // Compares the image bytes by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePickerResult) return false
        return imageBytes.contentEquals(other.imageBytes) && fileName == other.fileName &&
            alreadyCropped == other.alreadyCropped
    }

    /**
     * Mixes the same three fields that equals checks, with the bytes taken by content, so equal
     * results hash alike.
     */
    override fun hashCode(): Int =
        (imageBytes.contentHashCode() * 31 + fileName.hashCode()) * 31 + alreadyCropped.hashCode()
}
