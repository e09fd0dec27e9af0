/*
 * Arranges children left to right in rows, starting a new row whenever the next child's width plus
 * margins would push the row past the width inside the horizontal padding. onMeasure sums the row
 * widths and heights to size the view, and onLayout repeats the same wrapping pass, storing each
 * row's views, height and start offset in three parallel lists that are rebuilt on every layout.
 * Rows are then stacked downward and shifted by the container gravity, while each child's
 * layout_gravity sets its vertical place within its row. Children whose height is match_parent are
 * measured again during layout so they fill their row's height.
 */
package com.zoho.contactchips.xml

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.resources.AttrRes
import app.lock.ComponentFactory
import app.ui3.ThemeColors

open class FlowLayout : ViewGroup {

    /**
     * Assigned directly rather than through the gravity setter, so it already carries both a
     * horizontal and a vertical part.
     */
    private var mGravity = Gravity.START or Gravity.TOP

    /**
     * lines[i], lineHeights[i] and lineOffsets[i] describe the same row; onLayout clears and
     * refills all three on each call.
     */
    private val lines = ArrayList<ArrayList<View>>()
    private val lineHeights = ArrayList<Int>()
    private val lineOffsets = ArrayList<Int>()

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int) : super(context, attrs, defStyle) {
            // The background comes from the theme's surface-container colour attribute, with white
            // used when the theme does not resolve it.
            val ctx = getContext()
            setBackgroundColor(
                ThemeColors.resolveThemeColor(
                    ctx,
                    AttrRes.colorSurfaceContainer,
                    Color.WHITE
                )
            )
        val a = context.obtainStyledAttributes(
            attrs,
            ComponentFactory.FlowLayout,
            defStyle,
            0
        )
        try {
            // The gravity attribute sets how the lines are placed within the
            // FlowLayout bounds.

            // Children can set their vertical placement within a line with the layout_gravity attribute
            val g = a.getInt(ComponentFactory.FlowLayout_android_gravity, -1)
            // The -1 default means the attribute is absent; 0 is ignored as well, so the START|TOP
            // default stays.
            if (g > 0) {
                // Goes through the setter, which fills in any missing axis and requests a layout.
                gravity = g
            }
        } finally {
            // Recycled in finally so the typed array is returned even if reading it throws.
            a.recycle()
        }
    }

    /**
     * Children added without layout params get match_parent in both directions.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams = LayoutParams(p)

    /**
     * Only FlowLayout.LayoutParams pass, so the casts in onMeasure and onLayout hold; other params
     * are first converted by generateLayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean =
        super.checkLayoutParams(p) && p is LayoutParams

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Row data from the previous pass is discarded before the children are grouped again from
        // their current measured sizes.
        lines.clear()
        lineHeights.clear()
        lineOffsets.clear()

        // Line widths are compared with the view width, padding excluded.
        val maxWidth = getWidth() - paddingLeft - paddingRight
        val maxHeight = getHeight()

        var lineHeight = 0
        var lineWidth = 0
        var lineOffset = 0f
        var lineVerticalPadding = paddingTop
        var lineViews = ArrayList<View>()

        // START and END mask down to LEFT and RIGHT here, so the factor follows the absolute side.
        // The factor scales a row's spare width: with 300 px available, a 200 px row and centre
        // gravity, the row starts at (300 - 200) * 0.5 = 50 px plus the left padding.
        val horizontalGravityFactor = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> 0f
            Gravity.CENTER_HORIZONTAL -> 0.5f
            Gravity.RIGHT -> 1f
            else -> 0f
        }

        val childCount = getChildCount()
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val lp = child.getLayoutParams() as LayoutParams
            val childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
            val childHeight = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin

            // Widths include margins. If the first visible child is already wider than the
            // available width, an empty row of height 0 is recorded before it, which adds no
            // height.
            if (lineWidth + childWidth > maxWidth) {
                // This view will not fit on the current line, so print the current line

                // Get the width of the current line
                val lineLength = lineWidth

                // Move to the next line
                lineWidth = 0

                // Store the current line details
                lineOffsets.add(((maxWidth - lineLength) * horizontalGravityFactor).toInt() + paddingLeft)
                // lineVerticalPadding is the top padding plus the heights of the rows closed so
                // far; it ends as the content bottom used for vertical gravity.
                lineVerticalPadding += lineHeight
                lineHeights.add(lineHeight)
                lineHeight = 0
                lines.add(lineViews)

                // And start a new line
                lineViews = ArrayList()
            }

            // The child will therefore fit on the current line
            lineWidth += childWidth
            lineHeight = lineHeight.coerceAtLeast(childHeight)
            lineViews.add(child)
        }

        // Add details for the final line
        lineVerticalPadding += lineHeight
        // The last row is always added, so with no visible children lines holds one empty row.
        lineOffsets.add(((maxWidth - lineWidth) * horizontalGravityFactor).toInt() + paddingLeft)
        lineHeights.add(lineHeight)
        lines.add(lineViews)

        // When the gravity is Vertical Center or Bottom
        val verticalGravityMargin = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> 0
            // Example: a 200 px tall view with 10 px top padding and two 40 px rows has 90 px of
            // content, so centring shifts every row down (200 - 90) / 2 = 55 px and bottom gravity
            // by 110 px; when the content is taller than the view the margin is negative and rows
            // move up.
            Gravity.CENTER_VERTICAL -> (maxHeight - lineVerticalPadding) / 2
            Gravity.BOTTOM -> maxHeight - lineVerticalPadding
            else -> 0
        }
        // Rows are stacked from the top padding; the vertical gravity margin is added per child
        // rather than to childTop.
        var childTop = paddingTop
        for (i in 0..<lines.size) {
            lineHeight = lineHeights[i]
            lineViews = lines[i]
            lineOffset = lineOffsets[i].toFloat()
            for (j in 0..<lineViews.size) {
                val child = lineViews[j]
                if (child.visibility == GONE) {
                    continue
                }
                val lp = child.getLayoutParams() as LayoutParams
                // honor the view's left and top margins
                val lpMargin = lp
                val childLeft = (lineOffset + lpMargin.leftMargin).toInt()
                val matchParentWidth = (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                // A match_parent height can only be resolved once the row height is known, so such
                // children are measured again here, exactly, at the row height less their vertical
                // margins.
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    var matchParentWidthSpec = lp.width

                    val matchParentWidthMode = if (matchParentWidth || matchParentWidthSpec >= 0) {
                        // The width is a value or match_parent - both
                        // measured exactly.
                        MeasureSpec.EXACTLY
                    } else {
                        // The width is wrap_content: measure at most the line width.
                        MeasureSpec.AT_MOST
                    }

                    // Negative sizes fall back to the width of the last line
                    if (matchParentWidthSpec < 0) {
                        matchParentWidthSpec = lineWidth
                    }

                    child.measure(
                        MeasureSpec.makeMeasureSpec(
                            matchParentWidthSpec, matchParentWidthMode
                        ),
                        MeasureSpec.makeMeasureSpec(
                            (lineHeight - lp.topMargin - lp.bottomMargin),
                            MeasureSpec.EXACTLY
                        )
                    )
                }

                // Read after any remeasure above; the row offset then moves past this child and
                // its horizontal margins.
                val childWidth = child.getMeasuredWidth()
                lineOffset += childWidth.toFloat() + lp.leftMargin.toFloat() + lp.rightMargin.toFloat()
                val childHeight = child.getMeasuredHeight()

                // Child Gravity

                val childGravityFactor = lp.gravity

                // lp.gravity is matched as a whole value, so combinations such as CENTER_VERTICAL
                // or LEFT together, and the unset -1, fall to else and sit at the row's top.
                // Example: a 30 px child without margins in a 50 px row is placed 10 px down for
                // centre and 20 px down for bottom.
                val childGravity = when (childGravityFactor) {
                    Gravity.CENTER, Gravity.CENTER_VERTICAL -> (lineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2
                    
                    Gravity.BOTTOM -> lineHeight - childHeight - lp.topMargin - lp.bottomMargin
                    
                    Gravity.TOP -> 0
                    
                    Gravity.CENTER_HORIZONTAL, Gravity.START, Gravity.END, Gravity.LEFT, Gravity.RIGHT ->
                        // A purely horizontal gravity doesn't change the vertical position
                        0

                    else -> 0
                }

                // The top combines the row top, the child's top margin, its offset within the row
                // and the shared vertical gravity margin; the bottom adds the measured height to
                // the same sum.
                child.layout(
                    childLeft,
                    childTop + lpMargin.topMargin + childGravity + verticalGravityMargin,
                    (childLeft + childWidth),
                    childTop + childHeight + lpMargin.topMargin + childGravity + verticalGravityMargin
                )
            }
            childTop += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measurement made here is replaced by the setMeasuredDimension call at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The usable row width excludes horizontal padding, as in onLayout; the height keeps its
        // padding.
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        var calculatedWidth = 0
        var orientationWidth = 0

        var calculatedHeight = 0
        var orientationHeight = 0

        // Initialize variables used to calculate the view dimensions.
        var orientationViewWidth = 0
        var orientationViewHeight = 0

        // Calculate child dimensions based on child views' margins and FlowLayout's padding.
        var isVerticalOrientation = false

        // Vertical padding is counted up front, so the total already includes it when the rows are
        // added.
        calculatedHeight += paddingTop + paddingBottom

        val childViewCount = getChildCount()
        for (index in 0..<childViewCount) {
            val view = getChildAt(index)
            // True only for the last child, whose iteration folds the open row into the totals;
            // this also happens when that child is GONE.
            isVerticalOrientation = (index == childViewCount - 1)

            if (view.getVisibility() == GONE) {
                if (isVerticalOrientation) {
                    calculatedWidth =
                        calculatedWidth.coerceAtLeast(orientationWidth)
                    calculatedHeight += orientationHeight
                }
            } else {
                // This measurement is overwritten by the explicit measure call below, whose result
                // is the one read afterwards.
                measureChildWithMargins(
                    view,
                    widthMeasureSpec,
                    orientationWidth,
                    heightMeasureSpec,
                    calculatedHeight
                )

                val orientationViewLayoutParams = view.getLayoutParams() as LayoutParams

                // Width spec: match_parent gets the row width less its margins, exactly;
                // wrap_content gets the whole row width as an upper bound; a fixed width is used
                // exactly.
                orientationViewWidth = if (orientationViewLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    sizeWidth - (orientationViewLayoutParams.leftMargin + orientationViewLayoutParams.rightMargin)
                } else if (orientationViewLayoutParams.width < 0) {
                    sizeWidth
                } else {
                    val lp = orientationViewLayoutParams
                    lp.width
                }

                orientationViewHeight = if (orientationViewLayoutParams.height >= 0) {
                    orientationViewLayoutParams.height
                } else {
                    // An unbounded parent leaves non-fixed heights unspecified; otherwise the
                    // parent's height, padding included, is the upper bound.
                    if (modeHeight == MeasureSpec.UNSPECIFIED) {
                        0
                    } else {
                        sizeHeight
                    }
                }

                view.measure(
                    MeasureSpec.makeMeasureSpec(
                        orientationViewWidth,
                        if ((orientationViewLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                                    || orientationViewLayoutParams.width >= 0)
                        ) MeasureSpec.EXACTLY
                        else MeasureSpec.AT_MOST
                    ),
                    MeasureSpec.makeMeasureSpec(
                        orientationViewHeight, if ((orientationViewLayoutParams.height >= 0))
                            MeasureSpec.EXACTLY
                        else if (modeHeight == MeasureSpec.UNSPECIFIED)
                            MeasureSpec.UNSPECIFIED
                        else
                            MeasureSpec.AT_MOST
                    )
                )

                val measuredHeight = view.getMeasuredHeight()
                val measuredWidth = view.getMeasuredWidth()

                // Same wrapping rule as onLayout: with 300 px available, 250 px used and an 80 px
                // child, 330 > 300, so the open row's width and height are folded in and a new row
                // starts at 80 px.
                if ((orientationWidth + measuredWidth + orientationViewLayoutParams.leftMargin + orientationViewLayoutParams.rightMargin) > sizeWidth) {
                    /* current line view will be wrap to next line. */
                    calculatedWidth = calculatedWidth.coerceAtLeast(orientationWidth)
                    calculatedHeight += orientationHeight

                    orientationHeight =
                        (measuredHeight + orientationViewLayoutParams.topMargin + orientationViewLayoutParams.bottomMargin)
                    orientationWidth =
                        (measuredWidth + orientationViewLayoutParams.leftMargin + orientationViewLayoutParams.rightMargin)
                } else { /* Save to current line. */
                    orientationHeight = orientationHeight.coerceAtLeast(
                        measuredHeight + orientationViewLayoutParams.topMargin + orientationViewLayoutParams.bottomMargin
                    )
                    orientationWidth += measuredWidth + orientationViewLayoutParams.leftMargin + orientationViewLayoutParams.rightMargin
                }

                if (isVerticalOrientation) {
                    calculatedWidth = calculatedWidth.coerceAtLeast(orientationWidth)
                    calculatedHeight += orientationHeight
                }
            }
        }

        // Handle the value of calculatedWidth and calculatedHeight based on the width and height measured.
        calculatedWidth += (paddingLeft + paddingRight)


        // An exact spec is taken as is; under at-most or unspecified specs the computed content
        // size is reported, even when it is beyond an at-most limit.
        setMeasuredDimension(
            when (modeWidth) {
                MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
                else -> calculatedWidth
            },
            when (modeHeight) {
                MeasureSpec.EXACTLY -> sizeHeight
                else -> calculatedHeight
            }
        )
    }

    /**
     * Margin layout params plus a per-child gravity that only sets the child's vertical place
     * within its row.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(
            c: Context,
            attrs: AttributeSet
        ) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, ComponentFactory.FlowLayout_Layout)
            try {
                this.gravity = a.getInt(
                    ComponentFactory.FlowLayout_Layout_android_layout_gravity, -1
                )
            } finally {
                a.recycle()
            }
        }

        /**
         * -1 means unset; the private setter leaves the XML constructor as the only place it is
         * assigned, so params built from sizes or from other params keep -1.
         */
        var gravity: Int = -1
            private set

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /**
     * Accepts a generic AttributeSet and returns a FlowLayout.LayoutParams instance
     * whose margins and gravity will be set according to the specified attributes.
     * @param attrs the attributes to build the FlowLayout.LayoutParams from
     * @return a set of layout params with the fields requested by attrs set accordingly
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = LayoutParams(getContext(), attrs)

    /**
     * Holds the container gravity; its horizontal part positions each row and its vertical part
     * shifts the whole block of rows.
     */
    var gravity: Int
        get() = mGravity
        /**
         * Sets the gravity of the lines, defaulting a missing horizontal part
         * to start and a missing vertical part to top.
         * @param g the gravity to apply
         */
        set(g) {
            var g = g
            // A value equal to the stored one is skipped, so no extra layout is requested.
            if (mGravity != g) {
                if ((g and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) g =
                    g or Gravity.START
                if ((g and Gravity.VERTICAL_GRAVITY_MASK) == 0) g = g or Gravity.TOP
                mGravity = g
                requestLayout()
            }
        }
}
