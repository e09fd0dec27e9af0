package photomodel

/** A removed profile photo: the server's message about it. */
data class PhotoDeleteResult(val message: String)
