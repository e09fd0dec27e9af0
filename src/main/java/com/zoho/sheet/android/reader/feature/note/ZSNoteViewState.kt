/*
 * Holds the note popup's observable UI state, with one MutableLiveData for each property, covering
 * visibility, title, content, editability, the done and delete buttons, click and dismiss flags,
 * and the X and Y offsets. It has no logic of its own: callers read and write these holders
 * directly. The class is created through an @Inject constructor and annotated @ViewModelScope.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ZSNoteViewState @Inject constructor() {
    /**
     * These are the starting values only. Each MutableLiveData below is built from them once, at construction.
     * The defaults start the note hidden and read-only, with done hidden, delete disabled, empty
     * content with the cursor at 0, and position (0, 0).
     */
    private var noteVisibility = false
    private val noteTitle = ""
    /**
     * TextRange(0) is a collapsed selection at index 0, which puts the cursor before the first
     * character.
     */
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
    /**
     * Per LiveData rules, setValue on these holders must run on the main thread, and postValue is
     * the call to use from other threads.
     */
    val noteVisibilityData: MutableLiveData<Boolean> = MutableLiveData(noteVisibility)
    val noteTitleData: MutableLiveData<String> = MutableLiveData(noteTitle)
    val noteContentData: MutableLiveData<TextFieldValue> = MutableLiveData(noteContent)
    val noteEditableData: MutableLiveData<Boolean> = MutableLiveData(noteEditable)
    val doneEnabledData: MutableLiveData<Boolean> = MutableLiveData(doneEnabled)
    val deleteEnabledData: MutableLiveData<Boolean> = MutableLiveData(deleteEnabled)
    val doneVisibilityData: MutableLiveData<Boolean> = MutableLiveData(doneVisibility)
    val deleteVisibilityData: MutableLiveData<Boolean> = MutableLiveData(deleteVisibility)
    /**
     * The click and dismiss flags are held as plain state, so a true value stays and is delivered
     * to every new observer until something sets it back to false.
     */
    val doneClickedData: MutableLiveData<Boolean> = MutableLiveData(doneClicked)
    val deleteClickedData: MutableLiveData<Boolean> = MutableLiveData(deleteClicked)
    val noteDismissedData: MutableLiveData<Boolean> = MutableLiveData(noteDismissed)
    val offsetXData: MutableLiveData<Int> = MutableLiveData(offsetX)
    val offsetYData: MutableLiveData<Int> = MutableLiveData(offsetY)
}
