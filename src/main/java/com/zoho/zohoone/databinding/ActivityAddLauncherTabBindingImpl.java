/*
 * Fills the add-launcher-tab binding for the default layout variant. sViewsWithIds gives each view
 * id a slot, and mapBindings walks the root to fill a bindings array by those slots. The private
 * constructor casts the slots into the base-class fields, with slot 0 holding the root
 * LinearLayout. One long, mDirtyFlags, records pending work. Construction sets it through
 * invalidateAll and requests a rebind, and executeBindings only clears it. setVariable sends
 * variable id 1 to setAddTab.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class ActivityAddLauncherTabBindingImpl extends ActivityAddLauncherTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the bindings[] index where mapBindings stores that view. Slot 0 is the
        // root, which is why the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.done, 4);
        sViewsWithIds.put(R.id.ed_parent, 5);
        sViewsWithIds.put(R.id.ed_label, 6);
        sViewsWithIds.put(R.id.et_tab_name, 7);
        sViewsWithIds.put(R.id.apps_layout, 8);
        sViewsWithIds.put(R.id.rv_choose_apps, 9);
        sViewsWithIds.put(R.id.empty_layout, 10);
        sViewsWithIds.put(R.id.iv_empty, 11);
    }

    public ActivityAddLauncherTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: eleven id-mapped views in slots 1 to 11, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddLauncherTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zoho.zohoone.views.EditTextWithClearButton) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag once mapBindings has read it. setRootTag then records this binding
        // on the root so later lookups on that view find it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Must run after the fields are set, because it marks the binding dirty and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so other bits set earlier are dropped. Any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings for a later frame and does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so a caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 1 is the id of the addTab variable
        if (1 == variableId) {
            // A value of the wrong type for id 1 throws ClassCastException at this cast.
            setAddTab((com.zoho.zohoone.launcher.AddLauncherTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddTab(@Nullable com.zoho.zohoone.launcher.AddLauncherTabViewModel AddTab) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mAddTab = AddTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so this only resets the flags. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
