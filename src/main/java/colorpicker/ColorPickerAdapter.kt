/*
 * Shows a list of CustomIconColor entries in a RecyclerView as rounded swatches tinted with each
 * entry's color. onCreateViewHolder inflates a row and wires its swatch click to the shared
 * ListClickListener. onBindViewHolder tints the rounded drawable and stores the entry in the
 * swatch tag, so a click handler can read the entry back from the clicked view.
 */
package colorpicker

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener

class ColorPickerAdapter(
    private val colors: ArrayList<CustomIconColor>,
    private val context: Context,
    private val clickListener: ListClickListener
) : RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until colors.size.
     */
    fun getColorAt(position: Int): Int = colors[position].color

    fun getItemAt(position: Int): CustomIconColor = colors[position]

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(
        holder: ColorViewHolder,
        position: Int
    ) = holder.bindColor(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorViewHolder {
        return ColorViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_color_picker, parent, false), clickListener
        )
    }

    private fun ColorViewHolder.bindColor(position: Int) {
        // The !! throws if the drawable resource cannot be loaded.
        val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.color_picker_rounded_view)!!
        DrawableCompat.setTintList(backgroundDrawable, ColorStateList.valueOf(getColorAt(position)))
        swatch.background = backgroundDrawable
        // The tag holds the whole entry, not just its color int.
        swatch.tag = getItemAt(position)
    }

    class ColorViewHolder(view: View, listClickListener: ListClickListener) :
        RecyclerView.ViewHolder(view) {
        val swatch: ImageView = view.findViewById<ImageView>(R.id.item_color).apply {
            setOnClickListener {
                // adapterPosition is read when the click happens, so it follows moves. It is -1
                // (NO_POSITION) while the row is detached or waiting for layout.
                listClickListener.onClicked(it, adapterPosition)
            }
        }
    }
}
