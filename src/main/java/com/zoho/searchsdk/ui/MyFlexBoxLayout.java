/*
 * Lays out a text view and a second view so that the second sits at the bottom-right corner,
 * either after the text's last line when it fits or on an extra row below. The children are found
 * by ids from XML attributes when the view is attached. onMeasure picks the container size from
 * the text's line count and last-line width and stores the second view's size, and onLayout then
 * pins the text top-left and the second view bottom-right.
 */
package com.zoho.searchsdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.searchsdk.R;

import java.text.Bidi;

public class MyFlexBoxLayout extends RelativeLayout {

    /**
     * Kept from the two-argument constructor until attach, then recycled; with the one-argument
     * constructor it is null, the lookup throws and is ignored, and both children stay null, so
     * only RelativeLayout's own measuring and layout run.
     */
    private TypedArray styledAttributes;
    private View viewPartSlave;
    private TextView viewPartMain;
    /**
     * The second view's size including margins, set by onMeasure and used by onLayout.
     */
    private int viewPartSlaveWidth;
    private int viewPartSlaveHeight;
    /**
     * -1 means unset, and only then is the XML attribute read, so a value set before attach wins;
     * 1 sizes to content, 0 uses the capped width.
     */
    private int viewPartParentWrap = -1;
    private int maxWidth = MyFlexBoxLayout.dpToPx(266);
    /**
     * Truncates, e.g. 266dp at density 2.75 gives 731px.
     */
    public static int dpToPx(final int dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }
    private boolean allowCustomMeasure = true;
    public MyFlexBoxLayout(Context context) {
        super(context);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            viewPartMain = findViewById(styledAttributes.getResourceId(R.styleable.MyFlexBoxLayout_viewPartMain, View.NO_ID));
            viewPartSlave = findViewById(styledAttributes.getResourceId(R.styleable.MyFlexBoxLayout_viewPartSlave, View.NO_ID));
            if (viewPartParentWrap == -1){
                viewPartParentWrap = styledAttributes.getBoolean(R.styleable.MyFlexBoxLayout_viewPartParentWrap,false)?1:0;
            }
            // A later reattach throws on the null array before any field changes, so the views
            // found the first time are kept.
            styledAttributes.recycle();
            styledAttributes = null;
        } catch(Exception ignored) {}
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (viewPartMain != null && viewPartSlave != null){
            viewPartMain.layout(getPaddingLeft(), getPaddingTop(), viewPartMain.getWidth() + getPaddingLeft(), viewPartMain.getHeight() + getPaddingTop());
            // Replaces RelativeLayout's placement of the second view, using the sizes saved by the
            // last custom measure.
            viewPartSlave.layout((r - l) - viewPartSlaveWidth - getPaddingRight(), (b - t) - getPaddingBottom() - viewPartSlaveHeight, (r - l) - getPaddingRight(), (b - t) - getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because the custom sizing reads their measured sizes and the
        // text's line layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (viewPartMain != null && viewPartSlave != null && widthSize > 0 && allowCustomMeasure){
            RelativeLayout.LayoutParams vpmLP = (RelativeLayout.LayoutParams) viewPartMain.getLayoutParams();
            RelativeLayout.LayoutParams vpsLP = (RelativeLayout.LayoutParams) viewPartSlave.getLayoutParams();
            int widthSizeNoPadding = widthSize - getPaddingLeft() - getPaddingRight();
            int vpmWidth = viewPartMain.getMeasuredWidth() + vpmLP.leftMargin + vpmLP.rightMargin;
            int vpmHeight = viewPartMain.getMeasuredHeight() + vpmLP.topMargin + vpmLP.bottomMargin;
            // If the text has any right-to-left content, the else branch puts the second view on
            // its own row.
            Bidi viewPartMainBidi = new Bidi(viewPartMain.getText().toString() , Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            viewPartSlaveWidth = viewPartSlave.getMeasuredWidth() + vpsLP.leftMargin + vpsLP.rightMargin;
            int maxWidth = this.maxWidth- dpToPx(24);
            viewPartSlaveHeight = viewPartSlave.getMeasuredHeight() + vpsLP.topMargin + vpsLP.bottomMargin;
            int lineCount = viewPartMain.getLineCount();
            float horizontalLayoutWidth = lineCount > 0 ? viewPartMain.getLayout().getLineWidth(lineCount - 1) : 0f;
            int layoutWidth = getPaddingLeft() + getPaddingRight();
            int layoutHeight = getPaddingTop() + getPaddingBottom();
            if (viewPartMainBidi.isLeftToRight()) {
                // e.g. a 120px last line plus a 60px second view is under a 300px-wide text, so
                // the second view fits inside the text's box and adds no size.
                if (lineCount > 1 && horizontalLayoutWidth + viewPartSlaveWidth < viewPartMain.getMeasuredWidth()) {
                    layoutWidth += vpmWidth;
                    layoutHeight += vpmHeight;
                }
                else if (lineCount > 1 && horizontalLayoutWidth + viewPartSlaveWidth > widthSizeNoPadding) {
                    layoutWidth += vpmWidth;
                    layoutHeight += vpmHeight + viewPartSlaveHeight;
                }
                else if (lineCount == 1 && vpmWidth >= widthSizeNoPadding) {
                    // A single line that fills the width pushes the second view below it, and the
                    // width is the larger of the two.
                    layoutWidth += Math.max(vpmWidth, viewPartSlaveWidth);
                    layoutHeight += vpmHeight + viewPartSlaveHeight;
                }
                else {
                    if (viewPartParentWrap == 1){
                        if (lineCount == 1 && vpmWidth + viewPartSlaveWidth > widthSizeNoPadding) {
                            layoutWidth += Math.max(vpmWidth, viewPartSlaveWidth);
                            layoutHeight += vpmHeight + viewPartSlaveHeight;
                        }
                        else if (vpmWidth + viewPartSlaveWidth > widthSizeNoPadding) {
                            layoutWidth = layoutWidth + maxWidth;
                            layoutHeight += vpmHeight;
                        }
                        else {
                            layoutWidth = layoutWidth + vpmWidth + viewPartSlaveWidth;
                            layoutHeight += vpmHeight;
                        }
                    }
                    else {
                        // The padding added earlier cancels out, so the width is the smaller of
                        // the reduced cap and the available width, e.g. 731px less 66px (24dp at
                        // density 2.75) gives 665px, and against 600px available the total is
                        // 600px.
                        layoutWidth = layoutWidth + ((maxWidth > widthSizeNoPadding ? widthSizeNoPadding : maxWidth) - getPaddingLeft() - getPaddingRight());
                        if (lineCount == 1 && vpmWidth + viewPartSlaveWidth > widthSizeNoPadding) {
                            layoutHeight += vpmHeight + viewPartSlaveHeight;
                        }
                        else {
                            layoutHeight += vpmHeight;
                        }
                    }
                }
            }
            else {
                layoutWidth += vpmWidth;
                layoutHeight += vpmHeight + viewPartSlaveHeight;
            }
            setMeasuredDimension(layoutWidth, layoutHeight);
            // Measures the children again with exact specs for the chosen size, and RelativeLayout
            // sets the measured dimension once more from these specs.
            super.onMeasure(MeasureSpec.makeMeasureSpec(layoutWidth ,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(layoutHeight ,MeasureSpec.EXACTLY));
        }
    }

    public MyFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyFlexBoxLayout,0,0);
    }

    public void setAllowCustomMeasure(boolean allow){
        allowCustomMeasure = allow;
    }
    public void setMaxWidth(int maxWidth){
        this.maxWidth = maxWidth;
        requestLayout();
        invalidate();
    }
    public void setViewPartParentWrap(boolean viewPartParentWrap){
        this.viewPartParentWrap = viewPartParentWrap?1:0;
        requestLayout();
        invalidate();
    }
}
