/*
 * A RelativeLayout that shows an empty-state panel (image, title text, action button) and fills it
 * from XML styleable attributes when it is built. Construction runs initViews, which inflates the
 * layout into this view and stores the result in view. Since the inflater attaches to this, view
 * is the EmptyView itself. The setters find children again by id, so they need initViews to have
 * run first. Button clicks go to emptyStateListener, which is read at click time and can be set at
 * any point.
 */
package com.zoho.zohoone

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class EmptyView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    interface EmptyStateListener {
        fun onClick(view: View)
    }

    var view: View? = null
    var emptyStateListener: EmptyStateListener? = null

    init {
        // attrs must be non-null, so the view can only be built with attributes, as XML inflation
        // supplies; a null makes the !! throw.
        initViews(context, attrs!!)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        view = View.inflate(context, R.layout.layout_empty_view, this)
        val iv_empty = view!!.findViewById<ImageView>(R.id.iv_empty)
        val tv_empty = view!!.findViewById<TextView>(R.id.tv_empty)
        val bt_empty = view!!.findViewById<View>(R.id.bt_empty)
        // Attributes are read by position in the EmptyView styleable; each read falls back to the
        // given default when the attribute is absent.
        val styledAttributes: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)
        // Index 3: whether the action button is shown
        if (!styledAttributes.getBoolean(3, true)) {
            (bt_empty as TextView).setVisibility(View.GONE)
        }
        // Index 5: title text, index 2: button text
        val title = styledAttributes.getString(5)
        // getString gives null for a missing attribute, so the title or button text then stays
        // unset.
        val text = styledAttributes.getString(2)
        iv_empty.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                // Index 4: image resource
                styledAttributes.getResourceId(4, R.drawable.search)
            )
        )
        // The array is recycled only after the last read; title and text are already copied into
        // locals, so applying them afterwards is fine.
        styledAttributes.recycle()
        tv_empty.setText(title)
        (bt_empty as TextView).setText(text)
        // The listener is looked up on each click, so a listener set after construction still
        // receives events, always with the button as its argument.
        bt_empty.setOnClickListener { view -> emptyStateListener?.onClick(bt_empty) }
    }

    fun setImage(drawable: Drawable?) {
        // A null drawable is ignored and the current image stays.
        if (drawable != null) {
            (view!!.findViewById<View>(R.id.iv_empty) as ImageView).setImageDrawable(
                drawable
            )
        }
    }

    fun setImageSize(width: Int, height: Int) {
        val iv_empty = this.findViewById<ImageView>(R.id.iv_empty)
        iv_empty.layoutParams.width = width
        iv_empty.layoutParams.height = height
        // The existing params object is changed in place, which does not trigger layout itself;
        // requestLayout applies the new pixel size.
        iv_empty.requestLayout()
    }

    fun setEmptyViewHeight(height: Int) {
        val parent_layout = view?.findViewById<LinearLayout>(R.id.parent_layout)
        // The cast needs parent_layout to sit directly in this RelativeLayout; if it is missing,
        // casting null throws.
        val layoutParams: RelativeLayout.LayoutParams = parent_layout?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = height
        parent_layout.layoutParams = layoutParams
    }

    /**
     * Gravity positions the children inside the LinearLayout; a missing parent_layout makes this a
     * no-op.
     */
    fun setEmptyGravity(gravity: Int) {
        val parent_layout = view?.findViewById<LinearLayout>(R.id.parent_layout)
        parent_layout?.setGravity(gravity)
    }

    fun setOnCLickListener(clickListener: EmptyStateListener) {
        emptyStateListener = clickListener
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setActionButtonVisisbility(visisbility: Int) {
        (view!!.findViewById<View>(R.id.bt_empty) as TextView).setVisibility(
            visisbility
        )
    }

    fun setTitle(title: String) {
        (view!!.findViewById<View>(R.id.tv_empty) as TextView).setText(title)
    }

    fun setButtonText(buttonText: String) {
        (view!!.findViewById<View>(R.id.bt_empty) as TextView).setText(buttonText)
    }

    fun setEmptyViewTextMarginTop(margin: Int) {
        val textView = this.findViewById<TextView>(R.id.tv_empty) //Textview id

        val marginLayoutParams: ViewGroup.MarginLayoutParams =
            textView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes; left, right and bottom keep their current values.
        marginLayoutParams.setMargins(
            marginLayoutParams.leftMargin, margin, marginLayoutParams.rightMargin,
            marginLayoutParams.bottomMargin
        )
        textView.layoutParams = marginLayoutParams
    }
}
