/*
 * Binds a layout that is inflated straight into a caller's container. inflate adds the layout's
 * views to parent and then binds against parent itself, so getRoot returns that container, not a
 * new view. bind resolves an icon and two text views and throws NullPointerException naming the
 * first absent ID.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkViewGradientBorderCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textBold;

  @NonNull
  public final TextView textNormal;

  private SearchsdkViewGradientBorderCardBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView textBold, @NonNull TextView textNormal) {
    this.rootView = rootView;
    this.icon = icon;
    this.textBold = textBold;
    this.textNormal = textNormal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkViewGradientBorderCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check turns a null parent into a NullPointerException with the message parent before
    // inflation, because the views can only be added to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become parent's
    // children and the lookups in bind find them there.
    inflater.inflate(R.layout.searchsdk_view_gradient_border_card, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchsdkViewGradientBorderCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // The order is icon, textBold, textNormal; the first one not found is the one named in the
    // exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textBold;
      TextView textBold = ViewBindings.findChildViewById(rootView, id);
      if (textBold == null) {
        break missingId;
      }

      id = R.id.textNormal;
      TextView textNormal = ViewBindings.findChildViewById(rootView, id);
      if (textNormal == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so any container type can serve as the
      // root.
      return new SearchsdkViewGradientBorderCardBinding(rootView, icon, textBold, textNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
