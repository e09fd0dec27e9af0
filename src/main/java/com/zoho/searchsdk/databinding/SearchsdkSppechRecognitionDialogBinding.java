/*
 * Holds typed references to the views of the speech-recognition dialog layout: a RelativeLayout
 * root with two ZOSTextViews, a ProgressBar and an ImageView. Both inflate overloads lead into
 * bind, which looks up each child by ID and either builds the binding or throws, naming the first
 * ID it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

public final class SearchsdkSppechRecognitionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView zoho;

  private SearchsdkSppechRecognitionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView cancel, @NonNull ZOSTextView message, @NonNull ProgressBar progressBar,
      @NonNull ImageView zoho) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.progressBar = progressBar;
    this.zoho = zoho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSppechRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSppechRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the new root itself. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_sppech_recognition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSppechRecognitionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view.
    // Lookups run cancel, message, progress_bar, zoho, and only the first missing one is reported.
    missingId: {
      id = R.id.cancel;
      ZOSTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.zoho;
      ImageView zoho = ViewBindings.findChildViewById(rootView, id);
      if (zoho == null) {
        break missingId;
      }

      // Reached only when all four children were found. A root that is not a RelativeLayout fails
      // this cast.
      return new SearchsdkSppechRecognitionDialogBinding((RelativeLayout) rootView, cancel, message,
          progressBar, zoho);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
