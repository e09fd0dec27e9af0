/*
 * File origins: an offline path with its parent directory, or one of three dataless markers.
 */
package app.preview

sealed class FileSource {
    data class OfflineSource constructor(
        val filePath: String,
        val parentDir: String
    ) : FileSource()

    object UnknownSource : FileSource()
    object NoSource : FileSource()
    object PendingSource : FileSource()
}
