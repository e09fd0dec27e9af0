package com.zoho.sheet.android.reader.feature.note

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.x_2
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ZSNoteViewState @Inject constructor() {
    /**
     * These are the starting values only. Each x_2 below is built from them once, at construction.
     * The defaults start the note hidden and read-only, with done hidden, delete disabled, empty
     * content with the cursor at 0, and position (0, 0).
     */
    private var noteVisibility = false
    private val noteTitle = ""
    private val noteContent: TextFieldValue = TextFieldValue("", TextRange(0))
    private var noteEditable = false
    private val doneEnabled = true
    private var deleteEnabled = false
    private var doneVisibility = false
    private val deleteVisibility = true
    private var doneClicked = false
    private var deleteClicked = false
    private var noteDismissed = false
    private var offsetX = 0
    private var offsetY = 0
    val noteVisibilityData: x_2<Boolean> = x_2(noteVisibility)
    val noteTitleData: x_2<String> = x_2(noteTitle)
    val noteContentData: x_2<TextFieldValue> = x_2(noteContent)
    val noteEditableData: x_2<Boolean> = x_2(noteEditable)
    val doneEnabledData: x_2<Boolean> = x_2(doneEnabled)
    val deleteEnabledData: x_2<Boolean> = x_2(deleteEnabled)
    val doneVisibilityData: x_2<Boolean> = x_2(doneVisibility)
    val deleteVisibilityData: x_2<Boolean> = x_2(deleteVisibility)
    val doneClickedData: x_2<Boolean> = x_2(doneClicked)
    val deleteClickedData: x_2<Boolean> = x_2(deleteClicked)
    val noteDismissedData: x_2<Boolean> = x_2(noteDismissed)
    val offsetXData: x_2<Int> = x_2(offsetX)
    val offsetYData: x_2<Int> = x_2(offsetY)
}
