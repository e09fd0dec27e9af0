package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included thin_line divider: ActivityResetPasswordBinding and
 * ActivityMostSignedUserBinding wrap the included root with bind and look up nothing inside it.
 */
public final class ThinLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ThinLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThinLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ThinLineBinding(rootView);
  }
}
