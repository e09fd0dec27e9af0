/*
 * Bundles a user's id, OAuth token and IAM headers, and tells whether any usable credential is
 * present.
 */
package app.network

data class AuthCredentials2(
    val zUid: String,
    val oAuthToken: String,
    val iamHashMap: HashMap<String, String>
) {
    fun hasCredentials(): Boolean {
        // A Cookie key counts even when its value is empty.
        return oAuthToken.isNotEmpty() || iamHashMap.containsKey("Cookie")
    }

    companion object {
        val empty = AuthCredentials2("", "", hashMapOf())
    }
}
