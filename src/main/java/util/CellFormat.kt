package util

/**
 * The reader's WMS domain fetch asks here whether a user name has no messaging account to look
 * up. "-1" is the id the reader sends for a viewer without an account (see the user presence
 * request), so it is the one name excluded.
 */
object CellFormat {
    @JvmStatic
    fun isExcluded(userName: String): Boolean = userName == "-1"
}
