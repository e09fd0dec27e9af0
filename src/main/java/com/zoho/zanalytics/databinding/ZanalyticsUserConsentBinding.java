/*
 * Abstract data-binding class for the user consent layout. It holds typed references to the
 * layout's two images, the review button and the title and description text, plus the bound
 * UserConsentModel. Every static inflate and bind overload goes to ViewDataBinding's
 * inflateInternal or bind with the zanalytics_user_consent layout id. Overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass supplies setDialogVar
 * and the code that pushes the model into the views.
 */
package com.zoho.zanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.R;
import com.zoho.zanalytics.UserConsentModel;

public abstract class ZanalyticsUserConsentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView privacyImage;

  @NonNull
  public final Button reviewAction;

  @NonNull
  public final TextView userConsentDescription;

  @NonNull
  public final TextView userConsentTitle;

  /**
   * Written through the subclass's setDialogVar; getDialogVar returns it as is, which is null
   * until a model has been set.
   */
  @Bindable
  protected UserConsentModel mDialogVar;

  protected ZanalyticsUserConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageView privacyImage, Button reviewAction,
      TextView userConsentDescription, TextView userConsentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.privacyImage = privacyImage;
    this.reviewAction = reviewAction;
    this.userConsentDescription = userConsentDescription;
    this.userConsentTitle = userConsentTitle;
  }

  /**
   * Implementations store the model in mDialogVar and schedule a rebind so the views pick up its
   * drawables.
   */
  public abstract void setDialogVar(@Nullable UserConsentModel dialogVar);

  @Nullable
  public UserConsentModel getDialogVar() {
    return mDialogVar;
  }

  @NonNull
  public static ZanalyticsUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZanalyticsUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned binding's root view is
    // detached and the caller must add it somewhere.
    return ViewDataBinding.<ZanalyticsUserConsentBinding>inflateInternal(inflater, R.layout.zanalytics_user_consent, null, false, component);
  }

  @NonNull
  public static ZanalyticsUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZanalyticsUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ZanalyticsUserConsentBinding>inflateInternal(inflater, R.layout.zanalytics_user_consent, parent, attachToParent, component);
  }

  @NonNull
  public static ZanalyticsUserConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZanalyticsUserConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under the zanalytics_user_consent layout
    // id and casts the result to this type.
    return (ZanalyticsUserConsentBinding)bind(component, view, R.layout.zanalytics_user_consent);
  }
}
