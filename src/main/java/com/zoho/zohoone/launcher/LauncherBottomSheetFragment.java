/*
 * Shows a bottom sheet describing one app: its icon, capitalized display name, description and a
 * single action button. Everything is driven by the fragment arguments, and setup happens only
 * when "app_name" is present. When "callingClass" names MDMFragment, the "app" JSON is read as an
 * AppCatalog and the button reflects install or upgrade state. Otherwise it is read as an App, and
 * the button depends on whether the repository copy has a bundle name. A button click forwards a
 * bundle name and URL to the listener held by the activity-scoped view model, which onCreate must
 * obtain before any click.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.response.AppCatalog;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.mdm.MDMFragment;
import com.zoho.zohoone.launcher.viewmodel.LauncherBottomSheetViewModel;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

public class LauncherBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Taken from the "display_name" argument; it is shown as the title and is also the key used to
     * look up the app account.
     */
    private String displayName;
    private LauncherBottomSheetViewModel sharedViewModel;
    /**
     * Parsed from the "app" argument only on the non-MDMFragment path; stays null when the sheet
     * comes from MDMFragment.
     */
    private App launcherApp;
    /**
     * Parsed from the "app" argument only when "callingClass" equals MDMFragment's simple name;
     * stays null otherwise.
     */
    private AppCatalog appCatalog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Prefers the account found by display name. If that is null, it falls back to the user app
     * account for appId, converted to an AppAccount. If neither exists, the image views keep their
     * layout defaults.
     */
    private void loadImage(AppAccount appAccount, String appId, ImageView imageView, View view) {
        if (appAccount != null) {
            setImage(appAccount, imageView, view);
        } else {
            UserAppAccount userAppAccount = AdminRepository.getInstance()
                    .getUserAppAccountByAppId(getContext(), appId);
            if (userAppAccount != null) {
                setImage(ZohoOneUtils.toAppAccount(userAppAccount), imageView, view);
            }
        }
    }

    /**
     * The second view is the circular image overlay, and each branch decides its visibility before
     * any icon is loaded.
     */
    private void setImage(AppAccount appAccount, ImageView imageView, View view) {
        // Account types 0 and 2 hide the overlay and load the icon by app name through
        // ZohoOneUtils instead of AppIconLoader.
        if (0 == appAccount.getAppAccountType()
                || 2 == appAccount.getAppAccountType()) {
            view.setVisibility(View.GONE);
            ZohoOneUtils.loadAppIcon(getContext(), appAccount.getAppAccountType(),
                    appAccount.getAppNameForImage(), imageView);
        } else {
            // For other types, an existing logo gets the avatar drawable as a placeholder with the
            // overlay hidden; without a logo the overlay stays visible.
            if (appAccount.getLogoExists()) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.avatar_apps));
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            // Runs after the placeholder and overlay state are set, so the loader starts from that
            // state.
            AppIconLoader.Companion.getInstance().showAppIcon(getContext(), appAccount, imageView, view);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // Only the install button is handled; clicks on other views do nothing.
            if (id == R.id.install) {
                // The source is chosen by the mere presence of "callingClass". With it, the
                // catalog identifier and app URL are sent; without it, the App's bundle name (null
                // when it has no properties) and app URL are sent.
                if (getArguments() != null && getArguments().containsKey("callingClass")) {
                    sharedViewModel.getBottomSheetFragmentListner().installApp(appCatalog.getIdentifier(), appCatalog.getAppURL());
                } else {
                    String string = null;
                    if (launcherApp.getZohoOneProperties() != null)
                        string = launcherApp.getZohoOneProperties().getBundleName();
                    sharedViewModel.getBottomSheetFragmentListner().installApp(string, launcherApp.getAppUrl());
                }
            }
        } catch (Exception exception) {
            // Any failure is swallowed here; the caught exception is reported with the launcher
            // app's name when one is set.
            AppticsHelper.recordException(new Throwable("LauncherBottomSheet->" + (launcherApp != null ? launcherApp.getAppName() : null), exception));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the hosting activity, so the listener the activity stores in the view model is
        // the one reached from onClick.
        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(LauncherBottomSheetViewModel.class);
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_bottomsheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied on every start, so the dialog is resized again after returning from the
        // background.
        ZohoOneUtils.sizeDialogTabletLandscape(getContext(), getDialog());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        // Without "app_name" no view is populated and only the sheet expansion below runs.
        if (arguments != null && arguments.containsKey("app_name")) {
            final ImageView imageView;
            final ImageView imageView2;
            final TextView textView;
            final Button button;
            final TextView textView2;
            AppAccount appAccount;
            arguments.getString("app_name");
            final String string = arguments.getString("app_id");
            this.displayName = arguments.getString("display_name");
            imageView = (ImageView) view.findViewById(R.id.app_image);
            imageView2 = (ImageView) view.findViewById(R.id.circular_image);
            textView = (TextView) view.findViewById(R.id.app_name);
            button = (Button) view.findViewById(R.id.install);
            button.setOnClickListener((View.OnClickListener) this);
            textView2 = (TextView) view.findViewById(R.id.app_description);
            textView.setText(Util.capitalizeFirst(this.displayName));
            // May return null; loadImage then falls back to a lookup by app id.
            appAccount = AdminRepository.getInstance().getAppAccountFromDisplayName(getContext(), this.displayName);
            if (arguments.containsKey("callingClass") &&
                    arguments.getString("callingClass").equals(MDMFragment.class.getSimpleName())) {
                this.appCatalog = new Gson().fromJson(arguments.getString("app"), AppCatalog.class);
                textView2.setText(ZohoOneUtils.getAppDescription(getContext(), this.appCatalog.getDescription()));
                // The icon is loaded only when the catalog has a non-empty mobile app name;
                // otherwise the layout's default image stays.
                if (this.appCatalog.getMobileAppName() != null && !this.appCatalog.getMobileAppName().isEmpty()) {
                    loadImage(appAccount, string, imageView, imageView2);
                }
                // Installed with an upgrade available shows Update, installed without one shows
                // Open, and not installed shows Install.
                if (this.appCatalog.isInstalled()) {
                    if (this.appCatalog.isUpgrade()) {
                        button.setText(R.string.common_zo_update);
                    } else {
                        button.setText(R.string.common_zo_open);
                    }
                } else {
                    button.setText(R.string.common_zo_install);
                }
            } else {
                this.launcherApp = new Gson().fromJson(arguments.getString("app"), App.class);

                // On this path the description is looked up from the app name rather than from a
                // catalog description.
                textView2.setText(ZohoOneUtils.getAppDescription(getContext(), this.launcherApp.getAppName()));
                try {
                    // A NullPointerException while resolving the icon is recorded and the rest of
                    // the setup still runs.
                    loadImage(appAccount, string, imageView, imageView2);
                } catch (NullPointerException e) {
                    AppticsHelper.recordException(e);
                }
                App repositoryApp = AdminRepository.getInstance().getApp(getContext(), this.launcherApp.getAppName());
                // The label is Install only when the repository copy of the app has a bundle name;
                // a missing app, missing properties or a null bundle name all give Open in
                // browser.
                if (repositoryApp != null && repositoryApp.getZohoOneProperties() != null
                        && repositoryApp.getZohoOneProperties().getBundleName() != null) {
                    button.setText(R.string.common_zo_install);
                } else {
                    button.setText(R.string.android_zo_open_in_browser);
                }
            }
            // Adjusted after the label text is final, so the layout fits the chosen string.
            ZohoOneUtils.adjustButtonLayout(getContext(), button);
        }
        // Runs whether or not the arguments were usable.
        ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());
    }

    /**
     * Implemented by whatever the host activity stores in the shared view model; bundleName can be
     * null on the App path.
     */
    public interface BottomSheetFragmentListner {
        void installApp(String bundleName, String appUrl);
    }
}
