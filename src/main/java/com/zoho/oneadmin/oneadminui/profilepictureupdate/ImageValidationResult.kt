package com.zoho.oneadmin.oneadminui.profilepictureupdate

/** Result of checking an image file against size/format constraints. */
sealed class ImageValidationResult {
    /** File is too large. */
    data object FileTooLarge : ImageValidationResult()
    /** File format is not supported. */
    data object UnsupportedFormat : ImageValidationResult()
    /** File passed all size and format checks. */
    data object Valid : ImageValidationResult()
}
