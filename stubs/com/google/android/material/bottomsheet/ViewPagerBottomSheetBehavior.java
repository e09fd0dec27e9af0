/*
 * Replacement for the ViewPagerBottomSheet library's behavior (no registry serves that library):
 * a BottomSheetBehavior whose nested-scrolling child is the scrolling view of the ViewPager's
 * current page, so the sheet drags with the list on the page that is shown. It lives in the
 * material package, as the library's class does, to reach BottomSheetBehavior's package members.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called after the pager changed page: the sheet scrolls with the new page's list. */
    public void updateScrollingChild() {
        if (viewRef == null) {
            return;
        }
        V sheet = viewRef.get();
        if (sheet == null) {
            return;
        }
        View child = findScrollingChild(sheet);
        nestedScrollingChildRef = child == null ? null : new WeakReference<>(child);
    }

    @Override
    View findScrollingChild(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            View page = currentPage((ViewPager) view);
            return page == null ? null : findScrollingChild(page);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View scrolling = findScrollingChild(group.getChildAt(i));
                if (scrolling != null) {
                    return scrolling;
                }
            }
        }
        return null;
    }

    /** The page the pager shows: the child whose left edge is at the pager's scroll position. */
    private static View currentPage(ViewPager pager) {
        int scrollX = pager.getScrollX();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!params.isDecor && child.getLeft() == scrollX) {
                return child;
            }
        }
        return null;
    }
}
