package widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of an action sheet: the action's icon followed by its label. The row is clickable; the
 * sheet sets its listener.
 */
class ActionButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        label.setPadding(padding, 0, 0, 0)
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows iconRes (none when it is not a drawable id, such as -1) and text.
     */
    fun setAction(iconRes: Int, text: CharSequence?) {
        if (iconRes > 0) {
            icon.setImageResource(iconRes)
        } else {
            icon.setImageDrawable(null)
        }
        label.text = text
    }
}
