/*
 * Implements coil's ViewSizeResolver for any View and keeps its default size measurement,
 * supplying only the view and whether padding is subtracted. Equality and hashing combine both
 * values, so two resolvers for the same view but different padding settings differ.
 */
package app.image.size

import android.view.View
import coil3.size.ViewSizeResolver

internal class ViewBoundsSizeResolver(
    override val view: View,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<View> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewBoundsSizeResolver) return false
        if (view != other.view) return false
        return subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }
}
