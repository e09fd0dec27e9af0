/*
 * Supplies zero as the soft-input flag when showKeyboard is not forced.
 */
package attachment.utils

internal object NoShowFlagSupplier : () -> Int {
    override fun invoke(): Int = 0
}
