/*
 * Declares the view fields and factory methods for the choose-app fragment layout. inflate creates
 * the view tree and its binding together, while bind attaches a binding to a tree that is already
 * inflated. Both route through ViewDataBinding with the fragment_choose_app layout id, and a
 * subclass supplies the setter for the add-user view model.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentChooseAppBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView done;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    /**
     * Written only through the subclass setter; getAddUserViewModel returns null until that setter
     * has run.
     */
    @Bindable
    protected com.zoho.zohoone.lightuser.AddUserViewModel mAddUserViewModel;

    /**
     * Each view reference is stored once here and never reassigned; _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected FragmentChooseAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , android.widget.TextView done
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout toolbar
        , android.widget.TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.done = done;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setAddUserViewModel(@Nullable com.zoho.zohoone.lightuser.AddUserViewModel addUserViewModel);
    @Nullable
    public com.zoho.zohoone.lightuser.AddUserViewModel getAddUserViewModel() {
        return mAddUserViewModel;
    }

    @NonNull
    public static FragmentChooseAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fill in DataBindingUtil's default one and delegate to
        // the deprecated variants.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChooseAppBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new tree comes
        // back unattached; a null root supplies none.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zoho.zohoone.R.layout.fragment_choose_app, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentChooseAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Works like passing a null parent with attachToRoot false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zoho.zohoone.R.layout.fragment_choose_app, null, false, component);
    }

    public static FragmentChooseAppBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_choose_app.
        return (FragmentChooseAppBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.zoho.zohoone.R.layout.fragment_choose_app);
    }
}
