package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Applies a cell's delta to the right / left / top inset values depending on the cell's
 * alignment.
 */
class InsetCalculator {

    /**
     * Inputs to the inset-delta computation.
     *
     * @property rightInset  The current right-side inset.
     * @property leftInset   The current left-side inset.
     * @property topInset    The current top-side inset. Returned unchanged.
     * @property delta       The delta to apply.
     * @property alignment   The cell alignment.
     */
    abstract class InsetInput {
        abstract val rightInset: Float
        abstract val leftInset: Float
        abstract val topInset: Float
        abstract val delta: Float
        abstract val alignment: String
    }

    /**
     * The three inset values after applying one cell's delta.
     *
     * @property rightInset The new right-side inset.
     * @property leftInset The new left-side inset.
     * @property topInset The top-side inset (unchanged by this pass).
     */
    class Insets {
        var rightInset: Float = 0f
        var leftInset : Float = 0f
        var topInset  : Float = 0f
    }

    /**
     * The same Insets instance is returned from every call, so callers must copy its values before
     * calling again.
     */
    private var insets = Insets()

    /**
     * Applies a single cell's delta to the three inset values based on its alignment.
     *
     * - `center`, `topCenter`, `bottomCenter`: `rightInset -= delta; leftInset += delta`.
     * - any other alignment containing `"left"` (ignoring case): `leftInset += delta`.
     * - any other alignment containing `"right"` (ignoring case): `rightInset -= delta`.
     * - any other alignment: unchanged.
     */
    fun computeInsets(input: InsetInput): Insets {
        // Start from the inputs so an alignment matching no branch returns them unchanged.
        // topInset is never adjusted.
        insets.rightInset = input.rightInset
        insets.leftInset = input.leftInset
        insets.topInset = input.topInset

        val ZGridConstants = ZGridConstants.ConstantValues
        // Centered cells shift both sides by delta. For example, right 100, left 0 and delta 10
        // give right 90 and left 10.
        if (input.alignment == ZGridConstants.center  ||
            input.alignment == ZGridConstants.topCenter ||
            input.alignment == ZGridConstants.bottomCenter){

            insets.rightInset -= input.delta
            insets.leftInset += input.delta
        } else if (input.alignment.contains("left", ignoreCase = true)) {
            insets.leftInset += input.delta
        } else if (input.alignment.contains("right", ignoreCase = true)) {
            insets.rightInset -= input.delta
        }

        return insets
    }
}
