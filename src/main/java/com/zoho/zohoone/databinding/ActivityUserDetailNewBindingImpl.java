/*
 * Binds the default user detail layout. None of its views shows a bound value, so executeBindings
 * only clears the dirty flags. The constructor maps the tree into 23 slots, with the root at 0 and
 * 22 id-only views at 1 to 22. It ends with invalidateAll, which marks one bit dirty and requests
 * a pass that clears it. The view model is stored for getViewmodel but never written into any
 * view.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class ActivityUserDetailNewBindingImpl extends ActivityUserDetailNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order. iv_dep takes 8 here, so tv_department_name is 9 and add ends
        // at 22.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.inner_toolbar, 2);
        sViewsWithIds.put(R.id.user_detail_image_layout, 3);
        sViewsWithIds.put(R.id.user_detail_image, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.department_layout_outer, 6);
        sViewsWithIds.put(R.id.department_layout, 7);
        sViewsWithIds.put(R.id.iv_dep, 8);
        sViewsWithIds.put(R.id.tv_department_name, 9);
        sViewsWithIds.put(R.id.statusLine, 10);
        sViewsWithIds.put(R.id.user_status, 11);
        sViewsWithIds.put(R.id.statusLine2, 12);
        sViewsWithIds.put(R.id.owner, 13);
        sViewsWithIds.put(R.id.user_email, 14);
        sViewsWithIds.put(R.id.status_layout, 15);
        sViewsWithIds.put(R.id.custom_button_view, 16);
        sViewsWithIds.put(R.id.horizontal_progress, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.tab_title, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.add, 22);
    }
    /**
     * -1L keeps the binding pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 22 views looked up by id plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since this layout reads no LiveData or observable value.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zoho.zohoone.v4.util.CustomButtonView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // The root is the only view with a layout tag to clear; every other view was found by id.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since executeBindings has no per-bit work and just
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between a request and the next executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the viewmodel variable id; other ids return false, and a value that is not a
        // UserDetailViewModel throws ClassCastException.
        if (12 == variableId) {
            setViewmodel((com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel Viewmodel) {
        // Sets no dirty bit and requests no rebind, since no view depends on the model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false after a pass; there
            // are no view updates to make.
            mDirtyFlags = 0;
        }
    }
}
