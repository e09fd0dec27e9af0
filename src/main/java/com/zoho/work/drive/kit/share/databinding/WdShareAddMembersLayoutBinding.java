/*
 * Declares the add-members share screen's views as public final fields plus a bindable view model
 * slot, and leaves setViewModel to a subclass. Every static inflate and bind helper goes through
 * ViewDataBinding with the wd_share_add_members_layout resource. When no component is given, they
 * use DataBindingUtil's default component. Callers get an instance from one of these helpers, set
 * the view model, and read views straight from the fields.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.contactchips.xml.ChipsView;
import com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding;
import com.zoho.work.drive.kit.share.R;
import com.zoho.work.drive.kit.share.addmember.ShareAddMemberViewModel;

public abstract class WdShareAddMembersLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ChipsView addMembersChip;

    @NonNull
    public final View addMembersDivider;

    @NonNull
    public final ProgressBar addMembersProgressBar;

    @NonNull
    public final TextInputEditText addMessageEditText;

    @NonNull
    public final TextInputLayout addMessageInputLayout;

    /**
     * Holds the nested binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final WdShareToolbarLayoutBinding layoutToolbar;

    /**
     * Although the name suggests the loader binding, this is a RelativeLayout; the included
     * loader's binding is loaderAnimationView.
     */
    @NonNull
    public final RelativeLayout loader;

    @NonNull
    public final WdSimpleLoaderLayoutBinding loaderAnimationView;

    @NonNull
    public final ConstraintLayout memberRoleLayout;

    @NonNull
    public final MaterialTextView memberRoleTxt;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final MaterialTextView shareAccessLevelTxt;

    @NonNull
    public final AppBarLayout shareAddMemberLayoutAppbar;

    @NonNull
    public final MaterialToolbar shareTabToolbar;

    /**
     * Stays null until a subclass assigns it; getViewModel returns whatever is stored here,
     * including null.
     */
    @Bindable
    protected ShareAddMemberViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed local fields the subclass tracks;
     * the views arrive already cast by the caller.
     */
    protected WdShareAddMembersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChipsView addMembersChip, View addMembersDivider, ProgressBar addMembersProgressBar,
        TextInputEditText addMessageEditText, TextInputLayout addMessageInputLayout,
        WdShareToolbarLayoutBinding layoutToolbar, RelativeLayout loader,
        WdSimpleLoaderLayoutBinding loaderAnimationView, ConstraintLayout memberRoleLayout,
        MaterialTextView memberRoleTxt, SwitchCompat notifySwitch, MaterialTextView shareAccessLevelTxt,
        AppBarLayout shareAddMemberLayoutAppbar, MaterialToolbar shareTabToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMembersChip = addMembersChip;
        this.addMembersDivider = addMembersDivider;
        this.addMembersProgressBar = addMembersProgressBar;
        this.addMessageEditText = addMessageEditText;
        this.addMessageInputLayout = addMessageInputLayout;
        this.layoutToolbar = layoutToolbar;
        this.loader = loader;
        this.loaderAnimationView = loaderAnimationView;
        this.memberRoleLayout = memberRoleLayout;
        this.memberRoleTxt = memberRoleTxt;
        this.notifySwitch = notifySwitch;
        this.shareAccessLevelTxt = shareAccessLevelTxt;
        this.shareAddMemberLayoutAppbar = shareAddMemberLayoutAppbar;
        this.shareTabToolbar = shareTabToolbar;
    }

    /**
     * Abstract; getViewModel below only reads mViewModel, so storing the model there is left to
     * the implementation.
     */
    public abstract void setViewModel(@Nullable ShareAddMemberViewModel viewModel);

    @Nullable
    public ShareAddMemberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WdShareAddMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params are applied
     * to the root.
     */
    @NonNull
    public static WdShareAddMembersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WdShareAddMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding class registered for this
        // layout id.
        return (WdShareAddMembersLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_add_members_layout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static WdShareAddMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WdShareAddMembersLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_add_members_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * Expects view to be the root of a view tree inflated from wd_share_add_members_layout; the
     * result is cast to this type.
     */
    public static WdShareAddMembersLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WdShareAddMembersLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WdShareAddMembersLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.wd_share_add_members_layout);
    }
}
