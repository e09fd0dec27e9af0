/*
 * Maps file names to icon resources and to thumbnail and image checks by their lowercased
 * extension. It also builds the cache key that decides whether a file's cached thumbnail is
 * reused, and it draws or loads member avatars. All three extension helpers get the extension from
 * FilePathUtils. Only the icon mapping falls back further, to FileExtensionUtils and then the
 * folder flag. The avatar loader shows the placeholder it is given both before the load and when
 * the load fails.
 */
package com.zoho.work.drive.kit.core.utils

import com.bumptech.glide.load.Key
import com.zoho.work.drive.kit.core.R
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.signature.ObjectKey

fun drawableThumbResourceByExtension(fileName: String?, isDefaultFolder: Boolean = false): Int {
    // Lowercasing makes the match case-insensitive: "Report.PDF" gives "pdf" and the PDF icon.
    // Listed extensions are matched before any other check, so "folder" gives the folder icon
    // whatever isDefaultFolder says.
    return when (val extension = FilePathUtils.getExtensionFromName(fileName).lowercase()) {
        "doc", "docm", "docx", "dotx", "epub", "odt", "rtf", "pages" -> R.drawable.wd_new_ic_word_document

        "ods", "sheet", "sxc", "xlsx", "tsv",
        "xls", "xlsm", "csv", "numbers", "spreadsheet", "spreadsheets" -> R.drawable.wd_new_ic_spreadsheet

        "ppt", "pot", "pps", "potm", "potx",
        "ppsm", "pptm", "pptx",
        "key", "odp" -> R.drawable.wd_new_ic_presentation

        "3gp", "avi", "flv", "m4v",
        "mkv", "mp4", "mov", "mpg", "ogv", "vob", "wmv", "3g2", "3gpp", "mpeg", "webm", "webmv" -> R.drawable.wd_new_ic_video

        "gif", "jpeg", "jpg", "png", "webp", "bmp", "heic",
        "ai", "psd", "svg", "ttf", "sketch" -> R.drawable.wd_new_ic_image

        "m4a", "mp3", "m4b", "oga", "ogg",
        "wav", "wma", "opus", "webma" -> R.drawable.wd_new_ic_audio

        "pdf", "tiff" -> R.drawable.wd_new_ic_pdf

        "eml", "msg" -> R.drawable.wd_new_ic_mail_blue

        "zwriter", "zw", "zfdoc", "writer" -> R.drawable.wd_new_ic_zoho_writer

        "zohosheet", "zsheet" -> R.drawable.wd_new_ic_zoho_sheet

        "zohoshow", "zslides" -> R.drawable.wd_new_ic_zoho_show

        "url" -> R.drawable.ic_globe

        "folder" -> R.drawable.wd_new_ic_folder

        "zip" -> R.drawable.wd_ic_wd_zip

        "txt" -> R.drawable.wd_new_ic_text

        "apk" -> R.drawable.wd_ic_wd_apk

        "DS_Store".lowercase() -> R.drawable.wd_ic_wd_unknown_file

        else -> {
            // Reached only for extensions outside the lists. The developer-file check comes first,
            // so isDefaultFolder only chooses between the folder and unknown icons for what is
            // left.
            if (FileExtensionUtils.isDeveloperFiles(extension)) {
                R.drawable.wd_ic_wd_developer_file
            } else if (isDefaultFolder) {
                R.drawable.wd_new_ic_folder
            } else {
                R.drawable.wd_ic_wd_unknown_file
            }
        }
    }
}

/**
 * One minute in milliseconds, the window in which a file counts as just modified.
 */
private const val MINUTE = 60 * 1000L

/**
 * Builds the cache key for a file's thumbnail, so that a changed file or a different size does not
 * reuse an older cached image.
 */
fun FileInfo?.imageSignature(size: Int = 0): Key {
    // A null FileInfo or missing attributes count as modified at time 0, which always falls
    // outside the one-minute window.
    val modifiedTime = this?.fileAttributes?.modifiedTimeInMillisecond ?: 0L
    // Despite the name, this holds milliseconds, the same unit as MINUTE and modifiedTime.
    val currentTimeInSeconds = System.currentTimeMillis()
    // True when the file changed within the last minute or has a later time than now. With now at
    // 1,000,000 ms, a modifiedTime of 950,000 gives 940,000 < 950,000, so true; 900,000 gives
    // false.
    val modifiedTimeRange = currentTimeInSeconds - MINUTE < modifiedTime
    // A just-modified file that is not uploading gets the current time in its key, which differs
    // on each call, so its cached thumbnail is not reused within that minute.
    return when {
        // Older files get a stable key from id, modified time and size, so the cached image is
        // reused until the file changes or another size is asked for.
        modifiedTimeRange.not() -> ObjectKey((this?.resourceId.orEmpty() + modifiedTime + size))
        // Just-modified files flagged as uploading get Glide's empty signature, so only the load
        // model keys the cache.
        this?.fileAttributes?.uploadFile == true -> EmptySignature.obtain()
        else -> ObjectKey((this?.resourceId.orEmpty() + currentTimeInSeconds))
    }
}

/**
 * True for the image and video extensions plus pdf and tiff, compared after lowercasing. Audio,
 * documents and unmatched names give false.
 */
fun isExtensionGenerateThumb(fileName: String?): Boolean {
    val extension = FilePathUtils.getExtensionFromName(fileName).lowercase()
    return when (extension) {
        "3g2",
        "3gp",
        "3gpp",
        "ai",
        "avi",
        "bmp",
        "sketch",
        "gif",
        "heic",
        "flv",
        "jpeg",
        "jpg",
        "m4v",
        "mkv",
        "mov",
        "mp4",
        "mpeg",
        "mpg",
        "ogv",
        "png",
        "psd",
        "svg",
        "ttf",
        "tiff",
        "vob",
        "webm",
        "webmv",
        "webp",
        "wmv",
        "pdf" -> {
            true
        }

        else -> {
            false
        }
    }
}

/**
 * Narrower than the thumbnail check: only image extensions count, so tiff, pdf and videos give
 * false here, while "photo.JPG" gives true.
 */
fun isValidImageByExtension(fileName: String): Boolean {
    val extension = FilePathUtils.getExtensionFromName(fileName).lowercase()
    return when (extension) {
        "bmp",
        "gif",
        "heic",
        "jpeg",
        "jpg",
        "png",
        "psd",
        "svg",
        "ttf",
        "webp",
        "sketch",
        "ai" -> {
            true
        }

        else -> {
            false
        }
    }
}

/**
 * Member avatars of the share lists: an initials tile as placeholder, and the avatar loaded with
 * the user's OAuth token.
 */
object ImageUtils {

    /** A square tile of the initials, white on a colour picked from the text; null for no text. */
    @JvmStatic
    fun textToSquareDrawable(context: android.content.Context, text: String?): android.graphics.drawable.Drawable? {
        if (text.isNullOrBlank()) return null
        // 40 dp converted to pixels and kept at least 1, so createBitmap never gets a zero size;
        // at density 2.75 this is 110 px.
        val size = (40 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val colors = intArrayOf(0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFF8E24AA.toInt(), 0xFFF4511E.toInt(), 0xFF00897B.toInt())
        // floorMod keeps the index in 0..4 even for a negative hashCode, so the same text always
        // gets the same colour.
        canvas.drawColor(colors[Math.floorMod(text.hashCode(), colors.size)])
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            color = android.graphics.Color.WHITE
            textSize = size * 0.4f
            textAlign = android.graphics.Paint.Align.CENTER
        }
        // Subtracting half of descent plus ascent (ascent is negative) shifts the baseline so the
        // glyphs sit centred vertically rather than above the middle.
        canvas.drawText(text.uppercase(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Shows the placeholder, then loads the url (when there is one) with the token as its
     * Authorization header and any extra headers; a failed load keeps the placeholder.
     */
    @JvmStatic
    fun setImageViewWithGlideUrl(
        authToken: String?,
        imageView: android.widget.ImageView,
        url: String?,
        headers: HashMap<String, String>? = null,
        placeHolderDrawable: android.graphics.drawable.Drawable? = null,
        corner: Int = 0
    ) {
        // Cancelling any earlier request on this view first stops an older load, such as one from
        // a recycled list row, from landing after this one.
        com.bumptech.glide.Glide.with(imageView.context).clear(imageView)
        // Set directly so that a null or empty url, which returns on the next line, still leaves
        // the placeholder shown.
        imageView.setImageDrawable(placeHolderDrawable)
        if (url.isNullOrEmpty()) return
        val builder = com.bumptech.glide.load.model.LazyHeaders.Builder()
        // The token is sent exactly as given, with no scheme prefix added here; a null token sends
        // no Authorization header.
        if (authToken != null) builder.addHeader("Authorization", authToken)
        headers?.forEach { (key, value) -> builder.addHeader(key, value) }
        var request = com.bumptech.glide.Glide.with(imageView.context)
            .load(com.bumptech.glide.load.model.GlideUrl(url, builder.build()))
            .placeholder(placeHolderDrawable).error(placeHolderDrawable)
        // Corners are rounded only for a positive radius; zero or a negative value loads the image
        // unchanged.
        if (corner > 0) request = request.transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(corner))
        request.into(imageView)
    }
}
