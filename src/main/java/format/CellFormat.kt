package format

import postoffice.PostOfficeApi

/**
 * The reader's request log asks under this name whether the user's messaging socket is connected.
 */
object CellFormat {
    @JvmStatic
    fun formatZuid(zuid: String?): Boolean? = zuid?.let { PostOfficeApi.isConnected(it) }
}
