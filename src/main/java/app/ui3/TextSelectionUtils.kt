package app.ui3

import android.os.Build
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Utility object to restrict text selection in an EditText by removing certain context menu items.
 */
object TextSelectionUtils {

    /**
     * Menu.removeItem ignores ids that are not present, so this is safe to call repeatedly and on
     * any menu. Select All, Share and the extract items are removed whatever the flags say.
     */
    fun restrictMenuItems(
        menu: Menu,
        disableCut: Boolean,
        disableCopy: Boolean,
        disablePaste: Boolean) {
        removeMenuItems(menu, disableCut, disableCopy, disablePaste)
    }

    // Private helper method that performs the actual menu item removal
    private fun removeMenuItems(
        menu: Menu,
        disableCut: Boolean,
        disableCopy: Boolean,
        disablePaste: Boolean
    ) {
        // Always remove "Select All"
        menu.removeItem(android.R.id.selectAll)

        // Remove "Copy" items if copying is disabled
        if (disableCopy) {
            // The link copy item goes with plain copy so neither path stays open.
            menu.removeItem(android.R.id.copyUrl)
            menu.removeItem(android.R.id.copy)
        }

        // Remove "Cut" if cutting is disabled
        if (disableCut) {
            menu.removeItem(android.R.id.cut)
        }

        // Remove "Paste" if pasting is disabled
        if (disablePaste) {
            menu.removeItem(android.R.id.paste)
        }

        // Check the Android SDK version once for all remaining checks
        val sdkVersion = android.os.Build.VERSION.SDK_INT

        // Remove the remaining paste-related items as well
        if (disablePaste) {
            // Paste also covers replace and plain-text paste, which otherwise reinsert clipboard
            // text.
            menu.removeItem(android.R.id.replaceText)
            menu.removeItem(android.R.id.pasteAsPlainText)
        }

        // Always remove "Share"
        menu.removeItem(android.R.id.shareText)

        // Remove autofill if pasting is disabled
        if (sdkVersion >= android.os.Build.VERSION_CODES.O && disablePaste) {
            // The autofill id exists from API 26 (O), hence the version check.
            menu.removeItem(android.R.id.autofill)
        }

        // Extra Items : Extract Area
        menu.removeItem(android.R.id.extractArea)

        // These two extract items are removed only on API 33 and above.
        if (sdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU) { // API 33 (Android 13)
            // Extract Touch Screen
            menu.removeItem(android.R.id.inputExtractAction)
            menu.removeItem(android.R.id.inputExtractAccessories)
        }

        // Extract Edit Text
        menu.removeItem(android.R.id.inputExtractEditText)
    }
    /**
    * Applies the selection restrictions to a provided EditText.
    */
    fun restrictTextSelection(
        text: EditText?,
        clearMenu: Boolean,
        disableCut: Boolean,
        disableCopy: Boolean,
        disablePaste: Boolean) {

        // This blocks the normal long-press route into selection. The callbacks below still trim
        // any action mode that does start.
        text?.setTextIsSelectable(false)
        text?.setLongClickable(false)

        val myActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {

                restrictMenuItems(menu, disableCut, disableCopy, disablePaste)

                // Clearing runs after the per-item removal, so clearMenu overrides the individual
                // flags.
                if (clearMenu) menu.clear()
                return true
            }

            // Prepare runs again each time the mode is invalidated, so the same removal is
            // reapplied.
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                menu?.let {
                    restrictMenuItems(it, disableCut, disableCopy, disablePaste)
                }
                if (clearMenu) menu?.clear()
                return true
            }

            // Returning false leaves clicks on the remaining items to the default handling.
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode) {}
        }

        // The same callback covers both selection and insertion modes, so the cursor-handle menu
        // is restricted too.
        text?.customSelectionActionModeCallback = myActionModeCallback
        text?.customInsertionActionModeCallback = myActionModeCallback
    }
}
