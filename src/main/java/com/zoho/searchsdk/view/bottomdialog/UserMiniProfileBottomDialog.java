/*
 * Shows a contact's mini profile inside a parent ZOSBaseBottomDialog and offers the contact
 * actions the profile's data allows. The opener must fill the activity-scoped
 * UserMiniProfileResultViewModel before this fragment's view is created, because onCreateView
 * reads the profile, context and flags from it. Buttons for chat, mail, call and the dashboard are
 * made visible only when the needed field is present. Each click handler starts its action and
 * then closes the parent dialog.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.search.android.client.model.UserMiniProfile;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.view.ZOSTextView;

public class UserMiniProfileBottomDialog extends Fragment {

  ZOSTextView title, subTitle;
  ImageButton call, mail, cliq, ofd;
  View lineSeperator;
  ImageView image;
  UserMiniProfile contactsResult;
  Context context;

  /**
   * Casts the parent fragment, so this fragment works only when hosted as a child of a
   * ZOSBaseBottomDialog.
   */
  private void dismissParentDialog() {
    ((ZOSBaseBottomDialog) getParentFragment()).dismiss();
  }

  /**
   * Carries data from the code that opens the dialog to this fragment. It is fetched with the
   * activity as owner, so both sides get the same instance. isOfdEnabled is unboxed in
   * onCreateView, so it must be set to non-null first.
   */
  public static class UserMiniProfileResultViewModel extends ViewModel {
    private UserMiniProfile userMiniProfile;
    private Context context;
    private Boolean isOfdEnabled;
    private View tostView;

    public void setUserMiniProfile(UserMiniProfile userMiniProfile) {
      this.userMiniProfile = userMiniProfile;
    }

    public void setContext(Context context) {
      this.context = context;
    }

    public void setOfdEnabled(Boolean ofdEnabled) {
      isOfdEnabled = ofdEnabled;
    }

    public void setTostView(View tostView) {
      this.tostView = tostView;
    }

    public UserMiniProfile getUserMiniProfile() {
      return userMiniProfile;
    }

    public Context getContext() {
      return context;
    }

    public Boolean isOfdEnabled() {
      return isOfdEnabled;
    }

    public View getTostView() {
      return tostView;
    }

  }

  /**
   * Binds the child views from the inflated layout and hides the divider, which this screen never
   * shows.
   */
  public void initView(View v) {
    title = v.findViewById(R.id.title);
    image = v.findViewById(R.id.image);
    subTitle = v.findViewById(R.id.subtitle);
    call = v.findViewById(R.id.call);
    mail = v.findViewById(R.id.mail);
    cliq = v.findViewById(R.id.cliq);
    ofd = v.findViewById(R.id.ofd);
    lineSeperator = v.findViewById(R.id.divider1);
    lineSeperator.setVisibility(View.GONE);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View v = inflater.inflate(R.layout.searchsdk_mini_preview_layout, null);

    initView(v);

    // Scoping the provider to the activity returns the instance the caller filled. The profile
    // read from it must be non-null, because its fields are used without checks.
    UserMiniProfileResultViewModel sharedViewModel = new ViewModelProvider(getActivity()).get(UserMiniProfileResultViewModel.class);

    this.contactsResult = sharedViewModel.getUserMiniProfile();
    this.context = sharedViewModel.getContext();

    title.setText(contactsResult.getFullName());

    // The dashboard button needs all four conditions: the caller flag, the SDK-wide switch, and a
    // non-null, non-empty email.
    if (sharedViewModel.isOfdEnabled() && ZohoOneSearchSDK.isOnTheFLyEnabled() && contactsResult.getEMailId() != null && !contactsResult.getEMailId().isEmpty()) {
      ofd.setVisibility(View.VISIBLE);
    } else {
      ofd.setVisibility(View.GONE);
    }

    subTitle.setText(contactsResult.getEMailId());
    // The placeholder is set first, so it stays when neither a photo URL nor a zuid exists. A
    // photo URL is preferred over the URL built from the zuid.
    image.setImageResource(R.drawable.searchsdk_user_image);
    if (contactsResult.getPhoto() != null && !contactsResult.getPhoto().isEmpty()) {
      GlideImageLoader.loadCircularImage(contactsResult.getPhoto(), image, context);
    } else if (contactsResult.getZuid() != null && !contactsResult.getZuid().isEmpty()) {
      GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(contactsResult.getZuid()), image, context);
    }

    // Chat is offered only for a known zuid that differs from the signed-in user's, so users
    // cannot open a chat with themselves.
    if (contactsResult.getZuid() != null && !contactsResult.getZuid().isEmpty() && !contactsResult.getZuid().equals(ZohoOneSearchSDK.getCurrentUserZuid())) {
      cliq.setVisibility(View.VISIBLE);
    }
    if (contactsResult.getEMailId() != null && !contactsResult.getEMailId().isEmpty()) {
      mail.setVisibility(View.VISIBLE);
    }

    if (contactsResult.getMobile() != null && !contactsResult.getMobile().isEmpty()) {
      call.setVisibility(View.VISIBLE);
    }

    cliq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DeepLinkingUtil.openChatForZUID(context, sharedViewModel.getTostView(), contactsResult.getZuid());
        dismissParentDialog();
      }
    });
    // Tapping the email text does the same as the mail button.
    subTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentActionHandler.startSendMailIntent(context, contactsResult.getEMailId(), contactsResult.getFullName(), null, null);
        dismissParentDialog();
      }
    });
    mail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentActionHandler.startSendMailIntent(context, contactsResult.getEMailId(), contactsResult.getFullName(), null, null);
        dismissParentDialog();
      }
    });
    ofd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the fragment's activity, not the context stored in the ViewModel.
        ZohoOneSearchSDK.openOTFDashboardActivity(getActivity(), contactsResult.getEMailId());
        dismissParentDialog();
      }
    });
    call.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The ViewModel's context is cast to Activity here, so for calls the caller must have
        // stored an Activity.
        IntentActionHandler.startCallIntent(context, (Activity) context, contactsResult.getMobile());
        dismissParentDialog();
      }
    });

    return v;
  }

}
