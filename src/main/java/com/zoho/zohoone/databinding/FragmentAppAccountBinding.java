/*
 * Declares the view references and a UserDetailViewModel slot for the app account fragment layout.
 * Static helpers either inflate R.layout.fragment_app_account or attach to a view that already
 * exists, and return the binding object. The non-deprecated helpers add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call ViewDataBinding's inflate and
 * bind routines.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.zohoone.R;

public abstract class FragmentAppAccountBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addApp;
    @NonNull
    public final RecyclerView appAccount;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout appAccountSwipeRefresh;
    @NonNull
    public final RelativeLayout appAccountView;
    @NonNull
    public final RelativeLayout loading;
    @NonNull
    public final com.zoho.zohoone.EmptyView noAppAccountView;
    @NonNull
    public final RelativeLayout parentLayout;
  /**
   * Subclasses write this field in setViewmodel and getViewmodel returns it; it stays null until a
   * model is set.
   */
  @Bindable
  protected com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel mViewmodel;

  /**
   * Each view is stored unchanged in the matching final field; FragmentAppAccountBindingImpl
   * passes them in this parameter order from its slot array.
   */
  protected FragmentAppAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FloatingActionButton addApp
      , RecyclerView appAccount
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout appAccountSwipeRefresh
      , RelativeLayout appAccountView
      , RelativeLayout loading
      , com.zoho.zohoone.EmptyView noAppAccountView
      , RelativeLayout parentLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addApp = addApp;
    this.appAccount = appAccount;
    this.appAccountSwipeRefresh = appAccountSwipeRefresh;
    this.appAccountView = appAccountView;
    this.loading = loading;
    this.noAppAccountView = noAppAccountView;
    this.parentLayout = parentLayout;
  }

  public abstract void setViewmodel(@Nullable com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel Viewmodel);

  @Nullable
  public com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAppAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached, and the caller must add it to a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding for a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAppAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so a binding of another class for this layout would throw
    // ClassCastException.
    return ((FragmentAppAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_account, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static FragmentAppAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((FragmentAppAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_account, null, false, component));
  }

  @Deprecated
  public static FragmentAppAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which binding to create for the given view; the
    // same cast applies.
    return (FragmentAppAccountBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_account);
  }
}
