package app.slideshow

/**
 * Data holder for authentication credentials.
 */
data class AuthCredentials2(
    val authToken: String,
    val mdmHashMap: HashMap<*,*>
)
