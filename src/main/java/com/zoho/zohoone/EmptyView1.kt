/*
 * A second empty-state view with the same attributes, listener and button handling as EmptyView.
 * It inflates a different layout whose root is a ConstraintLayout and uses another default image.
 * setTitle here also limits the title to two lines. There are no image-size, gravity or margin
 * setters. As in EmptyView, initViews stores the inflated view, which the setters then search by
 * id.
 */
package com.zoho.zohoone

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class EmptyView1(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    interface EmptyStateListener {
        fun onClick(view: View)
    }

    var view: View? = null
    var emptyStateListener: EmptyStateListener? = null

    init {
        // A null attrs throws here, so only attribute-bearing construction works.
        initViews(context, attrs!!)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        view = View.inflate(context, R.layout.layout_empty_view1, this)
        val iv_empty = view!!.findViewById<ImageView>(R.id.iv_empty)
        val tv_empty = view!!.findViewById<TextView>(R.id.tv_empty)
        val bt_empty = view!!.findViewById<View>(R.id.bt_empty)
        // Uses the same EmptyView styleable and indices as EmptyView, so both views accept the
        // same XML attributes.
        val styledAttributes: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)
        // Index 3: whether the action button is shown
        if (!styledAttributes.getBoolean(3, true)) {
            (bt_empty as TextView).setVisibility(View.GONE)
        }
        // Index 5: title text, index 2: button text
        val title = styledAttributes.getString(5)
        val text = styledAttributes.getString(2)
        iv_empty.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                // Index 4: image resource
                styledAttributes.getResourceId(
                    4,
                    R.drawable.empty_states_search
                )
            )
        )
        // Recycled after all reads; later steps use only the copied values.
        styledAttributes.recycle()
        tv_empty.setText(title)
        (bt_empty as TextView).setText(text)
        // The listener field is read per click, so it may be assigned after the view is built.
        bt_empty.setOnClickListener { view -> emptyStateListener?.onClick(bt_empty) }
    }

     fun setImage(drawable: Drawable?) {
        // Passing null leaves the current image unchanged.
        if (drawable != null) {
            (view!!.findViewById<View>(R.id.iv_empty) as ImageView).setImageDrawable(
                drawable
            )
        }
    }

    fun setEmptyViewHeight(height: Int) {
        val parent_layout = view?.findViewById<ConstraintLayout>(R.id.parent_layout)
        // This needs parent_layout to be a direct child of this RelativeLayout; a null lookup
        // throws on the cast before the safe call below.
        val layoutParams: RelativeLayout.LayoutParams = parent_layout?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = height
        parent_layout?.layoutParams = layoutParams
    }

    fun setOnCLickListener(clickListener: EmptyStateListener) {
        emptyStateListener = clickListener
    }

    fun setActionButtonVisisbility(visisbility: Int) {
        (view!!.findViewById<View>(R.id.bt_empty) as TextView).setVisibility(
            visisbility
        )
    }

    fun setTitle(title: String) {
        val view = view!!.findViewById<TextView>(R.id.tv_empty)
        // The two-line cap is set on each call, so text longer than that is limited to two lines.
        view.maxLines = 2
        view.text = title
    }

    fun setButtonText(buttonText: String) {
        (view!!.findViewById<View>(R.id.bt_empty) as TextView).setText(buttonText)
    }
}
