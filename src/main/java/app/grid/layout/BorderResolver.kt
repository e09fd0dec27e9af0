/*
 * Computes start and end offsets for a border line from which sides of a cell carry a style.
 * resolve seeds left and top from input.width and right and bottom from input.height. One chain
 * over the right, left and bottom styles then adjusts left and top, and a second chain over the
 * top, corner and diagonal styles adjusts right and bottom. Each adjustment is 4 units, and its
 * sign flips when isRtl is true. Some branches also tag the result with a code in leftStyle (0 to
 * 2) or rightStyle (3 to 5); -1 means no tagged case applied.
 */
package app.grid.layout

import com.zoho.grid.android.zgridview.property.BorderStyle

class BorderResolver {
    abstract class BorderInput {
        abstract val width: Float
        abstract val height: Float
        abstract val rightStyle: BorderStyle?
        abstract val leftStyle: BorderStyle?
        abstract val bottomStyle: BorderStyle?
        abstract val diagonalStyle: BorderStyle?
        abstract val topStyle: BorderStyle?
        abstract val cornerStyle: BorderStyle?
        abstract val isRtl: Boolean
    }

    class BorderBuilder {
        var left: Float = 0.0f
        var top: Float = 0.0f
        var right: Float = 0.0f
        var bottom: Float = 0.0f
        var leftStyle = -1
        var rightStyle = -1
    }

    // The same builder instance is reused and returned on every call
    private var out: BorderBuilder = BorderBuilder()

    /**
     * Every field is reset first because the shared builder still holds the values from the
     * previous call.
     */
    fun resolve(input: BorderInput): BorderBuilder {
        out.leftStyle = -1
        out.rightStyle = -1
        out.left = input.width
        out.top = input.width
        out.right = input.height
        out.bottom = input.height

        // The three-style case is tested before the two-style cases it overlaps. With width 10 in
        // LTR, right, left and bottom styles give left = top = 14, while only right and left give
        // left 10 and top 14. Combinations not listed, such as only a right style or no styles,
        // keep the seeded values and the -1 tag.
        if (input.rightStyle != null
            && input.leftStyle != null
            && input.bottomStyle != null
        ) {
            out.left = if (input.isRtl) out.left - 4 else out.left + 4
            out.top = out.left
        } else if (input.rightStyle != null
            && input.leftStyle != null
        ) {
            out.top = if (input.isRtl) out.top - 4 else out.top + 4
        } else if (input.rightStyle != null
            && input.bottomStyle != null
        ) {
            out.left = if (input.isRtl) out.left - 4 else out.left + 4
        } else if (input.leftStyle != null && input.bottomStyle != null) {
            out.left = if (input.isRtl) out.left - 4 else out.left + 4
            out.top = if (input.isRtl) out.top - 4 else out.top + 4
            out.leftStyle = 0
        } else if (input.rightStyle == null
            && input.leftStyle == null
            && input.bottomStyle != null
        ) {
            // A bottom-only style moves left forward but top back in LTR, the opposite pairing
            // from the left-only case below.
            out.left = if (input.isRtl) out.left - 4 else out.left + 4
            out.top = if (input.isRtl) out.top + 4 else out.top - 4
            out.leftStyle = 1
        } else if (input.rightStyle == null
            && input.leftStyle != null
            && input.bottomStyle == null
        ) {
            out.left = if (input.isRtl) out.left + 4 else out.left - 4
            out.top = if (input.isRtl) out.top - 4 else out.top + 4
            out.leftStyle = 2
        }

        // This chain mirrors the first one. With height 20 in LTR, top, corner and diagonal styles
        // give right = bottom = 16. Only a corner style, or none of the three, leaves right and
        // bottom at the height.
        if (input.topStyle != null
            && input.cornerStyle != null
            && input.diagonalStyle != null
        ) {
            out.right = if (input.isRtl) out.right + 4 else out.right - 4
            out.bottom = out.right
        } else if (input.topStyle != null
            && input.cornerStyle != null
            && input.diagonalStyle == null
        ) {
            out.right = if (input.isRtl) out.right + 4 else out.right - 4
        } else if (input.topStyle != null
            && input.cornerStyle == null
            && input.diagonalStyle != null
        ) {
            out.right = if (input.isRtl) out.right + 4 else out.right - 4
            out.bottom = if (input.isRtl) out.bottom + 4 else out.bottom - 4
            out.rightStyle = 3
        } else if (input.topStyle == null
            && input.cornerStyle != null
            && input.diagonalStyle != null
        ) {
            out.bottom = if (input.isRtl) out.bottom + 4 else out.bottom - 4
        } else if (input.topStyle == null
            && input.cornerStyle == null
            && input.diagonalStyle != null
        ) {
            // A diagonal-only style is the one case where right grows in LTR instead of shrinking.
            out.right = if (input.isRtl) out.right - 4 else out.right + 4
            out.bottom = if (input.isRtl) out.bottom + 4 else out.bottom - 4
            out.rightStyle = 4
        } else if (input.topStyle != null
            && input.cornerStyle == null
            && input.diagonalStyle == null
        ) {
            out.bottom = if (input.isRtl) out.bottom - 4 else out.bottom + 4
            out.right = if (input.isRtl) out.right + 4 else out.right - 4
            out.rightStyle = 5
        }
        return out
    }
}
