/*
 * Binds the wide-screen app-detail fragment layout to its view fields. The public constructor
 * walks the inflated tree once into a 27-slot array. The private constructor then hands each slot,
 * cast to its view type, to the parent class, and wraps slot 2, when present, in a loader binding
 * of its own. One view-model variable can be set, but executeBindings only resets the dirty flags
 * and copies nothing from it into any view.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAppDetailNewBindingSw600dpImpl extends FragmentAppDetailNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // included loader layout, absent when the layout has no view at index 2
    @Nullable
    private final com.zoho.zohoone.databinding.LottieLoaderBinding mboundView1;

    static {
        sIncludes = null;
        // Maps each layout id to its index in the bindings array. Indices 0 to 2 have no entry
        // here, yet the constructor still reads them: 0 and 1 as RelativeLayouts and 2 as the
        // loader root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zoho.zohoone.R.id.top, 3);
        sViewsWithIds.put(com.zoho.zohoone.R.id.inner_toolbar, 4);
        sViewsWithIds.put(com.zoho.zohoone.R.id.user_detail_image_layout, 5);
        sViewsWithIds.put(com.zoho.zohoone.R.id.circular_image, 6);
        sViewsWithIds.put(com.zoho.zohoone.R.id.app_image, 7);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_container, 8);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_group_1, 9);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_icon, 10);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_text, 11);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_group_2, 12);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_icon_2, 13);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hidden_app_text_2, 14);
        sViewsWithIds.put(com.zoho.zohoone.R.id.app_name, 15);
        sViewsWithIds.put(com.zoho.zohoone.R.id.UserInfoView, 16);
        sViewsWithIds.put(com.zoho.zohoone.R.id.creator_version, 17);
        sViewsWithIds.put(com.zoho.zohoone.R.id.app_desc, 18);
        sViewsWithIds.put(com.zoho.zohoone.R.id.status_layout, 19);
        sViewsWithIds.put(com.zoho.zohoone.R.id.custom_button_view, 20);
        sViewsWithIds.put(com.zoho.zohoone.R.id.horizontal_progress, 21);
        sViewsWithIds.put(com.zoho.zohoone.R.id.content, 22);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tab_title, 23);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tab_layout, 24);
        sViewsWithIds.put(com.zoho.zohoone.R.id.view_pager, 25);
        sViewsWithIds.put(com.zoho.zohoone.R.id.add, 26);
    }

    public FragmentAppDetailNewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one past the highest index in the id table (26), so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailNewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to. The casts must follow the parent constructor's parameter order exactly, or
        // views land in the wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (com.zoho.zohoone.v4.util.CustomButtonView) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        // Once the views are in the array, the tags on loading and parentLayout are cleared to
        // null.
        this.loading.setTag(null);
        this.mboundView1 = bindings[2] != null ? com.zoho.zohoone.databinding.LottieLoaderBinding.bind((android.view.View) bindings[2]) : null;
        this.parentLayout.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll comes last, so the first
        // scheduled pass sees a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags hold this object's lock, the same lock used by hasPendingBindings
        // and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, for example 0x2 right after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, cast to the detail view model. Any other id returns
        // false, and a wrong object type for id 12 throws ClassCastException.
        if (12 == variableId) {
            setViewmodel((com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel Viewmodel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since zero local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit without touching any view, so hasPendingBindings turns false
            // after each pass.
            mDirtyFlags = 0;
        }
    }
}
