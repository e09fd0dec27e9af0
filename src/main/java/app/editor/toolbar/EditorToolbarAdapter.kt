/*
 * Binds a list of EditorOption entries to RecyclerView rows. Each row inflates one shared layout
 * and shows a toggle button, a tinted icon or a divider, chosen from the entry's type. Row sizes
 * come from a fixed toolbar height and a width computed once at construction. A tap finds its
 * entry through the index stored in a view tag and reports the entry's action and state to the
 * listener. setActionState, setActionEnabled and activateAction change entries by action code and
 * rebind only the affected row.
 */
package app.editor.toolbar

import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import util.DeviceUtils
import common.ThemeMode
import com.google.android.material.button.MaterialButton
import com.zoho.notebook.editorsdk.NoteOptionListener

class EditorToolbarAdapter(
    private var context: Context?,
    private var items: ArrayList<EditorOption>?,
    private var listener: NoteOptionListener?
) :
    RecyclerView.Adapter<EditorToolbarAdapter.OptionViewHolder>() {
    /**
     * View-type codes returned by getItemViewType: type 0 entries map to typeSpacer, type 3
     * entries to typeSeparator, and all others to typeIcon.
     */
    private val typeIcon = 1
    private val typeSpacer = 3
    private val typeSeparator = 2
    private var darkTheme = false //dark theme is only for toggle button.
    /**
     * Computed once, when the adapter is built. On phones it divides the screen width by the max
     * icon count, plus two on large screens, and keeps 93 percent. For example, a width of 1080
     * and a maxCount of 8 give 1080/8 = 135, then 135*93/100 = 125 px with integer division.
     * Tablets use a fixed dimension instead.
     */
    private var toolbarWidth = run {
        val iconWidth = if (!DeviceUtils.isTablet(context)) {
            val screenWidth = DeviceUtils.getScreenDimension(context!!, false)
            if (DeviceUtils.isLargeScreen(context)) {
                (screenWidth / (NoteDefaults.INSTANCE.maxCount + 2)) * 93 / 100
            } else {
                (screenWidth / NoteDefaults.INSTANCE.maxCount) * 93 / 100
            }
        } else {
            context!!.resources.getDimension(DimenIds.editor_tool_width).toInt()
        }

        iconWidth
    }
    private var toolbarHeight = context!!.resources.getDimension(DimenIds.note_editor_tool_bar_height).toInt()

    /**
     * Looks up both the toggle and the plain icon in every row, so the layout must contain both
     * ids even though only one is visible; the non-null assertion throws if either is missing.
     */
    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View?
        val toggleButton: MaterialButton
        val iconView: ImageView

        init {
            container = view
            toggleButton = view.findViewById<MaterialButton>(ViewIds.item_icon_toggle)!!
            iconView = view.findViewById<ImageView>(ViewIds.item_icon)!!
        }
    }


    /**
     * The row index comes from the toggle's tag, which bindItem sets. For actions 5, 6 and 7
     * already in state 1, it first sets state 1 again and refreshes that row. It then reports the
     * entry's stored state unchanged to the listener.
     */
    private fun onToggleClick(adapter: EditorToolbarAdapter, v: View) {
        if (adapter.listener == null) return
        val index = v.tag as Int
        val option = adapter.items!![index]
        if (option.state == 1 &&
            (option.action == 5 || option.action == 6 || option.action == 7)
        ) {
            activateAction(option.action)
        }
        adapter.listener?.onOptionStateChanged(option.action, option.state)
    }

    /**
     * Follows the same path for plain icons, reading the index from the container's tag, and
     * changes no state before notifying.
     */
    private fun onIconClick(adapter: EditorToolbarAdapter, v: View) {
        if (adapter.listener == null) return
        val index = v.tag as Int
        val option = adapter.items!![index]
        adapter.listener?.onOptionStateChanged(option.action, option.state)
    }

    /**
     * Sizes the row to the toolbar height and the given width and centers its content; the cast
     * requires the row root to be a RelativeLayout.
     */
    private fun layoutHolder(holder: OptionViewHolder, width: Int) {
        if (holder.container != null) {
            val lp = holder.container!!.layoutParams
            lp.height = toolbarHeight
            lp.width = width
            holder.container!!.layoutParams = lp
            (holder.container as RelativeLayout).gravity = Gravity.CENTER
        }
    }

    /**
     * Scans in order and returns the first position whose action matches. It returns -1 when
     * nothing matches or when the list is empty or null.
     */
    fun indexOfAction(action: Int): Int {
        if (items != null && items!!.size > 0) {
            items!!.indices.forEach {
                if (items!![it].action == action)
                    return it
            }
        }
        return -1
    }

    fun activateAction(action: Int) {
        setActionState(action, 1)
    }

    private fun bindItem(holder: OptionViewHolder, i: Int) {
        val option = items!![i]
        holder.container!!.tag = i
        // Type 0 binds a checkable toggle, type 1 a tinted icon and type 3 a narrow divider; any
        // other type only gets the container tag.
        when (option.type) {
            0 -> {
                holder.toggleButton.apply {
                    icon = ContextCompat.getDrawable(this@EditorToolbarAdapter.context!!, option.iconRes)
                    iconTint = ContextCompat.getColorStateList(this@EditorToolbarAdapter.context!!,
                        if (darkTheme) ColorRes2.material_toggle_icon_tint_dark else ColorRes2.material_toggle_icon_tint_selector)
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@EditorToolbarAdapter.context!!,
                        if (darkTheme) ColorRes2.toggle_icon_background_dark else ColorRes2.toggle_icon_background
                    )
                }
                holder.toggleButton.tag = i
                // Any nonzero stored state shows the toggle as checked.
                holder.toggleButton.isChecked = option.state != 0
                holder.toggleButton.setOnClickListener { v -> onToggleClick(this, v) }
                layoutHolder(holder, toolbarWidth)
            }
            1 -> {
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context!!, option.iconRes))
                holder.iconView.setColorFilter(option.color, PorterDuff.Mode.SRC_IN)
                holder.iconView.tag = i
                holder.iconView.isEnabled = option.enabled
                // Disabled icons are drawn at 63 of 255 alpha, about a quarter opacity.
                holder.iconView.imageAlpha = if (option.enabled) 255 else 63
                holder.container!!.setOnClickListener { v -> onIconClick(this, v) }
                layoutHolder(holder, toolbarWidth)
            }
            3 -> {
                layoutHolder(
                    holder,
                    context!!.resources.getDimension(DimenIds.note_editor_tool_bar_divider_width).toInt()
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Types other than 0 and 3 fall back to the plain icon layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items!![position].type) {
            0 -> typeSpacer
            1 -> typeIcon
            3 -> typeSeparator
            else -> typeIcon
        }
    }

    /**
     * Inflates the same layout for every view type and shows only the child that type needs. The
     * else branch covers typeSpacer, so type 0 entries show the toggle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.layout_editor_option, parent, false)

        when (viewType) {
            typeIcon -> {
                view.findViewById<View>(ViewIds.separator)!!.visibility = View.GONE
                view.findViewById<View>(ViewIds.item_icon)!!.visibility = View.VISIBLE
                view.findViewById<View>(ViewIds.item_icon_toggle)!!.visibility = View.GONE
            }
            typeSeparator -> {
                view.findViewById<View>(ViewIds.separator)!!.visibility = View.VISIBLE
                view.findViewById<View>(ViewIds.item_icon)!!.visibility = View.GONE
                view.findViewById<View>(ViewIds.item_icon_toggle)!!.visibility = View.GONE
            }
            else -> {
                view.findViewById<View>(ViewIds.separator)!!.visibility = View.GONE
                view.findViewById<View>(ViewIds.item_icon)!!.visibility = View.GONE
                view.findViewById<View>(ViewIds.item_icon_toggle)!!.visibility = View.VISIBLE
            }
        }


        val holder = OptionViewHolder(view)
        // Separators get the divider width right away. Other rows use toolbarWidth only when it is
        // positive, and bindItem sets the size again on every bind.
        if (viewType == typeSeparator) {
            layoutHolder(
                holder,
                context!!.resources.getDimension(DimenIds.note_editor_tool_bar_divider_width)
                    .toInt()
            )
        } else if (toolbarWidth > 0) {
            layoutHolder(holder, toolbarWidth)
        }

        return holder
    }

    /**
     * Expects the action to be present, because the index from indexOfAction is used directly.
     * Only that row is rebound.
     */
    fun setActionEnabled(action: Int, enabled: Boolean) {
        val index = indexOfAction(action)
        items!![index].enabled = enabled
        notifyItemChanged(index)
    }

    /**
     * Any mode other than light picks the dark toggle colors. Nothing is refreshed here, so rows
     * bound earlier keep their old colors until they are bound again.
     */
    fun setThemeMode(modeType: Int) {
        darkTheme = !(modeType == ThemeMode.LIGHT.mode)
    }

    /**
     * Stores the new state and rebinds the row, which changes the checked look of a toggle. Like
     * setActionEnabled, it expects the action to be in the list.
     */
    fun setActionState(action: Int, state: Int) {
        val index = indexOfAction(action)
        items!![index].state = state
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
