/*
 * Binds the wide-screen variant of the user detail layout, which has no iv_dep view. The
 * constructor maps the tree into 22 slots and passes null for ivDep. The view model is only
 * stored, and executeBindings just clears the dirty flags.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class ActivityUserDetailNewBindingSw600dpImpl extends ActivityUserDetailNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Without iv_dep, the ids from tv_department_name on sit one slot lower than in the
        // default binding, so tv_department_name is 8 and add is 21.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.inner_toolbar, 2);
        sViewsWithIds.put(R.id.user_detail_image_layout, 3);
        sViewsWithIds.put(R.id.user_detail_image, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.department_layout_outer, 6);
        sViewsWithIds.put(R.id.department_layout, 7);
        sViewsWithIds.put(R.id.tv_department_name, 8);
        sViewsWithIds.put(R.id.statusLine, 9);
        sViewsWithIds.put(R.id.user_status, 10);
        sViewsWithIds.put(R.id.statusLine2, 11);
        sViewsWithIds.put(R.id.owner, 12);
        sViewsWithIds.put(R.id.user_email, 13);
        sViewsWithIds.put(R.id.status_layout, 14);
        sViewsWithIds.put(R.id.custom_button_view, 15);
        sViewsWithIds.put(R.id.horizontal_progress, 16);
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.tab_title, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
        sViewsWithIds.put(R.id.add, 21);
    }
    /**
     * Pending from the start; the constructor's invalidateAll narrows it to 0x2, and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserDetailNewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus 21 views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailNewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, and null in the ivDep position, the field the base class marks
        // nullable.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zoho.zohoone.v4.util.CustomButtonView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // The root is the only view with a layout tag to clear.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the pass does nothing but clear it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero only until the next executeBindings resets the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12, the viewmodel, is accepted; anything else returns false, and a value of the
        // wrong type fails the cast.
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
        // Just stores the model for getViewmodel; no bit is set and no rebind requested, since
        // nothing in this layout reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock so hasPendingBindings reports false after each pass.
            mDirtyFlags = 0;
        }
    }
}
