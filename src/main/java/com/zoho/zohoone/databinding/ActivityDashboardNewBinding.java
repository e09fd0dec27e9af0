/*
 * Binds the activity_dashboard_new layout to typed fields for its app bar, navigation items,
 * containers and nested install prompt; the root of that layout must be a ConstraintLayout.
 * inflate creates the tree and passes its root to bind, which casts the root, looks up each child
 * by ID in field order and passes the results to the private constructor. Eleven views are
 * required, including the shrinking_banner include, and a missing one stops bind with a
 * NullPointerException naming it. The rest are @Nullable and stored as null when absent, so code
 * using fields such as navigationRailTop or bottomAppbar must check them first.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigationrail.NavigationRailView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

public final class ActivityDashboardNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast; bind enforces this type by
   * casting the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required, like appBarLayout below; bind fails if either is missing.
   */
  @NonNull
  public final FloatingActionButton addQuickAction;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * From blur to logoLayout, every field is optional and is null whenever its view is not found
   * under the root.
   */
  @Nullable
  public final FrameLayout blur;

  /**
   * Optional along with bottomBarLayout; each is null when its own view is absent, independently
   * of the other.
   */
  @Nullable
  public final BottomAppBar bottomAppbar;

  @Nullable
  public final CoordinatorLayout bottomBarLayout;

  @Nullable
  public final View centerViewLayout;

  /**
   * Optional ComposeView host; it is null when compose_container is absent, so content must not be
   * set on it unconditionally.
   */
  @Nullable
  public final ComposeView composeContainer;

  @Nullable
  public final CoordinatorLayout coordinator;

  @Nullable
  public final View dimView;

  @Nullable
  public final ImageView drag;

  @Nullable
  public final LinearLayout homePanel;

  @Nullable
  public final ImageView ivNotificationPanel;

  @Nullable
  public final ImageView ivQuickAction;

  @Nullable
  public final CircularImageView ivUserImage;

  @Nullable
  public final ImageView logo;

  @Nullable
  public final LinearLayout logoLayout;

  /**
   * Required, as are navigationAdmin and navigationAdminLayout that follow.
   */
  @NonNull
  public final CoordinatorLayout mainContentCoordinator;

  @NonNull
  public final ImageView navigationAdmin;

  @NonNull
  public final LinearLayout navigationAdminLayout;

  /**
   * Has a separate ID from navigationAdmin; unlike that field, it is optional and may be null.
   */
  @Nullable
  public final ImageView navigationAdmins;

  @Nullable
  public final LinearLayout navigationAdminsLayout;

  @Nullable
  public final ImageView navigationApplication;

  @Nullable
  public final LinearLayout navigationApplicationLayout;

  /**
   * Required. The dashboard, launcher and navigationZiaSearch icons are the only required
   * navigation images besides navigationAdmin.
   */
  @NonNull
  public final ImageView navigationDashboard;

  @Nullable
  public final LinearLayout navigationDashboardLayout;

  @Nullable
  public final ImageView navigationGroup;

  @Nullable
  public final LinearLayout navigationGroupLayout;

  @NonNull
  public final ImageView navigationLauncher;

  @Nullable
  public final LinearLayout navigationLauncherLayout;

  @Nullable
  public final ConstraintLayout navigationLayout;

  @Nullable
  public final ImageView navigationMore;

  @Nullable
  public final LinearLayout navigationMoreLayout;

  @Nullable
  public final FrameLayout navigationNotification;

  @Nullable
  public final LinearLayout navigationNotificationLayout;

  @Nullable
  public final LinearLayout navigationQuickActionLayout;

  /**
   * Optional rail view; null when no navigation_rail_top exists in the inflated tree.
   */
  @Nullable
  public final NavigationRailView navigationRailTop;

  @Nullable
  public final ImageView navigationUser;

  @Nullable
  public final LinearLayout navigationUserImageLayout;

  @Nullable
  public final LinearLayout navigationUserLayout;

  @NonNull
  public final ImageView navigationZiaSearch;

  /**
   * Typed as a plain View, so any view class with this ID is accepted; it is required.
   */
  @NonNull
  public final View navigationZiaSearchLayout;

  /**
   * Optional, even though the navigationZiaSearch icon and layout before it are required.
   */
  @Nullable
  public final ImageView navigationZiaSearchUser;

  @Nullable
  public final CircularImageView notify;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the required shrinking_banner include, built by InstallPromptBinding.bind.
   */
  @NonNull
  public final InstallPromptBinding shrinkingBanner;

  @Nullable
  public final RelativeLayout userDetailImageLayout;

  /**
   * Required container; bind fails if vpContainer is absent.
   */
  @NonNull
  public final FrameLayout vpContainer;

  /**
   * Called only from bind, after every required reference has been checked non-null; optional ones
   * may arrive as null.
   */
  private ActivityDashboardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addQuickAction, @NonNull AppBarLayout appBarLayout,
      @Nullable FrameLayout blur, @Nullable BottomAppBar bottomAppbar,
      @Nullable CoordinatorLayout bottomBarLayout, @Nullable View centerViewLayout,
      @Nullable ComposeView composeContainer, @Nullable CoordinatorLayout coordinator,
      @Nullable View dimView, @Nullable ImageView drag, @Nullable LinearLayout homePanel,
      @Nullable ImageView ivNotificationPanel, @Nullable ImageView ivQuickAction,
      @Nullable CircularImageView ivUserImage, @Nullable ImageView logo,
      @Nullable LinearLayout logoLayout, @NonNull CoordinatorLayout mainContentCoordinator,
      @NonNull ImageView navigationAdmin, @NonNull LinearLayout navigationAdminLayout,
      @Nullable ImageView navigationAdmins, @Nullable LinearLayout navigationAdminsLayout,
      @Nullable ImageView navigationApplication,
      @Nullable LinearLayout navigationApplicationLayout,
      @NonNull ImageView navigationDashboard,
      @Nullable LinearLayout navigationDashboardLayout, @Nullable ImageView navigationGroup,
      @Nullable LinearLayout navigationGroupLayout, @NonNull ImageView navigationLauncher,
      @Nullable LinearLayout navigationLauncherLayout,
      @Nullable ConstraintLayout navigationLayout, @Nullable ImageView navigationMore,
      @Nullable LinearLayout navigationMoreLayout,
      @Nullable FrameLayout navigationNotification,
      @Nullable LinearLayout navigationNotificationLayout,
      @Nullable LinearLayout navigationQuickActionLayout,
      @Nullable NavigationRailView navigationRailTop, @Nullable ImageView navigationUser,
      @Nullable LinearLayout navigationUserImageLayout,
      @Nullable LinearLayout navigationUserLayout,
      @NonNull ImageView navigationZiaSearch, @NonNull View navigationZiaSearchLayout,
      @Nullable ImageView navigationZiaSearchUser, @Nullable CircularImageView notify,
      @NonNull ConstraintLayout rootLayout, @NonNull InstallPromptBinding shrinkingBanner,
      @Nullable RelativeLayout userDetailImageLayout, @NonNull FrameLayout vpContainer) {
    this.rootView = rootView;
    this.addQuickAction = addQuickAction;
    this.appBarLayout = appBarLayout;
    this.blur = blur;
    this.bottomAppbar = bottomAppbar;
    this.bottomBarLayout = bottomBarLayout;
    this.centerViewLayout = centerViewLayout;
    this.composeContainer = composeContainer;
    this.coordinator = coordinator;
    this.dimView = dimView;
    this.drag = drag;
    this.homePanel = homePanel;
    this.ivNotificationPanel = ivNotificationPanel;
    this.ivQuickAction = ivQuickAction;
    this.ivUserImage = ivUserImage;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.mainContentCoordinator = mainContentCoordinator;
    this.navigationAdmin = navigationAdmin;
    this.navigationAdminLayout = navigationAdminLayout;
    this.navigationAdmins = navigationAdmins;
    this.navigationAdminsLayout = navigationAdminsLayout;
    this.navigationApplication = navigationApplication;
    this.navigationApplicationLayout = navigationApplicationLayout;
    this.navigationDashboard = navigationDashboard;
    this.navigationDashboardLayout = navigationDashboardLayout;
    this.navigationGroup = navigationGroup;
    this.navigationGroupLayout = navigationGroupLayout;
    this.navigationLauncher = navigationLauncher;
    this.navigationLauncherLayout = navigationLauncherLayout;
    this.navigationLayout = navigationLayout;
    this.navigationMore = navigationMore;
    this.navigationMoreLayout = navigationMoreLayout;
    this.navigationNotification = navigationNotification;
    this.navigationNotificationLayout = navigationNotificationLayout;
    this.navigationQuickActionLayout = navigationQuickActionLayout;
    this.navigationRailTop = navigationRailTop;
    this.navigationUser = navigationUser;
    this.navigationUserImageLayout = navigationUserImageLayout;
    this.navigationUserLayout = navigationUserLayout;
    this.navigationZiaSearch = navigationZiaSearch;
    this.navigationZiaSearchLayout = navigationZiaSearchLayout;
    this.navigationZiaSearchUser = navigationZiaSearchUser;
    this.notify = notify;
    this.rootLayout = rootLayout;
    this.shrinkingBanner = shrinkingBanner;
    this.userDetailImageLayout = userDetailImageLayout;
    this.vpContainer = vpContainer;
  }

  /**
   * Overrides with the narrower ConstraintLayout return type, which covariant returns allow.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no parent-derived layout params and stays unattached.
   */
  @NonNull
  public static ActivityDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.activity_dashboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardNewBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so the throw after the block can name the missing
    // view.
    int id;
    // A null required lookup breaks here to the throw. Checks run in field order, so if both
    // navigation_admin and vpContainer were missing, only navigation_admin would be reported.
    missingId: {
      id = R.id.add_quick_action;
      // findChildViewById casts to the declared type, so a view of another class with this ID
      // raises ClassCastException instead of returning null.
      FloatingActionButton addQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (addQuickAction == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Optional lookups run from here through logo_layout with no null check; a missing view
      // leaves its local null and bind continues.
      id = R.id.blur;
      FrameLayout blur = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_appbar;
      BottomAppBar bottomAppbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_bar_layout;
      CoordinatorLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.center_view_layout;
      View centerViewLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);

      // A different view from mainContentCoordinator and bottomBarLayout; of the three, only
      // mainContentCoordinator is required.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_panel;
      LinearLayout homePanel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_notification_panel;
      ImageView ivNotificationPanel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_quick_action;
      ImageView ivQuickAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_user_image;
      CircularImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);

      // Required lookups resume; a missing main_content_coordinator ends the block with id still
      // set to its ID.
      id = R.id.main_content_coordinator;
      CoordinatorLayout mainContentCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mainContentCoordinator == null) {
        break missingId;
      }

      id = R.id.navigation_admin;
      ImageView navigationAdmin = ViewBindings.findChildViewById(rootView, id);
      if (navigationAdmin == null) {
        break missingId;
      }

      id = R.id.navigation_admin_layout;
      LinearLayout navigationAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationAdminLayout == null) {
        break missingId;
      }

      // Optional again: navigation_admins can be missing even though navigation_admin was required
      // above.
      id = R.id.navigation_admins;
      ImageView navigationAdmins = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_admins_layout;
      LinearLayout navigationAdminsLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_application;
      ImageView navigationApplication = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_application_layout;
      LinearLayout navigationApplicationLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_dashboard;
      ImageView navigationDashboard = ViewBindings.findChildViewById(rootView, id);
      if (navigationDashboard == null) {
        break missingId;
      }

      id = R.id.navigation_dashboard_layout;
      LinearLayout navigationDashboardLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_group;
      ImageView navigationGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_group_layout;
      LinearLayout navigationGroupLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_launcher;
      ImageView navigationLauncher = ViewBindings.findChildViewById(rootView, id);
      if (navigationLauncher == null) {
        break missingId;
      }

      id = R.id.navigation_launcher_layout;
      LinearLayout navigationLauncherLayout = ViewBindings.findChildViewById(rootView, id);

      // navigation_layout and everything through navigation_user_layout are optional. For example,
      // without navigation_rail_top the binding is still built, with navigationRailTop null.
      id = R.id.navigation_layout;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_more;
      ImageView navigationMore = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_more_layout;
      LinearLayout navigationMoreLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_notification;
      FrameLayout navigationNotification = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_notification_layout;
      LinearLayout navigationNotificationLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_quick_action_layout;
      LinearLayout navigationQuickActionLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_rail_top;
      NavigationRailView navigationRailTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_user;
      ImageView navigationUser = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_user_image_layout;
      LinearLayout navigationUserImageLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_user_layout;
      LinearLayout navigationUserLayout = ViewBindings.findChildViewById(rootView, id);

      // Both Zia search lookups here are required, while the Zia search user icon after them is
      // optional.
      id = R.id.navigation_zia_search;
      ImageView navigationZiaSearch = ViewBindings.findChildViewById(rootView, id);
      if (navigationZiaSearch == null) {
        break missingId;
      }

      id = R.id.navigation_zia_search_layout;
      View navigationZiaSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationZiaSearchLayout == null) {
        break missingId;
      }

      id = R.id.navigation_zia_search_user;
      ImageView navigationZiaSearchUser = ViewBindings.findChildViewById(rootView, id);

      // A CircularImageView rather than a plain ImageView, and optional.
      id = R.id.notify;
      CircularImageView notify = ViewBindings.findChildViewById(rootView, id);

      // The root is not searched for, since findChildViewById looks only below it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shrinking_banner;
      // Fetched as a plain View first, because the include's root is wrapped in its own binding
      // rather than used directly.
      View shrinkingBanner = ViewBindings.findChildViewById(rootView, id);
      if (shrinkingBanner == null) {
        break missingId;
      }
      // Runs only after the null check above, so InstallPromptBinding.bind never receives null.
      InstallPromptBinding shrinkingBannerBinding = InstallPromptBinding.bind(shrinkingBanner);

      id = R.id.user_detail_image_layout;
      RelativeLayout userDetailImageLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vpContainer;
      // vpContainer is the last required lookup; reaching the return means all eleven were found.
      FrameLayout vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Casts rootView again for the constructor; this is the same object as rootLayout.
      return new ActivityDashboardNewBinding((ConstraintLayout) rootView, addQuickAction, appBarLayout,
          blur, bottomAppbar, bottomBarLayout, centerViewLayout, composeContainer, coordinator,
          dimView, drag, homePanel, ivNotificationPanel, ivQuickAction, ivUserImage, logo,
          logoLayout, mainContentCoordinator, navigationAdmin, navigationAdminLayout,
          navigationAdmins, navigationAdminsLayout, navigationApplication,
          navigationApplicationLayout, navigationDashboard, navigationDashboardLayout,
          navigationGroup, navigationGroupLayout, navigationLauncher, navigationLauncherLayout,
          navigationLayout, navigationMore, navigationMoreLayout, navigationNotification,
          navigationNotificationLayout, navigationQuickActionLayout, navigationRailTop,
          navigationUser, navigationUserImageLayout, navigationUserLayout, navigationZiaSearch,
          navigationZiaSearchLayout, navigationZiaSearchUser, notify, rootLayout,
          shrinkingBannerBinding, userDetailImageLayout, vpContainer);
    }
    // Turns the numeric ID left by the last lookup into its full resource name for the message,
    // such as the vpContainer entry when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
