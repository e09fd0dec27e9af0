package app.slideshow

/**
 * Data holder for authentication credentials.
 */
data class AuthCredentials(
    val authToken: String,
    val mdmHashMap: HashMap<*,*>
)
