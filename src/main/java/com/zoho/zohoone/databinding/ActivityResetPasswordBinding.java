/*
 * Binds the reset-password layout to typed view references, so callers reach each widget through a
 * final field instead of looking it up by id. Either inflate overload inflates
 * R.layout.activity_reset_password and hands the new root to bind. bind resolves every required
 * child by id and builds the object through the private constructor. It stops at the first absent
 * id and throws a NullPointerException naming that resource, so an instance exists only when all
 * twenty-four lookups succeed. The thin_line child is kept as its own ThinLineBinding, and
 * parentLayout is the root itself rather than a looked-up child.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.zohoone.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same object in as parentLayout, so both refer to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addUser;

  @NonNull
  public final AppCompatCheckBox cbClearMobileSession;

  @NonNull
  public final AppCompatCheckBox cbClearWebSession;

  @NonNull
  public final AppCompatCheckBox cbEmailNewPassword;

  @NonNull
  public final AppCompatCheckBox cbForceUserToResetPassword;

  @NonNull
  public final LinearLayout check;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText edResetPassword;

  @NonNull
  public final ImageView generatePassword;

  @NonNull
  public final TextView hintResetPassword;

  @NonNull
  public final ImageView ivResetPasswordIllustrator;

  /**
   * Despite the iv prefix this is a RelativeLayout, distinct from the ImageView
   * ivResetPasswordIllustrator above; it is looked up by its own id,
   * iv_reset_password_illustrator1.
   */
  @NonNull
  public final RelativeLayout ivResetPasswordIllustrator1;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Never looked up by id: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final MaterialButton resetPassword;

  @NonNull
  public final RecyclerView rvSelectedUsers;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectUser;

  @NonNull
  public final RelativeLayout selectUsersLayout;

  /**
   * Holds the nested ThinLineBinding made from the view with id thin_line, not that view itself.
   */
  @NonNull
  public final ThinLineBinding thinLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveSession;

  @NonNull
  public final RelativeLayout users;

  /**
   * Private, so bind is the only way to create an instance; it only stores references and does no
   * checks of its own, relying on bind to supply every view non-null.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addUser,
      @NonNull AppCompatCheckBox cbClearMobileSession, @NonNull AppCompatCheckBox cbClearWebSession,
      @NonNull AppCompatCheckBox cbEmailNewPassword,
      @NonNull AppCompatCheckBox cbForceUserToResetPassword, @NonNull LinearLayout check,
      @NonNull ImageView close, @NonNull TextInputEditText edResetPassword,
      @NonNull ImageView generatePassword, @NonNull TextView hintResetPassword,
      @NonNull ImageView ivResetPasswordIllustrator,
      @NonNull RelativeLayout ivResetPasswordIllustrator1, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout parentLayout, @NonNull TextInputLayout passwordInputLayout,
      @NonNull RelativeLayout passwordLayout, @NonNull MaterialButton resetPassword,
      @NonNull RecyclerView rvSelectedUsers, @NonNull ScrollView scrollView,
      @NonNull TextView selectUser, @NonNull RelativeLayout selectUsersLayout,
      @NonNull ThinLineBinding thinLine, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveSession, @NonNull RelativeLayout users) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.cbClearMobileSession = cbClearMobileSession;
    this.cbClearWebSession = cbClearWebSession;
    this.cbEmailNewPassword = cbEmailNewPassword;
    this.cbForceUserToResetPassword = cbForceUserToResetPassword;
    this.check = check;
    this.close = close;
    this.edResetPassword = edResetPassword;
    this.generatePassword = generatePassword;
    this.hintResetPassword = hintResetPassword;
    this.ivResetPasswordIllustrator = ivResetPasswordIllustrator;
    this.ivResetPasswordIllustrator1 = ivResetPasswordIllustrator1;
    this.linearLayout = linearLayout;
    this.parentLayout = parentLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.resetPassword = resetPassword;
    this.rvSelectedUsers = rvSelectedUsers;
    this.scrollView = scrollView;
    this.selectUser = selectUser;
    this.selectUsersLayout = selectUsersLayout;
    this.thinLine = thinLine;
    this.toolbar = toolbar;
    this.tvActiveSession = tvActiveSession;
    this.users = users;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container and the returned tree is detached.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root gets layout params from it; attaching
   * is done separately with addView because inflating with attach set to true would return the
   * parent instead of the layout's root, and bind needs the root. When attachToParent is true,
   * parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only path to the throw below; when every lookup succeeds,
    // the return at its end exits first. Lookups run in declaration order and only the first
    // missing id is reported: with add_user present and cb_clear_mobile_session absent, id still
    // holds R.id.cb_clear_mobile_session at the break, and the later ids are never checked.
    missingId: {
      id = R.id.add_user;
      ImageView addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.cb_clear_mobile_session;
      AppCompatCheckBox cbClearMobileSession = ViewBindings.findChildViewById(rootView, id);
      if (cbClearMobileSession == null) {
        break missingId;
      }

      id = R.id.cb_clear_web_session;
      AppCompatCheckBox cbClearWebSession = ViewBindings.findChildViewById(rootView, id);
      if (cbClearWebSession == null) {
        break missingId;
      }

      id = R.id.cb_email_new_password;
      AppCompatCheckBox cbEmailNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailNewPassword == null) {
        break missingId;
      }

      id = R.id.cb_force_user_to_reset_password;
      AppCompatCheckBox cbForceUserToResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbForceUserToResetPassword == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ed_reset_password;
      TextInputEditText edResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (edResetPassword == null) {
        break missingId;
      }

      id = R.id.generate_password;
      ImageView generatePassword = ViewBindings.findChildViewById(rootView, id);
      if (generatePassword == null) {
        break missingId;
      }

      id = R.id.hint_reset_password;
      TextView hintResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (hintResetPassword == null) {
        break missingId;
      }

      id = R.id.iv_reset_password_illustrator;
      ImageView ivResetPasswordIllustrator = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPasswordIllustrator == null) {
        break missingId;
      }

      id = R.id.iv_reset_password_illustrator1;
      RelativeLayout ivResetPasswordIllustrator1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPasswordIllustrator1 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup here; the root doubles as parentLayout. If the layout's root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.reset_password;
      MaterialButton resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.rv_selected_users;
      RecyclerView rvSelectedUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedUsers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_user;
      TextView selectUser = ViewBindings.findChildViewById(rootView, id);
      if (selectUser == null) {
        break missingId;
      }

      id = R.id.select_users_layout;
      RelativeLayout selectUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectUsersLayout == null) {
        break missingId;
      }

      id = R.id.thin_line;
      // Taken as a plain View because only the nested binding is kept; ThinLineBinding.bind runs
      // after the null check, so it is never handed null.
      View thinLine = ViewBindings.findChildViewById(rootView, id);
      if (thinLine == null) {
        break missingId;
      }
      ThinLineBinding binding_thinLine = ThinLineBinding.bind(thinLine);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_active_session;
      TextView tvActiveSession = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSession == null) {
        break missingId;
      }

      id = R.id.users;
      RelativeLayout users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field, so the same object reaches the
      // constructor twice, once directly and once as parentLayout.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, addUser,
          cbClearMobileSession, cbClearWebSession, cbEmailNewPassword, cbForceUserToResetPassword,
          check, close, edResetPassword, generatePassword, hintResetPassword,
          ivResetPasswordIllustrator, ivResetPasswordIllustrator1, linearLayout, parentLayout,
          passwordInputLayout, passwordLayout, resetPassword, rvSelectedUsers, scrollView,
          selectUser, selectUsersLayout, binding_thinLine, toolbar, tvActiveSession, users);
    }
    // getResourceName turns the failing integer id into its full resource name for the message;
    // the exception is not caught here, so it reaches the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
