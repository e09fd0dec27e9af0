/*
 * Supplies SHOW_FORCED as the soft-input flag for forced showKeyboard calls.
 */
package attachment.utils

import android.view.inputmethod.InputMethodManager

internal object ForcedShowFlagSupplier : () -> Int {
    override fun invoke(): Int = InputMethodManager.SHOW_FORCED
}
