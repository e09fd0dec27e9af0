/*
 * Finds each view of the main share layout by its slot in a bindings array and hands the views to
 * the abstract parent. A small dirty-flag word tracks whether work is pending. The layout has no
 * expressions of its own, so on rebind this binding only forwards invalidation, lifecycle owner
 * and execution to the included toolbar binding. A change reported by that child sets a flag so
 * the library schedules a rebind, and executeBindings then clears the flags and runs the child's
 * bindings.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.work.drive.kit.share.BR;
import com.zoho.work.drive.kit.share.R;

public class WdShareMainLayoutBindingImpl extends WdShareMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, numbered 0 to 17, cover the root, the tagged toolbar, the included
        // binding and fifteen views found by id.
        sIncludes = new IncludedLayouts(18);
        // The include nested in the view at slot 1 (the toolbar) is inflated from
        // wd_share_toolbar_layout. Its binding is stored at bindings[2], which the constructor
        // later passes as includeToolbarContent.
        sIncludes.setIncludes(1, 
            new String[] {"wd_share_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.wd_share_toolbar_layout});
        // Maps each view id to its slot. Slots 0 and 1 are absent because those views are found
        // through the tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.add_members_label, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.share_count_text, 7);
        sViewsWithIds.put(R.id.txt_share_member_access_label, 8);
        sViewsWithIds.put(R.id.cl_customise_access, 9);
        sViewsWithIds.put(R.id.btn_customise_action, 10);
        sViewsWithIds.put(R.id.btn_customise_remove_action, 11);
        sViewsWithIds.put(R.id.img_customize_info, 12);
        sViewsWithIds.put(R.id.share_recycler_view, 13);
        sViewsWithIds.put(R.id.btn_create_share_link, 14);
        sViewsWithIds.put(R.id.img_share_link, 15);
        sViewsWithIds.put(R.id.simple_loader_view_layout, 16);
        sViewsWithIds.put(R.id.lottie_loader_view, 17);
    }
    // bit 0: included toolbar binding changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WdShareMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills the 18-element array by tag and by
        // id. The private constructor then casts each element to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WdShareMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included toolbar binding is observed as local field
        // 0, which is what onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        this.mDirtyFlags = -1L;
        // Registers the toolbar binding as a child, so its changes reach onFieldChange and its
        // pending work can be run from here.
        setContainedBinding(this.includeToolbarContent);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        this.shareTabToolbar.setTag(null);
        setRootTag(root);
        // Narrows the -1 set above to the invalidate-all bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes run under this object's monitor, like every other read or clear of
        // mDirtyFlags in this class.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the toolbar's views.
        includeToolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if any flag is set here or if the toolbar binding still
            // has work, so a change in the child alone still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding stores no variables. It ignores the id and the value and returns true for
        // every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the toolbar binding's observation to the same lifecycle.
        includeToolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbarContent((com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbarContent(com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding IncludeToolbarContent, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0. Returning true makes the library
        // schedule a rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported meanwhile sets its bit
            // again rather than being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions at this level, the only work is running the toolbar binding's
        // pending bindings.
        executeBindingsOn(includeToolbarContent);
    }
}
