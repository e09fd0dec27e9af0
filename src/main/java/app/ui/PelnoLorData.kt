package app.ui

/**
 * A data class, so equality and copy() cover all four fields, header included.
 */
data class PelnoLorData(
    val baseURL:String, val orgId:String,
    val groupId:String, val header:Map<String, String>)
