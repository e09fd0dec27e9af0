/*
 * Mutable holder, defaulting to empty values, for a condition being edited together with its item
 * drafts.
 */
package pelnolor.model

class ConditionDraft {
    var name: String = ""
    var description: String = ""
    var status: Int = 0
    val items: MutableList<ConditionItemDraft> = mutableListOf()
}
