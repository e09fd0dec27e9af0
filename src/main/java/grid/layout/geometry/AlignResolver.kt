package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Maps a text alignment keyword containing "top", "bottom" or "center" to the
 * left and right alignment constants of that row. Both values stay empty for
 * any other keyword. The same holder instance is reused between calls.
 */
class AlignResolver {

    /**
     * The holder is shared and reused, so callers must copy both values before the next call.
     */
    class AlignSpec {
        var startValue: String = ""
        var endValue: String = ""
    }

    private val result = AlignSpec()

    fun resolve(textAlign: String): AlignSpec {
        // Reset first so that a keyword matching no branch does not keep the previous call's pair.
        result.startValue = ""
        result.endValue = ""
        // The first match wins: a keyword containing both "top" and "center" gets the top pair.
        // `contains` is case-sensitive.
        when {
            textAlign.contains("top") -> {
                result.startValue = ZGridConstants.topLeft
                result.endValue = ZGridConstants.topRight
            }

            textAlign.contains("bottom") -> {
                result.startValue = ZGridConstants.bottomLeft
                result.endValue = ZGridConstants.bottomRight
            }

            textAlign.contains("center") -> {
                result.startValue = ZGridConstants.centerLeft
                result.endValue = ZGridConstants.centerRight
            }
        }
        return result
    }
}
