/*
 * Gives typed access to every view in the licence-choice layout and the factory methods that
 * create that access. Inflating or binding the layout produces a concrete subclass, and its
 * constructor passes each view into the final fields here, so callers reach views as fields
 * instead of looking them up. The short inflate and bind overloads pass the library's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding with this layout's
 * resource id. One view model reference is also held here, stored by the subclass setter and read
 * back through getAddUserViewModel.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.lightuser.AddUserViewModel;

public abstract class AddUserChooseUserLicenceFragmentBinding extends ViewDataBinding {

  /**
   * Each view field below is final, is assigned once by the constructor, and refers to the view in
   * this layout that has the matching id.
   */
  @NonNull
  public final TextView activate;

  @NonNull
  public final LinearLayout activateBottomBar;

  @NonNull
  public final ConstraintLayout activateInfo;

  @NonNull
  public final LinearLayout addApp;

  @NonNull
  public final LinearLayout assignedAppList;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout cardLightUser;

  @NonNull
  public final RelativeLayout cardZohoOne;

  @NonNull
  public final AppCompatCheckBox cbNotification;

  @NonNull
  public final ImageView close;

  /**
   * This field is typed as plain View rather than a widget subclass, so only base View methods can
   * be called on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivLightUserIcon;

  @NonNull
  public final ImageView ivZohoOneIcon;

  @NonNull
  public final LinearLayout lightUserInfoLayout;

  @NonNull
  public final TextView next;

  /**
   * This is the layout's root view; the implementation passes the view at binding index 0 into
   * this field.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView previous;

  @NonNull
  public final RadioButton rbLightUser;

  @NonNull
  public final RadioButton rbZohoOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgLicenseOptions;

  @NonNull
  public final RecyclerView rvAssignedApp;

  @NonNull
  public final RelativeLayout sendNotificationLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCard1Available;

  @NonNull
  public final TextView tvCard1Description;

  @NonNull
  public final TextView tvCard1Title;

  @NonNull
  public final TextView tvCard2Description;

  @NonNull
  public final TextView tvCard2Title;

  @NonNull
  public final TextView tvChooseLicense;

  @NonNull
  public final TextView tvChooseLicenseSubtitle;

  @Bindable
  protected AddUserViewModel mAddUserViewModel;

  /**
   * Only subclasses call this, with views already found in the inflated hierarchy.
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments are
   * matched by position, not by type or id, so they must arrive in exactly this order or views
   * land in the wrong fields.
   */
  protected AddUserChooseUserLicenceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activate, LinearLayout activateBottomBar,
      ConstraintLayout activateInfo, LinearLayout addApp, LinearLayout assignedAppList,
      LinearLayout bottomBar, RelativeLayout cardLightUser, RelativeLayout cardZohoOne,
      AppCompatCheckBox cbNotification, ImageView close, View divider, TextView edit,
      ImageView infoIcon, ImageView ivLightUserIcon, ImageView ivZohoOneIcon,
      LinearLayout lightUserInfoLayout, TextView next, LinearLayout parentLayout,
      TextView previous, RadioButton rbLightUser, RadioButton rbZohoOne, RecyclerView recyclerView,
      RadioGroup rgLicenseOptions, RecyclerView rvAssignedApp, RelativeLayout sendNotificationLayout,
      RelativeLayout toolbar, TextView toolbarTitle, TextView tvCard1Available,
      TextView tvCard1Description, TextView tvCard1Title, TextView tvCard2Description,
      TextView tvCard2Title, TextView tvChooseLicense, TextView tvChooseLicenseSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activate = activate;
    this.activateBottomBar = activateBottomBar;
    this.activateInfo = activateInfo;
    this.addApp = addApp;
    this.assignedAppList = assignedAppList;
    this.bottomBar = bottomBar;
    this.cardLightUser = cardLightUser;
    this.cardZohoOne = cardZohoOne;
    this.cbNotification = cbNotification;
    this.close = close;
    this.divider = divider;
    this.edit = edit;
    this.infoIcon = infoIcon;
    this.ivLightUserIcon = ivLightUserIcon;
    this.ivZohoOneIcon = ivZohoOneIcon;
    this.lightUserInfoLayout = lightUserInfoLayout;
    this.next = next;
    this.parentLayout = parentLayout;
    this.previous = previous;
    this.rbLightUser = rbLightUser;
    this.rbZohoOne = rbZohoOne;
    this.recyclerView = recyclerView;
    this.rgLicenseOptions = rgLicenseOptions;
    this.rvAssignedApp = rvAssignedApp;
    this.sendNotificationLayout = sendNotificationLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCard1Available = tvCard1Available;
    this.tvCard1Description = tvCard1Description;
    this.tvCard1Title = tvCard1Title;
    this.tvCard2Description = tvCard2Description;
    this.tvCard2Title = tvCard2Title;
    this.tvChooseLicense = tvChooseLicense;
    this.tvChooseLicenseSubtitle = tvChooseLicenseSubtitle;
  }

  /**
   * Each concrete subclass implements this; callers can set the model either here or through
   * setVariable.
   */
  public abstract void setAddUserViewModel(@Nullable AddUserViewModel addUserViewModel);

  @Nullable
  public AddUserViewModel getAddUserViewModel() {
    return mAddUserViewModel;
  }

  /**
   * The new views take their layout params from root. They are added to root only when
   * attachToRoot is true, and the returned binding's root is still the inflated layout root.
   */
  @NonNull
  public static AddUserChooseUserLicenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static AddUserChooseUserLicenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated, and that view must be the root of this layout.
   */
  public static AddUserChooseUserLicenceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null DataBindingComponent replaces the default one for this binding. The concrete class
   * returned follows the layout variant the resources resolve to.
   */
  @NonNull
  @Deprecated
  public static AddUserChooseUserLicenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_user_choose_user_licence_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with a null parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static AddUserChooseUserLicenceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_user_choose_user_licence_fragment, null, false, component);
  }

  /**
   * The cast holds because the library looks up the binding class from the layout id passed here.
   */
  @Deprecated
  public static AddUserChooseUserLicenceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddUserChooseUserLicenceFragmentBinding)bind(component, view, R.layout.add_user_choose_user_licence_fragment);
  }
}
