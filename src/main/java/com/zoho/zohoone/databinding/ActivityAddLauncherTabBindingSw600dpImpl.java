/*
 * Fills the add-launcher-tab binding for the sw600dp layout variant. That variant has no
 * toolbar_title view, so toolbarTitle is set to null and the other views sit one slot lower.
 * mapBindings fills an 11-slot array from sViewsWithIds, and the private constructor casts those
 * slots into the base-class fields. The root LinearLayout is in slot 0. mDirtyFlags is set by
 * invalidateAll during construction and cleared by executeBindings. setVariable sends id 1 to
 * setAddTab, which only stores the model.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class ActivityAddLauncherTabBindingSw600dpImpl extends ActivityAddLauncherTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lacks the toolbar_title entry of the default variant, so done is in slot 3 here rather
        // than 4. The later views shift the same way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.done, 3);
        sViewsWithIds.put(R.id.ed_parent, 4);
        sViewsWithIds.put(R.id.ed_label, 5);
        sViewsWithIds.put(R.id.et_tab_name, 6);
        sViewsWithIds.put(R.id.apps_layout, 7);
        sViewsWithIds.put(R.id.rv_choose_apps, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.iv_empty, 10);
    }

    public ActivityAddLauncherTabBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: ten id-mapped views in slots 1 to 10, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddLauncherTabBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes here differ from the default variant. For example, etTabName is read
        // from slot 6 instead of 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.zoho.zohoone.views.EditTextWithClearButton) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) null
            );
        // Clears the layout tag once mapBindings has read it, before setRootTag stores this
        // binding on the root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2 rather than adding it, so any nonzero result counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result stays true only for id 1, and every other id yields false.
        boolean variableSet = true;
        // 1 is the id of the addTab variable
        if (1 == variableId) {
            // Passing a value that is not an AddLauncherTabViewModel for id 1 fails at this cast.
            setAddTab((com.zoho.zohoone.launcher.AddLauncherTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddTab(@Nullable com.zoho.zohoone.launcher.AddLauncherTabViewModel AddTab) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mAddTab = AddTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags is all this does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
