package com.zoho.notebook.editorsdk

/**
 * An interface to handle note option changes
 */
interface NoteOptionListener {
    fun onOptionStateChanged(optionId: Int, optionState: Int)

    /**
     * Reports a change in the checked state of the option with this id.
     */
    fun onOptionChecked(optionId: Int, isChecked: Boolean)
}
