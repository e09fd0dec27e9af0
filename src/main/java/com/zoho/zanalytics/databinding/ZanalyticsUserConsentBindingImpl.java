/*
 * Concrete binding for the user consent layout. It maps the inflated views by array index, tracks
 * pending work in a bit mask of dirty flags, and in executeBindings copies the model's logo and
 * consent drawables into the two ImageViews. Bit 0x1 marks a new dialogVar and bit 0x2 marks a
 * full invalidation. setDialogVar and invalidateAll set bits and request a rebind, and
 * executeBindings reads and clears the mask under the object's lock.
 */
package com.zoho.zanalytics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.BR;
import com.zoho.zanalytics.R;

public class ZanalyticsUserConsentBindingImpl extends ZanalyticsUserConsentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots 3, 4 and 5 to the title, description and review button ids. Slots 0 to
        // 2 hold the root ScrollView and the two images, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_consent_title, 3);
        sViewsWithIds.put(R.id.user_consent_description, 4);
        sViewsWithIds.put(R.id.review_action, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ZanalyticsUserConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each mapped view at indexes 0 through
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ZanalyticsUserConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The indexes must
        // match the superclass parameter order: slot 2 is the logo, slot 1 the privacy image, 5
        // the button, 4 the description and 3 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the root and both image views after they have been mapped. setRootTag
        // then associates the root view with this binding.
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyImage.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the images are bound even if setDialogVar is never called.
        // With a null model, that pass sets both drawables to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough to bind everything, because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Returns false for any variable id other than dialogVar, so the runtime can tell this
        // binding does not hold that variable.
        if (BR.dialogVar == variableId) {
            setDialogVar((com.zoho.zanalytics.UserConsentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogVar(@Nullable com.zoho.zanalytics.UserConsentModel DialogVar) {
        this.mDialogVar = DialogVar;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogVar);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setDialogVar that lands after this point sets its
            // bit again and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zoho.zanalytics.UserConsentModel dialogVar = mDialogVar;
        android.graphics.drawable.Drawable dialogVarConsentImage = null;
        android.graphics.drawable.Drawable dialogVarLogoImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the model is null, both drawables stay null and the two images are cleared.
                if (dialogVar != null) {
                    // read dialogVar.consentImage
                    dialogVarConsentImage = dialogVar.getConsentImage();
                    // read dialogVar.logoImage
                    dialogVarLogoImage = dialogVar.getLogoImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logoImage, dialogVarLogoImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.privacyImage, dialogVarConsentImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogVar
        flag 1 (0x2L): null
    flag mapping end*/
}
