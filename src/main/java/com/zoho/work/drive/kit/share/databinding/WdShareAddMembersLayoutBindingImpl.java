/*
 * Binds the add-members screen layout to a ShareAddMemberViewModel and keeps the message edit text
 * and the view model's observable message in step in both directions. The static tables tell
 * mapBindings where each view and included layout lands in a 15-slot array, which the private
 * constructor hands to the base class. Every change is recorded as a bit in mDirtyFlags:
 * setViewModel sets 0x8, observed-field changes set 0x1, 0x2 or 0x4, and invalidateAll resets to
 * 0x10. requestRebind then schedules executeBindings, which snapshots and clears the bits, pushes
 * values to the views and runs the two nested bindings. Text the user types flows back through the
 * inverse listener into viewModel.message.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.work.drive.kit.share.BR;

public class WdShareAddMembersLayoutBindingImpl extends WdShareAddMembersLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 15 binding slots; slot 1 holds the included toolbar layout, whose own
        // binding is stored in slot 4, and slot 3 holds the included loader, whose binding goes in
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"wd_share_toolbar_layout"},
            new int[] {4},
            new int[] {com.zoho.work.drive.kit.share.R.layout.wd_share_toolbar_layout});
        sIncludes.setIncludes(3, 
            new String[] {"wd_simple_loader_layout"},
            new int[] {5},
            new int[] {com.zoho.work.drive.kit.core.ui.resources.R.layout.wd_simple_loader_layout});
        // Maps each view id to its slot so the constructor can read it back by index; slots 0 to 3
        // are absent here because they hold the root, toolbar, edit text and loader container,
        // which the constructor later clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_add_member_layout_appbar, 6);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.add_members_progress_bar, 7);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.add_members_chip, 8);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.add_members_divider, 9);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.member_role_layout, 10);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_access_level_txt, 11);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.member_role_txt, 12);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.add_message_input_layout, 13);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.notify_switch, 14);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addMessageEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text changes: it reads the current text and writes it into
        // viewModel.message, so the field drives the model as well as the other way round.
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            //         is viewModel.getMessage().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addMessageEditText);
            // localize variables for thread safety
            // viewModel
            com.zoho.work.drive.kit.share.addmember.ShareAddMemberViewModel viewModel = mViewModel;
            // viewModel.message
            androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound yet, or a view model whose message field is null, the typed
            // text is dropped and nothing is stored.
            if (viewModelJavaLangObjectNull) {



                viewModelMessage = viewModel.getMessage();

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    viewModelMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x10; bits are 0x1 loader binding, 0x2 message field, 0x4 toolbar binding, 0x8 view model,
     * 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    // bindings
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 15-entry array using sIncludes and sViewsWithIds
     * before the private constructor casts each slot.
     */
    public WdShareAddMembersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WdShareAddMembersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed local fields, matching ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.zoho.contactchips.xml.ChipsView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.addMessageEditText.setTag(null);
        // Registers the included toolbar binding as a child so it is tied to this binding; the
        // loader binding is registered the same way below.
        setContainedBinding(this.layoutToolbar);
        this.loader.setTag(null);
        setContainedBinding(this.loaderAnimationView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareTabToolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the text and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because mDirtyFlags is also read and cleared inside executeBindings and written
        // by the change handlers.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Nested bindings are invalidated too, because executeBindings only runs them and does not
        // mark them dirty.
        layoutToolbar.invalidateAll();
        loaderAnimationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set, or if either nested binding still has work
        // queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (loaderAnimationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not consumed here.
        if (BR.viewModel == variableId) {
            setViewModel((com.zoho.work.drive.kit.share.addmember.ShareAddMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.work.drive.kit.share.addmember.ShareAddMemberViewModel ViewModel) {
        // Stored before the 0x8 bit is set, so the next executeBindings reads the new model; the
        // assignment itself sits outside the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        loaderAnimationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the indexes passed to updateRegistration; 1 is the message field registered in
        // executeBindings, 0 and 2 are the loader and toolbar bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderAnimationView((com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderAnimationView(com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding LoaderAnimationView, int fieldId) {
        // Only a whole-object change counts; any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during this pass land in
        // the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        com.zoho.work.drive.kit.share.addmember.ShareAddMemberViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

        // 0x1a is 0x10 | 0x8 | 0x2, so the message is re-read on a full refresh, a new view model
        // or a change to the message field; setViewModel alone gives 0x8 & 0x1a = 0x8, which
        // enters this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Moves the listener for local field 1 to the current message field; a null field
                // unregisters it, so an old view model's message stops triggering rebinds.
                updateRegistration(1, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Sets the text to null when no message is available; TextViewBindingAdapter.setText
            // returns early when the contents are unchanged, which stops the inverse listener and
            // this call from feeding each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addMessageEditText, viewModelMessageGet);
        }
        // The watcher is installed only on a full refresh (0x10), so setViewModel alone (0x8) does
        // not add it again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addMessageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addMessageEditTextandroidTextAttrChanged);
        }
        // Children are rebound last, after this binding's own views are updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderAnimationView);
    }
}
