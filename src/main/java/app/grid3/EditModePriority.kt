package app.grid3

/**
 * Returns the edit-mode priority of an action.
 */
class EditModePriority {

    abstract class EditModeInput {
        abstract val action: String
    }

    /**
     * Returns 0 for the "cell_edit" action and 1 for all other actions.
     */
    fun priorityOf(input: EditModeInput): Int {
        // Exact, case-sensitive match. Only "cell_edit" gets the lower value.
        return if (input.action == "cell_edit") 0 else 1
    }

    companion object
}
