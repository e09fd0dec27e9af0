package app.ui

/**
 * A data class, so equality and copy() cover all four fields, authToken included.
 */
data class PelnoLorData(
    val baseUrl:String, val orgId:String,
    val groupId:String, val authToken:Map<String, String>)
