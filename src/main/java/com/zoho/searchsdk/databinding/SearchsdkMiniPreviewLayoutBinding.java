/*
 * Gives typed access to the nine required child views of the mini preview layout, whose root is a
 * LinearLayout: four ImageButtons, an ImageView, two divider Views and two ZOSTextViews. inflate
 * produces the tree and delegates to bind, which checks each id in turn. bind either returns a
 * fully populated holder or throws naming the first absent view.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkMiniPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton call;

  @NonNull
  public final ImageButton cliq;

  /**
   * divider and divider1 are typed as plain View, so their lookups apply no cast and can fail only
   * when the id is absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton mail;

  @NonNull
  public final ImageButton ofd;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView title;

  /**
   * Private, so every instance comes from bind with all ten references non-null; the argument
   * order must match the new call at the end of bind.
   */
  private SearchsdkMiniPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton call, @NonNull ImageButton cliq, @NonNull View divider,
      @NonNull View divider1, @NonNull ImageView image, @NonNull ImageButton mail,
      @NonNull ImageButton ofd, @NonNull ZOSTextView subtitle, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.call = call;
    this.cliq = cliq;
    this.divider = divider;
    this.divider1 = divider1;
    this.image = image;
    this.mail = mail;
    this.ofd = ofd;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkMiniPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkMiniPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs, and the addView
    // below performs any attachment. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.searchsdk_mini_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkMiniPreviewLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order fixes which id is reported. With both mail and title absent, the break at
    // mail fires first, so the message names mail and the title lookup never runs.
    missingId: {
      id = R.id.call;
      ImageButton call = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cliq;
      ImageButton cliq = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cliq == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mail;
      ImageButton mail = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.ofd;
      ImageButton ofd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ofd == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZOSTextView subtitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires a LinearLayout root,
      // or a ClassCastException is thrown.
      return new SearchsdkMiniPreviewLayoutBinding((LinearLayout) rootView, call, cliq, divider,
          divider1, image, mail, ofd, subtitle, title);
    }
    // id still holds the lookup that failed, and getResourceName expands it to the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
