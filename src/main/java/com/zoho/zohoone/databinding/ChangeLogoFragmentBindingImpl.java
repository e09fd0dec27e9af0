/*
 * Concrete binding for change_logo_fragment that looks up its sixteen views once and then has
 * nothing to update on a rebind, because executeBindings only clears the dirty flags. The public
 * constructor runs mapBindings over the root using sViewsWithIds. The private constructor then
 * casts each array slot to the field type the parent expects. The view model reference is stored
 * on request, but no code here reads it, and no LiveData or observable field is registered.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class ChangeLogoFragmentBindingImpl extends ChangeLogoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 has no entry, and the
        // private constructor reads it as parentLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.group_image_layout, 5);
        sViewsWithIds.put(R.id.circular_image, 6);
        sViewsWithIds.put(R.id.iv_app_image, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.app_name, 9);
        sViewsWithIds.put(R.id.color_picker_layout, 10);
        sViewsWithIds.put(R.id.color_picker, 11);
        sViewsWithIds.put(R.id.grid_layout, 12);
        sViewsWithIds.put(R.id.choose_icon, 13);
        sViewsWithIds.put(R.id.grid_view, 14);
        sViewsWithIds.put(R.id.update, 15);
    }

    public ChangeLogoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 to 15, one per view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChangeLogoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this layout is observed. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.zoho.zohoone.views.colorpicker.ColorPickerview) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.GridView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single invalidate-all bit before scheduling
                // a rebind.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false to tell the caller the
        // variable is not part of this layout. A value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setCustomAppViewModel((com.zoho.zohoone.apps.appsviewmodel.CustomAppChangeLogoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomAppViewModel(@Nullable com.zoho.zohoone.apps.appsviewmodel.CustomAppChangeLogoViewModel CustomAppViewModel) {
        // Only stores the reference: no dirty flag is set and no rebind is requested, and
        // executeBindings reads nothing from the model.
        this.mCustomAppViewModel = CustomAppViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views; clearing the flags is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
