/*
 * Holds typed references to the views of the item_add_launcher_choose_app layout and one bindable
 * AddLauncherTabViewModel, with static factories that inflate the layout or bind an existing view.
 * The plain overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those call ViewDataBinding with R.layout.item_add_launcher_choose_app and cast the result.
 * A subclass supplies the views and implements setAddTab.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.AddLauncherTabViewModel;

/**
 * Abstract, because setAddTab has no body here and the constructor is protected.
 */
public abstract class ItemAddLauncherChooseAppBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appImage;

    @NonNull
    public final TextView appName;

    @NonNull
    public final ImageView appSelected;

    @NonNull
    public final ConstraintLayout appView;

    @NonNull
    public final ShapeableImageView circularImage;

    @NonNull
    public final TextView tvTabName;

    /**
     * Read by getAddTab and written only by a subclass's setAddTab; it stays null until set.
     */
    @Bindable
    protected AddLauncherTabViewModel mAddTab;

    /**
     * Assigns each view as given; no field is checked for null.
     */
    protected ItemAddLauncherChooseAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appImage, TextView appName, ImageView appSelected, ConstraintLayout appView, ShapeableImageView circularImage, TextView tvTabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appImage = appImage;
        this.appName = appName;
        this.appSelected = appSelected;
        this.appView = appView;
        this.circularImage = circularImage;
        this.tvTabName = tvTabName;
    }

    @NonNull
    public static ItemAddLauncherChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller attaches getRoot() where needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddLauncherChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used for layout parameters, and also as the parent of the new tree when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddLauncherChooseAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AddLauncherTabViewModel getAddTab() {
        return mAddTab;
    }

    public abstract void setAddTab(@Nullable AddLauncherTabViewModel vm);

    @Deprecated
    @NonNull
    public static ItemAddLauncherChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds only if the binding created for this layout extends this class, as
        // ItemAddLauncherChooseAppBindingImpl does.
        return (ItemAddLauncherChooseAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_add_launcher_choose_app, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAddLauncherChooseAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ItemAddLauncherChooseAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_add_launcher_choose_app, null, false, _bindingComponent);
    }

    @Deprecated
    public static ItemAddLauncherChooseAppBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated tree; the component comes first in ViewDataBinding.bind.
        return (ItemAddLauncherChooseAppBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_add_launcher_choose_app);
    }
}
