/*
 * Holds an id, display text and drawable resource for one bottom-sheet entry, with default values
 * for the id and drawable.
 */
package app.desk.util

data class BottomSheetItem(
    val id: Int = -1,
    val displayValue: String,
    val drawableRes: Int = 0
) {
    override fun toString() =
        "ZDBottomSheetItem(id=$id, displayValue=$displayValue, drawableRes=$drawableRes)"
}
