package com.zoho.notebook_api_kit.repo

object NoteCardDefaults {
    /** Note card types; each one's text is the type the server filters by (the note_types parameter). */
    enum class NoteCardTypes(private val type: String) {
        TEXT("note/text"), AUDIO("note/audio"), MIXED("note/mixed"), IMAGE("note/image"), SKETCH("note/sketch"),
        FILE("note/file"), CHECKLIST("note/checklist"), BOOKMARK("note/bookmark"), CONTACT("note/contact");

        override fun toString(): String = type
    }
}
