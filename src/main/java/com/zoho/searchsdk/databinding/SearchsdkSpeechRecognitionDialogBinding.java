/*
 * Binds the speech recognition dialog layout, whose RelativeLayout root holds two text views, a
 * logo image, a progress bar and a nested recognition_parent layout. bind resolves those five
 * children in declaration order and builds the binding only once all are found. Otherwise it
 * throws an exception naming the first missing id. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the view.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSpeechRecognitionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by lookup among the root's descendants, so it is a separate view from rootView. The sort
   * binding's sortLayout field, by contrast, is the root itself.
   */
  @NonNull
  public final RelativeLayout recognitionParent;

  private SearchsdkSpeechRecognitionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView cancel, @NonNull ImageView logo, @NonNull ZOSTextView message,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout recognitionParent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.logo = logo;
    this.message = message;
    this.progressBar = progressBar;
    this.recognitionParent = recognitionParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSpeechRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSpeechRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the returned view is the layout root that bind expects. With
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.searchsdk_speech_recognition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSpeechRecognitionDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      ZOSTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      ZOSTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recognition_parent;
      RelativeLayout recognitionParent = ViewBindings.findChildViewById(rootView, id);
      if (recognitionParent == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a non-null view. The cast assumes the
      // layout's root is a RelativeLayout and throws ClassCastException otherwise.
      return new SearchsdkSpeechRecognitionDialogBinding((RelativeLayout) rootView, cancel, logo,
          message, progressBar, recognitionParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
