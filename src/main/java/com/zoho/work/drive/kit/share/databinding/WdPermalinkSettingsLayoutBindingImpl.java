/*
 * Binds the permalink settings screen's views to fields and keeps two nested layout bindings, a
 * toolbar and a loader, in step with it. The static tables tell mapBindings which array slot each
 * view lands in. The constructor hands those slots to the parent class and then schedules the
 * first rebind. executeBindings evaluates no expressions of its own; it clears the dirty-flag word
 * and runs the two child bindings. Loader changes set bit 0x1, invalidateAll sets bit 0x2, and
 * every read or write of the flags happens under this object's lock.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.work.drive.kit.core.ui.resources.R;
import com.zoho.work.drive.kit.share.BR;

public class WdPermalinkSettingsLayoutBindingImpl extends WdPermalinkSettingsLayoutBinding  {

    /**
     * Sized 57 to match the slot count passed to mapBindings; each entry records which slot holds
     * an included layout's parent and which slot receives that layout's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // Slot 1, the CoordinatorLayout in the constructor's casts, hosts the simple loader
        // include, whose binding is stored in slot 4 and later read as loader.
        sIncludes.setIncludes(1
            , new String[] {"wd_simple_loader_layout"}
            , new int[] {4}
            , new int[] {R.layout.wd_simple_loader_layout});
        // Slot 2, the MaterialToolbar in the constructor's casts, hosts the share toolbar include,
        // whose binding goes to slot 3 and ends up in toolbarBinding.
        sIncludes.setIncludes(2, 
            new String[]{"wd_share_toolbar_layout"},
            new int[]{3},
            new int[]{com.zoho.work.drive.kit.share.R.layout.wd_share_toolbar_layout});
        // Maps view ids to fixed slots 5 to 56. A slot number changed here must also change in the
        // constructor's bindings index, or the cast there picks up the wrong view or fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.permalink_settings_layout, 5);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.new_link_layout, 6);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_link, 7);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_link_txt, 8);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.view, 9);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_settings, 10);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.ll_share_settings_label, 11);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_team_folder_layout, 12);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_folder_btn, 13);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_tf_team_header_txt, 14);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.sharetf_team_desc_txt, 15);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_member_team_layout, 16);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_share_options_layout, 17);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_permission_txt, 18);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_member_permission_btn, 19);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_member_date_layout, 20);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_member_date_txt, 21);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_member_expiry_switch, 22);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_team_layout, 23);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_member_btn, 24);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_member_team_header_txt, 25);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_member_team_desc_txt, 26);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_member_org_layout, 27);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_share_options_layout, 28);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_permission_txt, 29);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_member_permission_btn, 30);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_member_date_layout, 31);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_member_date_txt, 32);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_member_expiry_switch, 33);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_org_layout, 34);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.org_member_btn, 35);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_member_org_header_txt, 36);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_member_org_desc_txt, 37);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet, 38);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet_btn, 39);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet_container, 40);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet_txt, 41);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.anyone_on_internet_desc_txt, 42);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet_permission_layout, 43);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.anyone_on_internet_permission_access_txt, 44);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet_permission_btn, 45);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.any_one_on_internet_disable_txt, 46);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.internet_share_layout, 47);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.internet_share_options_layout, 48);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_permission_btn, 49);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_date_txt, 50);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_expiry_switch, 51);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.internet_share_child_layout, 52);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.internet_member_btn, 53);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.internet_share_text, 54);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.internet_share_header_text, 55);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.view4, 56);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Holds the toolbar include's binding from slot 3 so this class can pass invalidation, pending
     * checks, the lifecycle owner and execution on to it.
     */
    @Nullable
    private final WdShareToolbarLayoutBinding toolbarBinding;

    /**
     * mapBindings walks root once and fills a 57-element array using sIncludes and sViewsWithIds;
     * the private constructor then casts entries out of that array.
     */
    public WdPermalinkSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observed local field, id 0, which onFieldChange treats as
     * the loader binding. Each cast depends on the static slot numbers; for example, bindings[39]
     * is the view registered for any_one_on_internet_btn and is cast to RadioButton.
     */
    private WdPermalinkSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[46]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (android.widget.RadioButton) bindings[53]
            , (android.widget.RelativeLayout) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[54]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (androidx.appcompat.widget.SwitchCompat) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[49]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.divider.MaterialDivider) bindings[9]
            , (com.google.android.material.divider.MaterialDivider) bindings[56]
            );
        // Registers the loader as a child binding so its changes reach onFieldChange; loader was
        // assigned by the super constructor from slot 4, so this has to follow the super call.
        this.setContainedBinding(this.loader);
        // Slot 0 holds the layout's root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the tag is
        // free for other use.
        this.rootLayout.setTag(null);
        // Slot 3 was filled with the toolbar include's binding, as declared in sIncludes.
        this.toolbarBinding = (com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding) bindings[3];
        this.setContainedBinding(this.toolbarBinding);
        this.parentLayout.setTag(null);
        this.shareTabToolbar.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Schedules the first rebind and replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 instead of OR-ing it in, so any bits already pending are replaced. The
     * children keep their own flags, so each is invalidated separately before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either child has work queued. The local flags are read under
     * the lock; the children are asked afterwards, outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for every id; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner to both child bindings as well, so all three follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the loader registered in the constructor. Any other id returns false,
     * telling the base class that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoader((com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
     * changes to single properties of the loader return false.
     */
    private boolean onChangeLoader(com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding LoaderObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the children run, so a change that arrives during the pass sets
     * fresh bits and causes another rebind. This layout binds no expressions itself, so the pass
     * only runs the toolbar and loader bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(loader);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loader
        flag 1 (0x2L): null
    flag mapping end*/
}
