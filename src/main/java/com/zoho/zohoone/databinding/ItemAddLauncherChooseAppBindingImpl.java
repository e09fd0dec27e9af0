/*
 * Concrete binding for item_add_launcher_choose_app that maps its six view slots, passes them to
 * ItemAddLauncherChooseAppBinding, and tracks pending rebinds with mDirtyFlags. The
 * AddLauncherTabViewModel can be set directly or through setVariable with id 1, but
 * executeBindings only clears the flags.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.AddLauncherTabViewModel;

public class ItemAddLauncherChooseAppBindingImpl extends ItemAddLauncherChooseAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 1 to 5 by id; slot 0 has no entry here and becomes appView.
        sViewsWithIds.put(R.id.circular_image, 1);
        sViewsWithIds.put(R.id.app_image, 2);
        sViewsWithIds.put(R.id.app_name, 3);
        sViewsWithIds.put(R.id.tv_tab_name, 4);
        sViewsWithIds.put(R.id.app_selected, 5);
    }

    public ItemAddLauncherChooseAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array for slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6/*count*/, sIncludes, sViewsWithIds));
    }

    private ItemAddLauncherChooseAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        // Clears the tag on appView, the view in slot 0 that has no id entry.
        this.appView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 stores the model and returns true; other ids return false and change nothing.
        // A non-null value of another type under id 1 throws ClassCastException.
        if (1 == variableId) {
            setAddTab((AddLauncherTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddTab(@Nullable AddLauncherTabViewModel AddTab) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mAddTab = AddTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags so hasPendingBindings returns false; nothing is written to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
