/*
 * Static helpers for an Android admin app. They turn user, app and group filter choices into
 * request parameters, labels, titles and repository lists, and derive per-app role and profile ids
 * from light-user add-ons to narrow add-on lists. They also run fragment transactions, activity
 * transitions and app shortcuts, and load app, user, group and org images through one shared
 * Picasso instance. getSharedPicasso builds that instance lazily over an OkHttp client that adds
 * the auth token header and caches to the picasso_cache directory; clearPicassoCache empties both
 * that directory and the instance's memory cache. Coach marks and sync state persist as booleans
 * in PreferenceStore, many lookups go through AdminRepository, and the rest are view, date,
 * keyboard, snackbar and package helpers.
 */
package com.zoho.zohoone.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.accounts.zohoaccounts.y_2;
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.oneadmin.oneadminui.ThemeMode;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.ReauthListener;
import com.zoho.welvevel.admin.models.AdvanceSettingsTimeValue;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppMemberAccountDepartment;
import com.zoho.welvevel.admin.models.AssignAppDepartmentRequest;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.GeoModels.Country;
import com.zoho.welvevel.admin.models.GeoModels.Language;
import com.zoho.welvevel.admin.models.GeoModels.TimeZone;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.welvevel.admin.models.ZohoOneError;
import com.zoho.welvevel.admin.models.response.LightUserAddon;
import com.zoho.welvevel.admin.models.response.LiteUserConflict;
import com.zoho.welvevel.admin.models.response.MDMProfile;
import com.zoho.welvevel.admin.models.response.Service;
import com.zoho.welvevel.admin.models.response.Subscription;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.DirectoryApplication;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.launcher.CoachMarkDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.SnackbarListener;
import com.zoho.zohoone.login.ZiaSearchActivity;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.user.UserActivity;
import com.zoho.zohoone.v4.LauncherFragment;
import com.zoho.zohoone.v4.user.UserSearchActivity;
import com.zoho.zohoone.views.MyTextDrawable;
import com.zoho.zohoone.widget.ImageListener;

import app.admin.AdminRepository;
import org.apache.commons.collections4.CollectionUtils;
import app.util3.DomainEntry;
import app.util3.PreferenceStore;
import com.zoho.zohoone.views.ColorGenerator;
import net.RetrofitClient;
import com.squareup.picasso.OkHttp3Downloader;
import app.ui.popup.ToastUtils;
import search.SessionCleaner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Every member is static except getCountColor, which needs an instance; the only shared mutable
 * state is the pair of static fields holding the shared image loader and its memory cache.
 */
public class ZohoOneUtils {
    /**
     * Always sets filter_advanced to true, merges the status, state or type keys that
     * buildUserFilterMap derives from mode, then adds one key per non-empty id string. Every id
     * argument must be non-null because isEmpty is called on it; only isLogin may be null, which
     * leaves filter_login out. Example: mode "licensed", isLogin null, departments "d1" and all
     * other ids empty give filter_advanced=true, filter_light_users=false, filter_status=active
     * and filter_department=d1.
     */
    public static HashMap<String, String> buildUserFilterParams(String mode, String isLogin, String selectedIds, String selectedDepartmentIds,   String selectedGroupIds, String selectedDesignationIds, String selectedWorkLocationIds, String selectedReportingIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filter_advanced", "true");
        params.putAll(buildUserFilterMap(mode));
        if (isLogin != null) {
            params.put("filter_login", isLogin);
        }
        if (!selectedDepartmentIds.isEmpty()) {
            params.put("filter_department", selectedDepartmentIds);
        }
        if (!selectedGroupIds.isEmpty()) {
            params.put("filter_groups", selectedGroupIds);
        }
        if (!selectedDesignationIds.isEmpty()) {
            params.put("filter_designation", selectedDesignationIds);
        }
        if (!selectedWorkLocationIds.isEmpty()) {
            params.put("filter_work_location", selectedWorkLocationIds);
        }
        if (!selectedReportingIds.isEmpty()) {
            params.put("filter_reporting_to", selectedReportingIds);
        }
        if (!selectedIds.isEmpty()) {
            params.put("filter_applications", selectedIds);
        }
        return params;
    }

    /**
     * Translates one mode string, as produced by getUserFilterValue, into request keys. "1" and
     * "0" become an active or inactive status. The user-state and user-type modes are sent
     * unchanged under their own key, so "not_joined" becomes filter_user_state=not_joined.
     * "licensed" adds two keys. An unrecognised mode yields an empty map.
     */
    public static HashMap<String, String> buildUserFilterMap(String mode) {
        HashMap<String, String> map = new HashMap<>();
        try {
            // A switch on a null String throws NullPointerException before any case runs, so the
            // catch below is what turns a null mode into an empty map.
            switch (mode) {
                case "1":
                    map.put("filter_status", "active");
                    break;
                case "0":
                    map.put("filter_status", "inactive");
                    break;
                case "not_invited":
                case "not_joined":
                    map.put("filter_user_state", mode);
                    break;
                case "external":
                case "pending":
                case "confirmed":
                    map.put("filter_user_type", mode);
                    break;
                case "licensed":
                    map.put("filter_light_users", "false");
                    map.put("filter_status", "active");
                    break;
                case "light_user":
                    map.put("filter_light_users", "true");
                    break;
                case "all":
                    map.put("filter_status", "all");
                    break;

            }
        } catch (NullPointerException e) {
            // a null mode adds no filter
        }
        return map;
    }


    /**
     * Builds the filter choices in display order: six entries always, then licensed and light-user
     * entries appended only when their permission checks pass. Each entry converts to a request
     * mode through getUserFilterValue and to repository data through getUsersForFilter.
     */
    public static ArrayList<Constants.USER_FILTER> getUserFilters(Context context) {
        ArrayList<Constants.USER_FILTER> filterValues = new ArrayList<>();
        filterValues.add(Constants.USER_FILTER.NONE);
        filterValues.add(Constants.USER_FILTER.ACTIVE);
        filterValues.add(Constants.USER_FILTER.INACTIVE);
        filterValues.add(Constants.USER_FILTER.EXTERNAL);
        filterValues.add(Constants.USER_FILTER.INVITED);
        filterValues.add(Constants.USER_FILTER.NOT_INVITED);
        if(Permissions.canAddLicensedUserFilter(context)) {
            filterValues.add(Constants.USER_FILTER.LICENSED_USER);
        }
        if(AccessPermissions.hasLightUserAddon(context)) {
            filterValues.add(Constants.USER_FILTER.LIGHT_USER);
        }
        return filterValues;
    }


    /**
     * Fixed order ALL, GROUP, DEPARTMENT, SMART. getGroupFilterIndex numbers these differently: it
     * leaves ALL out, so GROUP is 0, DEPARTMENT 1 and SMART 2.
     */
    public static ArrayList<Constants.GROUP_FILTER> getGroupFilters() {
        ArrayList<Constants.GROUP_FILTER> filterValues = new ArrayList<>();
        filterValues.add(Constants.GROUP_FILTER.ALL);
        filterValues.add(Constants.GROUP_FILTER.GROUP);
        filterValues.add(Constants.GROUP_FILTER.DEPARTMENT);
        filterValues.add(Constants.GROUP_FILTER.SMART);
        return filterValues;
    }

    /**
     * The context is not read; the result always holds the single ACTIVE entry.
     */
    public static ArrayList<Constants.USER_FILTER> getActiveUserFilters(Context context) {
        ArrayList<Constants.USER_FILTER> filterValues = new ArrayList<>();
        filterValues.add(Constants.USER_FILTER.ACTIVE);
        return filterValues;
    }


    /**
     * Sorts in place, ascending by String.compareTo on the values, so ordering is case-sensitive
     * with uppercase letters before lowercase, and a null value throws NullPointerException.
     * Collections.sort is stable, so entries with equal values keep their relative order.
     */
    public static void sortByValue(ArrayList<Map.Entry<String,String>> list) {
        Collections.sort(list, new Comparator<Map.Entry<String,String>>() {
            public int compare(Map.Entry<String,String> o1, Map.Entry<String,String> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });
    }


    /**
     * Builds add-on id → (app name → profile id list). A service enters the inner map only when
     * its role id list is non-empty, so an add-on whose services all lack role ids does not appear
     * at all. Each add-on's service list is iterated directly and must be non-null. Within one
     * add-on, a later service with the same app name overwrites the earlier one. If two add-ons
     * share an id, the later add-on's map replaces the earlier one. getProfileIdsForApp reads the
     * result.
     */
    public static Map buildProfileIdMap(List<LightUserAddon> lightUserAddons){
        Map<String,Map<String,List<String>>> roleIdMap = new HashMap<>();
        Iterator<LightUserAddon> addonIterator = lightUserAddons.iterator();
        while(addonIterator.hasNext())
        {
            LightUserAddon lightUserAddon = addonIterator.next();
            List<Service> servicesList = lightUserAddon.getLight_user_addon_supported_services_details();
            Map<String,List<String>> appRoleMap = new HashMap<>();
            for(Service service : servicesList){
                if(!CollectionUtils.isEmpty(service.getRole_system_id())){
                    appRoleMap.put(service.getApp_name(),service.getProfile_system_id());
                    // Each add-on id maps app name to profile id for every service of the add-on
                    // that has a role id.
                    roleIdMap.put(lightUserAddon.getAddon_id(), appRoleMap);
                }
            }
        }
        return roleIdMap;
    }

    /**
     * A null service list gives an empty list. Service order and duplicate names are kept, and a
     * service with a null app name contributes a null entry.
     */
    public static List getAppNames(List<Service> servicesList){
        List<String> appNameList = new ArrayList<>();
        if(servicesList!=null){
            for(Service list:servicesList){
                appNameList.add(list.getApp_name());
            }
        }
        return appNameList;
    }

    /**
     * Same shape and same role-id test as buildProfileIdMap, but the stored value is the role id
     * list. getRoleIdsForApp reads it through a raw Map. Example: add-on A1 with service (app "x",
     * roles [r1]) and service (app "y", roles []) gives {A1: {x: [r1]}}.
     */
    public static Map buildRoleIdMap(List<LightUserAddon> lightUserAddons){
        Map<String,Map<String,List<String>>> roleIdMap = new HashMap<>();
        Iterator<LightUserAddon> addonIterator = lightUserAddons.iterator();
        while(addonIterator.hasNext())
        {
            LightUserAddon lightUserAddon = addonIterator.next();
            List<Service> servicesList = lightUserAddon.getLight_user_addon_supported_services_details();
            Map<String,List<String>> appRoleMap = new HashMap<>();
            for(Service service : servicesList){
                if(!CollectionUtils.isEmpty(service.getRole_system_id())){
                    appRoleMap.put(service.getApp_name(),service.getRole_system_id());
                    // Each add-on id maps app name to role id for every service of the add-on
                    // that has a role id.
                    roleIdMap.put(lightUserAddon.getAddon_id(), appRoleMap);
                }
            }
        }
        return roleIdMap;
    }

    /**
     * Goes through getSharedPicasso, so every call shares one memory cache and the one disk cache
     * directory.
     */
    public static void loadAppIcon(Context context, int appAccountType, String appName, ImageView imageView) {
        Picasso picasso = getSharedPicasso(context);
        loadAppIconByType(context, picasso, appAccountType, appName, imageView);
    }

    /**
     * Type 2 accounts load their icon from a URL; every other type resolves a bundled drawable
     * named after the app. The cancelRequest matters for reused ImageViews: a network load still
     * running from an earlier bind would otherwise finish later and overwrite the local drawable.
     */
    public static void loadAppIconByType(Context context, Picasso picasso, int appAccountType, String appName, ImageView imageView) {
        if (appAccountType == 2) {
            loadAppIconFallback(context, picasso, imageView, appName);
        } else {
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(getDrawableByName(context, appName));
        }
    }

    /**
     * The URL is the third-party image base, then the app name, then ".png". The apps avatar shows
     * while loading and on failure. An IllegalArgumentException from the request is recorded with
     * the URL base, app name and avatar height attached. If building that JSON fails, the bare
     * exception is recorded instead, so the failure is reported either way.
     */
    public static void loadAppIconFallback(Context context, Picasso picasso, ImageView imageView, String appName) {
        try {
            String urlString = Util.getThirdPartyImageUrl(context) + appName + ".png";
            Drawable errorDrawable = context.getResources().getDrawable(R.drawable.avatar_apps);
            picasso.load(urlString).placeholder(errorDrawable).error(errorDrawable).into(imageView);

        } catch (IllegalArgumentException e) {
            try {
                Drawable errorImage = context.getResources().getDrawable(R.drawable.avatar_apps);
                JSONObject customFieldData = new JSONObject();
                customFieldData.put("thirdPartyUrl", Util.getThirdPartyImageUrl(context));
                customFieldData.put("appname", appName);
                customFieldData.put("errorImage", errorImage.getMinimumHeight());
                AppticsHelper.recordExceptionWithData(e, customFieldData);
            } catch (Exception ex) {
                AppticsHelper.recordException(e);
            }
        }
    }

    /**
     * commitAllowingStateLoss lets this run after the host has saved its state instead of throwing
     * IllegalStateException; the removal can then be lost if the activity is restored. Any other
     * failure, such as a null manager, is recorded as a non-fatal rather than crashing.
     */
    public static void removeFragment(Fragment fragment, FragmentManager fragmentManager) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.setTransition(4099);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    /**
     * Replaces whatever fragment the container holds, so containerView must carry an id. The same
     * fade pair serves enter, exit, pop enter and pop exit. No back-stack entry is made, so back
     * does not bring the old fragment back.
     */
    public static void replaceFragmentFade(Fragment fragment, View containerView, FragmentManager fragmentManager) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out, R.anim.fade_in_300, R.anim.fade_out);
            transaction.replace(containerView.getId(), fragment);
            transaction.setTransition(4099);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    /**
     * Performs a replace, like replaceFragmentFade, and also registers tag so findFragmentByTag
     * can return the fragment later.
     */
    public static void addFragmentFade(Fragment fragment, View containerView, FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out, R.anim.fade_in_300, R.anim.fade_out);
            transaction.replace(containerView.getId(), fragment, tag);
            transaction.setTransition(4099);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    /**
     * Adds on top of the container's current fragments, which stay attached underneath. Without a
     * back-stack entry, a back press does not pop it; removeFragment can take it off.
     */
    public static void addFragmentSlide(Fragment fragment, View containerView, FragmentManager fragmentManager) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
            transaction.add(containerView.getId(), fragment);
            transaction.setTransition(4097);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    /**
     * The same add as addFragmentSlide, but recorded on the back stack under a null name. The back
     * button or popBackStack therefore undoes the add, playing the slide_in_right and
     * slide_out_right pop animations.
     */
    public static void replaceFragmentSlideBack(Fragment fragment, View containerView, FragmentManager fragmentManager) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
            transaction.add(containerView.getId(), fragment);
            transaction.setTransition(4097);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    /**
     * Unions, across every add-on, the role ids that buildRoleIdMap stores under appName. An app
     * absent from all add-ons yields an empty set. Raw types are used because buildRoleIdMap
     * returns a raw Map.
     */
    private static Set<String> getRoleIdsForApp(Context context, String appName) {
        List<LightUserAddon> lightUserAddons =AdminRepository.getInstance().getLightUserAddOns(context);
        Set<String> roleIds = new HashSet<>();
        Map roleIdMap = buildRoleIdMap(lightUserAddons);
        Collection appRoleMaps = roleIdMap.values();
        Iterator iter = appRoleMaps.iterator();
        while(iter.hasNext())
        {
            Map appRoleMap = (Map) iter.next();

            List roleIdList = (List) appRoleMap.get(appName);
            if(!CollectionUtils.isEmpty(roleIdList))
            {
                roleIds.addAll(roleIdList);
            }
        }
        return roleIds;
    }

    /**
     * The same union as getRoleIdsForApp but over buildProfileIdMap, so the returned set holds
     * appName's profile ids.
     */
    private static Set<String> getProfileIdsForApp(Context context, String appName) {
        List<LightUserAddon> lightUserAddons =AdminRepository.getInstance().getLightUserAddOns(context);
        Set<String> roleIds = new HashSet<>();
        Map profileIdMap = buildProfileIdMap(lightUserAddons);
        Collection appProfileMaps = profileIdMap.values();
        Iterator iter = appProfileMaps.iterator();
        while(iter.hasNext())
        {
            Map appProfileMap = (Map) iter.next();

            List roleIdList = (List) appProfileMap.get(appName);
            if(!CollectionUtils.isEmpty(roleIdList))
            {
                roleIds.addAll(roleIdList);
            }
        }
        return roleIds;
    }

    /**
     * First collects the profileList keys whose value is among the role ids of the account's app.
     * It then keeps the addonList entries with one of those keys, preserving addonList order. When
     * nothing matches, addonList itself is returned, not a copy. Example: role ids {r1},
     * profileList [(a1,r1),(a2,r2)] and addonList [(a1,"One"),(a2,"Two")] give [(a1,"One")].
     */
    public static ArrayList filterAppsByProfile(Context context, AppAccountCommon account, ArrayList<Map.Entry<String,String>> addonList, ArrayList<Map.Entry<String,String>> profileList){
        ArrayList<Map.Entry<String,String>> filteredList = new ArrayList<>();
        Set<String> roleIds = getRoleIdsForApp(context, account.getAppName());

        Set<String> addOnId = new HashSet<>();
        Iterator<Map.Entry<String, String>> iterator = profileList.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (roleIds.contains(entry.getValue())) {
                addOnId.add(entry.getKey());
            }
        }
        Iterator<Map.Entry<String, String>> itr = addonList.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, String> entry = itr.next();
            if (addOnId.contains(entry.getKey())) {
                filteredList.add(entry);
            }

        }
        if (filteredList.isEmpty()) {
            return addonList;
        } else {
            return filteredList;
        }
    }

    /**
     * The same two-pass filter as filterAppsByProfile, but profileList values are matched against
     * the profile ids from getProfileIdsForApp. It likewise returns the original addonList when no
     * entry matches.
     */
    public static ArrayList filterAppsByRole(Context context, AppAccountCommon account, ArrayList<Map.Entry<String,String>> addonList, ArrayList<Map.Entry<String,String>> profileList){
        ArrayList<Map.Entry<String,String>> filteredList = new ArrayList<>();
        Set<String> profileIds = getProfileIdsForApp(context, account.getAppName());

        Set<String> addOnId = new HashSet<>();
        Iterator<Map.Entry<String, String>>  iterator = profileList.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (profileIds.contains(entry.getValue())) {
                addOnId.add(entry.getKey());
            }
        }
        Iterator<Map.Entry<String, String>> itr = addonList.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, String> entry = itr.next();
            if (addOnId.contains(entry.getKey())) {
                filteredList.add(entry);
            }

        }
        if (filteredList.isEmpty()) {
            return addonList;
        } else {
            return filteredList;
        }
    }

    /**
     * Below API 25 nothing runs, which also keeps getShortcutManager's null return from being
     * dereferenced. Pinned shortcuts cannot be removed by the app, so they are disabled by id;
     * dynamic ones are removed outright.
     */
    public static void disableDynamicShortcuts(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ZohoOneUtils.getShortcutManager(context).disableShortcuts(getShortcutIds(ZohoOneUtils.getShortcutManager(context).getPinnedShortcuts()));
            ZohoOneUtils.getShortcutManager(context).removeAllDynamicShortcuts();
        }
    }

    /**
     * Any orientation other than portrait, including undefined, counts as not portrait, so
     * isTabletLandscape is true for those as well.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Read from a boolean resource, so the answer follows the resource qualifiers chosen for the
     * current configuration rather than a measurement of the screen.
     */
    public static boolean isTablet(final Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static boolean isTabletPortrait(final Context context) {
        return isTablet(context) && isPortrait(context);
    }

    public static boolean isTabletLandscape(final Context context) {
        return isTablet(context) && !isPortrait(context);
    }

    /**
     * Checks if the device is a tablet
     *
     * @param context
     * @return true if tablet, false if phone
     */
    public static boolean isTabletLayout(final Context context) {
        return isTablet(context);
    }


    /**
     * Builds a shortcut that opens two activities: the passed activity's own intent first, then
     * cls on top, so leaving the target returns to that activity. cls is changed in place, gaining
     * ACTION_VIEW and FLAG_ACTIVITY_NEW_TASK. setAction on launcher.getIntent() also changes the
     * intent object that activity holds. Below API 25 it returns null.
     */
    public static ShortcutInfo createShortcutInfo(Activity launcher, Intent cls, String id, String label, int resResId) {
        Intent targetIntent = cls.setAction(Intent.ACTION_VIEW);
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent launcherIntent = new Intent(launcher, LauncherFragment.class)
                .setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return ShortcutBuilderFactory.createShortcutBuilder(launcher, id)
                    .setShortLabel(label)
                    .setIcon(Icon.createWithResource(launcher, resResId))
                    .setIntents(new Intent[]{launcher.getIntent().setAction(Intent.ACTION_VIEW), targetIntent})
                    .build();

        }
        return null;
    }

    /**
     * Maps each ShortcutInfo to its id, keeping order. The SDK check runs per element, so below
     * API 25 the result is an empty list.
     */
    public static List getShortcutIds(List<ShortcutInfo> shortcutInfo) {
        List<String> shortcutIds = new ArrayList<>();
        for (ShortcutInfo shortcutInfo1 : shortcutInfo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                shortcutIds.add(shortcutInfo1.getId());
        }
        return shortcutIds;

    }

    /**
     * getShortcutManager returns null below API 25, but it is only used behind the SDK check, so
     * older devices simply do nothing. The platform updates shortcuts whose ids are already
     * published rather than adding duplicates.
     */
    public static void addDynamicShortcuts(Context context, List shortcutInfoList) {
            ShortcutManager shortcutManager=getShortcutManager(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                    if (!shortcutManager.getDynamicShortcuts().contains(shortcutInfoList)) {
                        shortcutManager.addDynamicShortcuts(shortcutInfoList);
                    }

    }

    /**
     * Null below API 25. The callers in this class check the SDK level before using it.
     */
    public static ShortcutManager getShortcutManager(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            return context.getSystemService(ShortcutManager.class);
        return null;
    }

    /**
     * Publishes two shortcuts, user search and reset password, each with extras for its target
     * activity. Because the ids are fixed ("user_search", "reset_password"), publishing again
     * updates the existing entries instead of adding more. Each target also opens through the
     * two-intent stack built by createShortcutInfo.
     */
    public static void addAppShortcuts(Activity context) {

        ArrayList<ShortcutInfo> shortcutList = new ArrayList<ShortcutInfo>();

        Intent intent = new Intent(context, UserSearchActivity.class)
                .putExtra("callingClass", "app_shortcut");
        shortcutList.add(createShortcutInfo(context, intent, "user_search", context.getString(R.string.android_zo_search_user), R.drawable.as_search));

        Intent resetPasswordIntent = new Intent(context, ChooseUserActivity.class)
                .putExtra("callingClass", "QuickActionBottomSheetFragment")
                .putExtra("user_instance", "")
                .putExtra("reset_password", true);
        shortcutList.add(createShortcutInfo(context, resetPasswordIntent, "reset_password", context.getString(R.string.common_zo_reset_password), R.drawable.as_reset_password));

        addDynamicShortcuts(context, shortcutList);
    }

    /** An org admin's app shortcuts; app shortcuts exist only from API 25, so every shortcut call is guarded by this check. */
    public static void addAdminAppShortcuts(Activity activity) {
        if (Build.VERSION.SDK_INT >= 25 && AccessPermissions.isOrgAdminChecked(activity)) {
            addAppShortcuts(activity);
        }
    }

    /**
     * Clears the application session through DirectoryApplication.clearSession, then publishes a
     * single search shortcut. There is no SDK check here: below API 25 createShortcutInfo adds
     * null to the list and addDynamicShortcuts skips the platform call, so nothing is published.
     */
    public static void addSearchShortcut(Activity context) {
        DirectoryApplication.clearSession(context.getApplicationContext());
        ArrayList<ShortcutInfo> shortcutList = new ArrayList<ShortcutInfo>();
        Intent intent = new Intent(context, ZiaSearchActivity.class);
        shortcutList.add(createShortcutInfo(context, intent, "zia_search", context.getString(R.string.common_zo_search), R.drawable.as_search));
        addDynamicShortcuts(context, shortcutList);

    }
    /**
     * A substring match on the base URL; a null base URL counts as not matching. getBaseUrl is
     * called again for the match.
     */
    public static boolean isChinaDomain(Context context) {
        if(Util.getBaseUrl(context)==null) return false;
        return Util.getBaseUrl(context).contains("cn.app.example");
    }

    /**
     * A two-stage load. The first request may only use Picasso's caches (NetworkPolicy.OFFLINE);
     * if that misses, onError repeats the request with the network allowed. The letter drawable
     * built from name and userId is the placeholder and error image in both stages, so a user
     * without a photo shows initials. picasso1 only gives the anonymous callback a final
     * reference.
     */
    public static void loadImage(Picasso picasso, Context context, String name, Object userId, ImageView imageView, String thumbIdentifier) {
        final Picasso picasso1 = picasso;
        final String src = buildUserPhotoUrl(context, thumbIdentifier);
        Drawable drawable = createTextDrawable(context, name, userId);
        picasso.load(src).networkPolicy(NetworkPolicy.OFFLINE).placeholder(drawable)
                .error(drawable).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                picasso1.load(src).placeholder(drawable)
                        .error(drawable).into(imageView);

            }
        });
    }
    /**
     * The icon URL has the same shape as in loadAppIconFallback. The avatar drawable is resolved
     * before the fetch starts, and on failure drawableCallback receives it.
     */
    public static void loadPhoto(Context context, String orgUrl, ImageListener drawableCallback) {

        String url = Util.getThirdPartyImageUrl(context) + orgUrl + ".png";
        Drawable drawable = context.getResources().getDrawable(R.drawable.avatar_apps);
        AdminRepository.getInstance().fetchPhoto(context, url, new ImageLoadingLibrary.PhotoFetchCallback() {
            @Override
            public void photoFetchComplete(Bitmap map, boolean isSmall) {
            }
            @Override
            public void photoFetchFailed(ImageErrorCodes errorCode) {
                    drawableCallback.onDrawableLoaded(drawable);

            }
        });
    }

    /**
     * The corner radius is half the longer side. An 80x80 bitmap therefore gets radius 40 and
     * draws as a circle.
     */
    public static Drawable createRoundedBitmapDrawable(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                bitmap);
        roundedBitmapDrawable.setCornerRadius(Math.max(bitmap.getWidth(),
                bitmap.getHeight()) / 2.0f);
        return roundedBitmapDrawable;
    }

    /**
     * Always uses the launcher_img_bg color whatever the name, unlike createTextDrawable, whose
     * color is derived from an id.
     */
    public static Drawable createLetterIcon(String name) {
        return MyTextDrawable.builder().build(name, R.color.launcher_img_bg);
    }

    /**
     * ALL and any other value keep -1. A null label throws NullPointerException from the enum
     * switch.
     */
    public static int getGroupFilterIndex(Constants.GROUP_FILTER label) {
        int position = -1;
        switch(label) {
            case SMART:
                position = 2;
                break;
            case DEPARTMENT:
                position = 1;
                break;
            case GROUP:
                position = 0;
                break;
        }
        return position;
    }

    /**
     * finishAfterTransition plays any shared-element return transition before finishing. The close
     * override then makes the activity leave with the slide-right pair.
     */
    public static void finishWithSlide(Activity activity) {
        activity.finishAfterTransition();
        ZohoOneUtils.overrideTransition(activity, R.anim.slide_in_right, R.anim.slide_out_right, Activity.OVERRIDE_TRANSITION_CLOSE);
    }

    public static void noOp(Activity context) {
    }

    /**
     * On API 34 and above the transition type (open or close) picks which transition is
     * overridden. Earlier versions ignore transition and use overridePendingTransition, which only
     * takes effect when called right after startActivity or finish.
     */
    public static void overrideTransition(Activity context, int enterAnim, int exitAnim, int transition) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.overrideActivityTransition(transition, enterAnim, exitAnim);
        }else {
            context.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Pairs slide_in_up with stay for an open transition; exitTransition is its mirror, pairing
     * stay with slide_out_down on close.
     */
    public static void enterTransition(Activity context) {
        ZohoOneUtils.overrideTransition(context, R.anim.slide_in_up, R.anim.stay, Activity.OVERRIDE_TRANSITION_OPEN);
    }

    public static void exitTransition(Activity context) {
        ZohoOneUtils.overrideTransition(context, R.anim.stay, R.anim.slide_out_down, Activity.OVERRIDE_TRANSITION_CLOSE);
    }

    /**
     * getIdentifier returns 0 when no drawable has that name, and getDrawable(0) throws
     * Resources.NotFoundException. The catch turns that into a letter icon for the name, so an app
     * without a bundled icon still shows its initial.
     */
    public static Drawable getDrawableByName(Context context, String path) {
        Resources res = context.getResources();

        try {
            int drawableId = res.getIdentifier(path, "drawable", context.getPackageName());
            return res.getDrawable(drawableId);
        } catch (Resources.NotFoundException e) {
            return createLetterIcon(path);
        }

    }


    /**
     * Runs all three lookups, then returns the first non-null in priority order: user app account,
     * then user home app account, then app account, else null. For "customthirdpartyapp" every
     * lookup goes by appId instead of appName.
     */
    public static AppAccountCommon findAppAccount(Context context, String appName, String appId) {
        // appId is only used for customthirdpartyapp apps
        UserAppAccount userAppAccount = null;
        UserHomeAppAccount userHomeAppAccount = null;
        AppAccount appAccount = null;
        if("customthirdpartyapp".equals(appName)) {
            userAppAccount = AdminRepository.getInstance().getUserAppAccountByAppId(context, appId);
            userHomeAppAccount = AdminRepository.getInstance().getUserHomeAppAccountFromAppId(context, appId);
            appAccount = AdminRepository.getInstance().getAppAccountWithAppId(context, appId);
        } else {
            userAppAccount = AdminRepository.getInstance().getUserAppAccount(context, appName);
            userHomeAppAccount = AdminRepository.getInstance().getUserHomeAppAccount(context, appName);
            appAccount = AdminRepository.getInstance().getAppAccount(context, appName);
        }

        if(userAppAccount != null) {
            return userAppAccount;
        } else if(userHomeAppAccount != null) {
            return userHomeAppAccount;
        } else {
            return appAccount;
        }
    }

    /**
     * Returns the light-user add-on list from the repository, the same list that buildRoleIdMap
     * and buildProfileIdMap consume.
     */
    public static List getAccountList(Context context){
        return AdminRepository.getInstance().getLightUserAddOns(context);
    }

    /**
     * With the light-user add-on the candidates are the home app accounts for the supported
     * services; otherwise they are the repository's home account list. Accounts the user already
     * has are then removed with removeAll, which matches by the model's equals and changes the
     * list in place, so the list returned by the DB or repository must be mutable.
     */
    public static List getAvailableAppAccounts(Context context) {
        List appAccounts;
        if (AccessPermissions.hasLightUserAddon(context)) {
            appAccounts = ZohoOneDBHandler.getInstance(context).getLightUserHomeAppAccounts(getLightUserSupportedServices(context));
        } else {
            appAccounts = AdminRepository.getInstance().getUserHomeAppAccountList2(context);
        }
        appAccounts.removeAll(AdminRepository.getInstance().getAllUserAppAccounts(context));
        return appAccounts;
    }

    /**
     * Plain users get a fixed message; everyone else gets the paused message with the app name
     * filled into its format. The personalized user and its detail must be non-null.
     */
    public static String getSubscriptionPausedMessage(Context context) {
        String message = "";
        if(AdminRepository.getInstance().getPersonalizeUser2(context).getUserDetail().isUser()){
            message = context.getString(R.string.android_zo_desc_subscription_paused_user);
        } else {
            message = context.getString(R.string.android_zo_desc_subscription_paused, context.getString(R.string.iam_z_app_name));
        }
        return message;
    }

    /**
     * Fallback chain: the account's own display name, then the App record's display name looked up
     * by app name, then the literal "testing". A null account, a missing App or a repository
     * exception, which is recorded, all end at "testing".
     */
    public static String getAppDisplayName(Context context, AppAccountCommon account) {
        if(account == null)
            return "testing";
        String displayName = account.getDisplayName();
        if(displayName != null) {
            return displayName;
        } else {
            String appName = account.getAppName();
            if(appName != null) {
                try {
                    App app = AdminRepository.getInstance().getApp(context, appName);
                    if(app != null) {
                        if (app.getDisplayName() != null) {
                            return app.getDisplayName();
                        }
                    }
                } catch (Exception e) {
                    AppticsHelper.recordException(e);
                }
            }
            return "testing";
        }
    }

    /**
     * Types 1, 2 and 3 use the MyApps display name as it is; any other non-zero type capitalizes
     * the app name. Type 0 prefers the user app account's name, then the user home app account's,
     * and returns an existing account's name even when it is null. Failing both, "support" shows
     * as "desk" and any other name is capitalized, e.g. "people" becomes "People".
     */
    public static String getMyAppDisplayName(Context context, MyApps apps) {
        int appType = apps.getAppType();
        if (appType != 0) {
            if (appType != 1 && appType != 2 && appType != 3) {
                return capitalize(apps.getAppName());
            }
            return apps.getDisplayName();
        }
        AppAccountCommon userAppAccount = AdminRepository.getInstance().getUserAppAccount(context, apps.getAppName());
        AppAccountCommon userHomeAppAccount = AdminRepository.getInstance().getUserHomeAppAccount(context, apps.getAppName());
        if (userAppAccount != null) {
            return userAppAccount.getDisplayName();
        }
        if (userHomeAppAccount != null) {
            return userHomeAppAccount.getDisplayName();
        }
        if ("support".equals(apps.getAppName())) {
            return "desk";
        }
        return capitalize(apps.getAppName());
    }

    /**
     * Falls back to the capitalized app name when no account exists or its display name is null.
     * capitalize turns a null or empty name into "".
     */
    public static String getAppAccountDisplayName(Context context, String appName) {
        AppAccountCommon appAccount = AdminRepository.getInstance().getAppAccount(context, appName);
        if (appAccount != null && appAccount.getDisplayName() != null) {
            return appAccount.getDisplayName();
        }
        return capitalize(appName);
    }

    /**
     * Returns App description
     *
     * @param context
     * @param appName
     * @return app description, empty if the app is not found
     */
    public static String getAppDescription(Context context, String appName) {
        App app = AdminRepository.getInstance().getApp(context, appName);
        return app != null && app.getDescription() != null ? app.getDescription() : "";
    }

    /**
     * Get Expired Error Message
     *
     * @param activity - calling activity
     * @return Error
     */
    public static String getExpiredMessage(Activity activity) {
        // A trial subscription gets the trial-expired text; everything else, including a null
        // trial flag, gets the subscription-expired text. Boolean.TRUE.equals avoids unboxing a
        // null flag, but the subscription itself must be non-null.
        Subscription subscription = AdminRepository.getInstance().getSubscription2(activity);
        return Boolean.TRUE.equals(subscription.getTrial())
                ? String.format(activity.getString(R.string.common_zo_msg_expired_user),
                activity.getString(R.string.iam_z_app_name))
                : String.format(activity.getString(R.string.common_zo_msg_subscription_expired_user),
                activity.getString(R.string.iam_z_app_name));
    }

    /**
     * Sync flags
     *
     * @param context
     * @param value
     */
    public static void setSyncFlags(Context context, boolean value) {
        // Both keys are always written with the same value. Since isSyncComplete needs both true,
        // setSyncFlags(false) marks the sync as incomplete and setSyncFlags(true) as complete.
        PreferenceStore.putBoolean(context, "re_sync", value);
        PreferenceStore.putBoolean(context, "sync_success", value);
    }

    /**
     * Missing keys read as false, so a fresh install reports incomplete until setSyncFlags(true)
     * runs.
     */
    public static boolean isSyncComplete(Context context) {
        Boolean defaultValue = Boolean.FALSE;
        return PreferenceStore.getBoolean(context, "re_sync", defaultValue) && PreferenceStore.getBoolean(context, "sync_success", defaultValue);
    }

    /**
     * Getting Gcm sender id from Firebase Option
     * @return Long - Firebase Sender Id
     */
    public static Long getGcmSenderId2(){
        // FirebaseApp.getInstance throws IllegalStateException when the default app is not
        // initialized, and that is not caught here. A missing sender id gives null, as does a
        // non-numeric one, which is also recorded.
        String senderID = FirebaseApp.getInstance().getOptions().getGcmSenderId();

        Long sender = null;
        if (senderID != null) {
            try {
                sender = Long.parseLong(senderID);
            } catch (NumberFormatException e) {
                AppticsHelper.recordException(e);
            }
        }
        return sender;
    }

    /**
     * Any exception, such as a SecurityException when the network-state permission is missing, is
     * recorded and reported as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A non-null active network must also be connected; whether the internet is reachable
            // is not checked.
            return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
        return false;
    }


    /**
     * Sets only the downloader. Each call creates a new OkHttp client with its own Cache object
     * over the picasso_cache directory.
     */
    public static Picasso.Builder createPicassoBuilder(Context context) {
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttp3Downloader(createHttpClient(context)));
        return builder;
    }

    /**
     * Created on first use by getSharedPicasso and then reused for the life of the process;
     * nothing in this class resets it.
     */
    private static Picasso sharedPicasso;
    // Kept so clearPicassoCache can empty the shared instance's memory cache as well.
    private static com.squareup.picasso.LruCache sharedPicassoMemory;

    /**
     * synchronized, so two threads cannot each build an instance. The application context keeps
     * the singleton from holding an Activity. Picasso's LruCache(Context) constructor sizes the
     * memory cache from the memory available to the app.
     */
    public static synchronized Picasso getSharedPicasso(Context context) {
        if (sharedPicasso == null) {
            sharedPicassoMemory = new com.squareup.picasso.LruCache(context.getApplicationContext());
            sharedPicasso = createPicassoBuilder(context.getApplicationContext()).memoryCache(sharedPicassoMemory).build();
        }
        return sharedPicasso;
    }

    /**
     * Timeouts are 60 s to connect and 120 s to read and write. The disk cache in
     * cacheDir/picasso_cache is capped at Integer.MAX_VALUE bytes, about 2 GiB.
     * RetrofitClient.configure sees the builder before the auth interceptor is added, and
     * redirects are followed, including between HTTP and HTTPS.
     */
    public static OkHttpClient createHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        File cacheDirectory = new File(context.getCacheDir(), "picasso_cache");
        Cache cache = new Cache(cacheDirectory, Integer.MAX_VALUE);
        builder.cache(cache);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        return RetrofitClient.configure(builder).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("Authorization", "Zoho-oauthtoken " + AdminRepository.getInstance().getAuthToken(context))
                        .cacheControl(new CacheControl.Builder().maxStale(7, TimeUnit.DAYS).build())
                        .build());
            }
        }).build();
    }

    /**
     * Calls into IAMOAuth2SDK and forwards the outcome through its callback: the override d
     * reports success to listener, e reports failure, and f has no effect.
     */
    public static void reauthenticate(Context context, ReauthListener listener) {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.h(context);
        sdk.y(sdk.g(), null, new y_2() {
            @Override
            protected void d(x_2 result) {
                listener.onReauthSuccess();
            }

            @Override
            protected void e(IAMErrorCodes errorCodes) {
                listener.onReauthFailure();
            }

            @Override
            protected void f() {
            }
        });
    }

    /**
     * The path matches the cache directory createHttpClient uses, so this deletes the disk-cached
     * images. The memory cache is cleared only if getSharedPicasso has already created it;
     * otherwise the field is still null and there is nothing to clear.
     */
    public static void clearPicassoCache(Context context) {
        String cachePath = context.getCacheDir().getPath() + "/picasso_cache";
        File cache = new File(cachePath);
        deleteRecursive(cache);
        if (sharedPicassoMemory != null) {
            sharedPicassoMemory.clear();
        }
    }

    /**
     * Deletes the files below the given directory, or the given file itself
     */
    public static void deleteRecursive(File fileOrDirectory) {
        // Works depth-first and deletes only regular files; the directory and any nested
        // directories are kept, as the early return skips delete for them. The result of each
        // delete is ignored, so a file that cannot be deleted stays without any report.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
            return;
        }
        fileOrDirectory.delete();
    }

    /**
     * Maps each filter to its repository query; for example NOT_INVITED reads getEnabledUsers and
     * INVITED reads getUsersByState. The default branch gives null, and a null filter throws
     * NullPointerException from the enum switch.
     */
    public static List getUsersForFilter(Context context, Constants.USER_FILTER from) {
        switch(from) {
            case NOT_INVITED:

                return AdminRepository.getInstance().getEnabledUsers(context);

            case ACTIVE:
                return AdminRepository.getInstance().getActiveUsers(context);

            case INACTIVE:
                return AdminRepository.getInstance().getInactiveUsers(context);

            case INVITED:
                return AdminRepository.getInstance().getUsersByState(context);

            case EXTERNAL:
                return AdminRepository.getInstance().getExternalUsers(context);

                case LIGHT_USER:
                return AdminRepository.getInstance().getLightUsers(context);
            case LICENSED_USER:
                return AdminRepository.getInstance().getLicensedUsers(context);
            case NONE:
                return AdminRepository.getInstance().getAllUsers2(context);

            default:
                return null;
        }
    }
    public static String getUserFilterLabel(Context context, Constants.USER_FILTER from) {
        // Starts from the "all" label, so NONE and any value without a case both show it.
        String userFilter = context.getString(R.string.common_zo_all);
        switch(from) {
            case NOT_INVITED:

                userFilter = context.getString(R.string.android_zo_users_advFilter_non_invited);
                break;

            case ACTIVE:
                userFilter = context.getString(R.string.common_zo_adv_filter_active);
                break;

            case INACTIVE:
                userFilter = context.getString(R.string.common_zo_users_adv_filter_inactive);
                break;

            case INVITED:
                userFilter = context.getString(R.string.common_zo_users_adv_filter_invited);
                break;

            case EXTERNAL:
                userFilter = context.getString(R.string.common_zo_users_adv_filter_external);

                break;
            case LICENSED_USER:
                userFilter = context.getString(R.string.common_zo_adv_filter_licensed);
                break;
            case LIGHT_USER:
                userFilter = context.getString(R.string.common_zo_users_light_user);
                break;
            case NONE:
                userFilter = context.getString(R.string.common_zo_all);
        }
        return userFilter;
    }

    /**
     * Produces the mode strings that buildUserFilterMap reads. INVITED gives "not_joined", sent as
     * filter_user_state=not_joined; ACTIVE gives "1", sent as filter_status=active; NONE gives
     * "all", sent as filter_status=all.
     */
    public static String getUserFilterValue(Constants.USER_FILTER filter) {
        switch (filter) {
            case NONE:
                return "all";
            case LICENSED_USER:
                return "licensed";
            case ACTIVE:
                return "1";
            case INACTIVE:
                return "0";
            case INVITED:
                return "not_joined";
            case EXTERNAL:
                return "external";
            case NOT_INVITED:
                return "not_invited";
            case LIGHT_USER:
                return "light_user";
            default:
                return null;
        }
    }

    /**
     * Returns the plural header titles, which differ from the short labels of getUserFilterLabel.
     * Values without a case get the all-users title.
     */
    public static String getUserFilterTitle(Context context, Constants.USER_FILTER filter) {
        String title = context.getString(R.string.common_zo_all_users);
        switch (filter) {
            case NONE:
                return context.getString(R.string.common_zo_all_users);
            case LICENSED_USER:
                return context.getString(R.string.android_zo_licensed_user);
            case ACTIVE:
                return context.getString(R.string.common_zo_users_active_users);
            case INACTIVE:
                return context.getString(R.string.android_zo_users_inactive_users);
            case INVITED:
                return context.getString(R.string.android_zo_users_invited_users);
            case EXTERNAL:
                return context.getString(R.string.common_zo_users_external_users);
            case NOT_INVITED:
                return context.getString(R.string.common_zo_users_filter_notInvited);
            case LIGHT_USER:
                return context.getString(R.string.common_zo_users_light_user);
            default:
                return title;
        }
    }

    /**
     * Mode codes 100 to 103 select the all, active, inactive and hidden app titles, the same codes
     * getAppListByFilter uses; any other code keeps the all-apps title.
     */
    public static String getAppFilterTitle(Context context, int mode) {
        String title = context.getString(R.string.common_zo_applications_allApps);
        switch(mode) {
            case 100:
                title = context.getString(R.string.common_zo_applications_allApps);
                break;
            case 101:
                title = context.getString(R.string.common_zo_applications_activeApps);
                break;
            case 102:
                title = context.getString(R.string.common_zo_applications_inactive_apps);
                break;
            case 103:
                title = context.getString(R.string.common_zo_applications_hiddenApps);
                break;
        }
        return title;
    }

    /**
     * 101 and 102 query app state with TRUE and FALSE. An unknown code returns null, whereas
     * getAppFilterTitle shows the all-apps title for it.
     */
    public static List getAppListByFilter(int appFilter, Context context) {
        switch(appFilter) {
            case 100:
                return AdminRepository.getInstance().getAllAppAccounts2(context);

            case 101:
                return AdminRepository.getInstance().getAppState(context, Boolean.TRUE);

            case 102:
                return AdminRepository.getInstance().getAppState(context, Boolean.FALSE);
            case 103:
                return AdminRepository.getInstance().getHiddenApps(context);

            default:
                return null;

        }
    }


    /**
     * ALL and any value without a case both show the all-groups title.
     */
    public static String getGroupFilterTitle(Context context, Constants.GROUP_FILTER from) {
        String title = context.getString(R.string.common_zo_groups_allGroups);
        switch(from) {
            case GROUP:
                title = context.getString(R.string.common_zo_groups_collaborationGroups);
                break;

            case DEPARTMENT:
                title = context.getString(R.string.common_zo_departments);
                break;

            case SMART:
                title = context.getString(R.string.common_zo_group_smart_group_filter);
                break;

            case ALL:
                title = context.getString(R.string.common_zo_groups_allGroups);
                break;
        }
        return title;
    }

    /**
     * Capitalize the string
     *
     * @param str
     * @return capitalized String
     */
    public static String capitalize(String str) {
        String capitalized = "";
        try {
            // Upper-cases only the first char, using the default locale, so in a Turkish locale
            // "item" becomes "İtem". Null or empty input throws inside substring; the exception is
            // recorded and "" returned.
            capitalized = str.substring(0, 1).toUpperCase() + str.substring(1);
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
        return capitalized;
    }

    public static boolean isNotEmpty(List list) {
        return (list != null && !list.isEmpty());
    }

    /**
     * Values below 10^12 are taken as seconds and scaled to milliseconds, so second and
     * millisecond timestamps both work. The bands use integer division: a 75-minute gap gives "an
     * hour ago", 5 hours "5 hours ago", 30 hours "yesterday" and 100 hours "4 days ago". The
     * strings are fixed English, not resources.
     */
    public static String getRelativeTime(long time) {
        if (time < 1000000000000L) {
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        // Timestamps in the future, as with clock skew, and non-positive ones return null, so
        // callers must handle a null result.
        if (time > now || time <= 0) {
            return null;
        }

        long diff = now - time;

        if (diff < 60000) {
            return "just now";
        } else if (diff < 2 * 60000) {
            return "a min ago";
        } else if (diff < 50 * 60000) {
            return diff / 60000 + " min ago";
        } else if (diff < 90 * 60000) {
            return "an hour ago";
        } else if (diff < 24 * 60 * 60000) {
            return diff / (60 * 60000) + " hours ago";
        } else if (diff < 48 * 60 * 60000) {
            return "yesterday";
        } else {
            return diff / (24 * 60 * 60000) + " days ago";
        }
    }

    /**
     * Copy text to system's clipboard
     *
     * @param context - context of the calling activity
     * @param text    - text to store in clipboard
     */
    public static void copyToClipboard(Context context, String text) {
        // The clip's label is the localized "copied" string; only text is the content. It replaces
        // whatever the primary clip held before.
        ClipboardManager clipboard = (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(R.string.common_zo_copied_to_clipboard), text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Hide Virtual Keyboard
     *
     * @param view - active view
     */
    public static void hideKeyboard(View view, Context context) {
        // Uses the view's window token, so the view must be attached. The flag value 0 hides the
        // keyboard even when it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Show Virtual Keyboard
     *
     * @param view - active view
     */
    public static void focusAndShowKeyboard(final View view) {
        if (view == null) {
            return;
        }
        // Posted so it runs after the current layout pass, when the view can take focus.
        // showSoftInput has no effect on a view that does not hold focus, hence the requestFocus
        // check. Any failure is swallowed.
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setFocusableInTouchMode(true);
                    if (view.requestFocus()) {
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Hide Keyboard
     *
     * @param view - active view
     */
    public static void hideKeyboardDelayed(final View view) {
        try {
            // Waits 100 ms before hiding. HIDE_NOT_ALWAYS leaves a keyboard opened with
            // SHOW_FORCED visible, unlike the 0 flag in hideKeyboard. A null view fails at
            // postDelayed and is caught here; failures inside the runnable are not.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100);
        } catch (NullPointerException npe) {
            // no view to hide the keyboard from
        }
    }

    /**
     * Set color scheme for the refresh layout
     *
     * @param swipeRefreshLayout
     */
    public static void setRefreshColors(SwipeRefreshLayout swipeRefreshLayout, Context context) {
        // The spinner cycles through the four colors in this order. With a null context the layout
        // keeps its current colors.
        if (context != null) {
            swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.zoho_red),
                    context.getResources().getColor(R.color.zoho_green),
                    context.getResources().getColor(R.color.zoho_blue),
                    context.getResources().getColor(R.color.zoho_yellow));
        }
    }

    /**
     * Convert date to milliseconds
     *
     * @param dateTime
     * @return date in millis
     */
    public static String dateToMillis(String dateTime) {
        // Parses dd/MM/yyyy as midnight UTC, so the day after the epoch gives "86400000".
        // SimpleDateFormat is lenient by default, so out-of-range parts such as day 32 roll over
        // into the next month instead of failing. Unparseable input is recorded and gives "".
        try {
            DateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            Date date = f.parse(dateTime);
            long millis = date.getTime();
            return millis + "";
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
        return "";
    }

    /**
     * Convert milliseconds to a dd/MM/yyyy date
     */
    public static String millisToDate(String millis) {
        // Formats in the device's default time zone, while dateToMillis parses in UTC. West of UTC
        // a round trip therefore shows the previous day. A non-numeric string throws
        // NumberFormatException, which is not caught here.
        if (millis != null && !millis.equals("") && !millis.equals("0")) {
            long time = Long.parseLong(millis);
            return android.text.format.DateFormat.format("dd/MM/yyyy", new Date(time)).toString();
        }
        return "";
    }

    /**
     * Empty unless the org's subscription has the light-user add-on and a service list. A new list
     * is built on every call, so callers may change it freely.
     */
    public static List getLightUserSupportedServices(Context context)
    {
        List<String> supportedServices = new ArrayList<>();
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        if(personalizeOrg!=null && personalizeOrg.getSubscription()!=null && personalizeOrg.getSubscription().getHas_light_user_addon()){
            if(personalizeOrg.getSubscription().getLight_user_supported_services()!=null){
                supportedServices.addAll(personalizeOrg.getSubscription().getLight_user_supported_services());
            }
        }
        return supportedServices;
    }

    /**
     * True when every app account the service admin can assign appears in list, matched by equals
     * through indexOf. An exception from indexOf, as with a null list, counts as false. An empty
     * assignable list gives true, since the loop never runs.
     */
    private static boolean hasAllItems(Context context, List list) {
        List appAccounts = AdminRepository.getInstance().getAssignableAppAccountsForServiceAdmin(context);
        for (int index = 0; index < appAccounts.size(); index++) {
            int position;
            try {
                position = list.indexOf(appAccounts.get(index));
            } catch (Exception e) {
                return false;
            }
            if (position < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares sizes only: a list with the same count but different accounts reports no change,
     * and a null list always reports a change.
     */
    public static boolean isAppListChanged(Context context, List list) {
        List appAccounts = AdminRepository.getInstance().getAllAppAccounts2(context);
        return list == null || list.size() != appAccounts.size();
    }

    /**
     * Check if Assignable Apps Available or not with User
     * @param context
     * @param user
     * @return boolean
     */
    public static boolean canAssignApps(Context context, User user, List availableList) {
        // Three checks, in order. A service admin whose assignable apps are all in availableList
        // cannot assign. Nor can a user already holding as many apps as availableList has,
        // compared by size only. Otherwise an internal user can assign, while an external user can
        // only if already holding at least one app. Each refusal shows the same all-assigned
        // toast.
        List userApps = AdminRepository.getInstance().getUserAppAccounts(context, user);
        if (AccessPermissions.isServiceAdminUser(context) && hasAllItems(context, availableList)) {
            ToastUtils.showToast(context,R.drawable.toast_sad, R.color.error_container_color,context.getString(R.string.common_zo_users_error_all_apps_assigned),0);
            return false;
        }
        if (availableList != null && userApps.size() == availableList.size()) {
            ToastUtils.showToast(context,R.drawable.toast_sad, R.color.error_container_color,context.getString(R.string.common_zo_users_error_all_apps_assigned),0);
            return false;
        } else if (!user.isExternalUser() || !Util.isListEmpty(userApps)) {
            return true;
        } else {
            ToastUtils.showToast(context,R.drawable.toast_sad, R.color.error_container_color,context.getString(R.string.common_zo_users_error_all_apps_assigned),0);
        }
        return false;
    }

    /**
     * Build request body
     * @param assignAppAccounts
     * @param userId
     * @return JSON string
     */
    public static String toAssignRequestJson(List assignAppAccounts, String userId)
    {
        // Each element must be a UserAppAccount, or the cast throws ClassCastException. It builds
        // the same requests as toAssignRequestList except for the active flag, then serializes
        // with Gson. Gson omits null fields by default, so departments is absent from the JSON
        // when the account has none. Null or empty input gives "[]".
        List<AssignAppRequest> assignAppRequestList = new ArrayList<>();
        if (!Util.isListEmpty(assignAppAccounts)) {
            for (Object object : assignAppAccounts) {
                UserAppAccount userAppAccount = (UserAppAccount) object;
                AssignAppRequest request = new AssignAppRequest();
                request.setAppId(userAppAccount.getAppId());
                request.setUserId(userId);
                request.setRoleId(userAppAccount.getRoleId());
                request.setProfileId(userAppAccount.getProfileId());
                if (!Util.isListEmpty(userAppAccount.getDepartments())) {
                    List<AssignAppDepartmentRequest> assigAppDeptRequestList = new ArrayList<>();
                    for (Object object1 : userAppAccount.getDepartments()) {
                        AppMemberAccountDepartment department = (AppMemberAccountDepartment) object1;
                        AssignAppDepartmentRequest deptRequest = new AssignAppDepartmentRequest();
                        deptRequest.setDepartmentId(department.getDepartmentId());
                        deptRequest.setRoleId(department.getRoleId());
                        assigAppDeptRequestList.add(deptRequest);
                    }
                    request.setDepartments(assigAppDeptRequestList);
                }

                assignAppRequestList.add(request);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(assignAppRequestList);
    }

    /**
     * Build AssignAppRequest object
     * @param assignAppAccounts
     * @param userId
     * @return
     */
    public static List toAssignRequestList(List assignAppAccounts, String userId)
    {
        // Copies the same ids as toAssignRequestJson plus isActive and returns the request objects
        // instead of JSON. Null or empty input returns an empty list.
        List<AssignAppRequest> assignAppRequestList = new ArrayList<>();
        if (!Util.isListEmpty(assignAppAccounts)) {
            for (Object object : assignAppAccounts) {
                UserAppAccount userAppAccount = (UserAppAccount) object;
                AssignAppRequest request = new AssignAppRequest();
                request.setAppId(userAppAccount.getAppId());
                request.setUserId(userId);
                request.setRoleId(userAppAccount.getRoleId());
                request.setProfileId(userAppAccount.getProfileId());
                request.setActive(userAppAccount.isActive());
                if (!Util.isListEmpty(userAppAccount.getDepartments())) {
                    List<AssignAppDepartmentRequest> assigAppDeptRequestList = new ArrayList<>();
                    for (Object object1 : userAppAccount.getDepartments()) {
                        AppMemberAccountDepartment department = (AppMemberAccountDepartment) object1;
                        AssignAppDepartmentRequest deptRequest = new AssignAppDepartmentRequest();
                        deptRequest.setDepartmentId(department.getDepartmentId());
                        deptRequest.setRoleId(department.getRoleId());
                        assigAppDeptRequestList.add(deptRequest);
                    }
                    request.setDepartments(assigAppDeptRequestList);
                }

                assignAppRequestList.add(request);
            }
        }
        return assignAppRequestList;
    }

    /**
     * One DomainEntry per language, keyed by its code and labelled with its display name, in
     * repository order.
     */
    public static ArrayList getLanguageOptions(Context context) {
        ArrayList<DomainEntry> list = new ArrayList<>();
        List<Language> codesMap = AdminRepository.getInstance().getLanguages(context);
        for (Language language : codesMap) {
            String code = language.getCODE();
            DomainEntry entry = new DomainEntry(code, language.getDISPLAY_NAME());
            list.add(entry);
        }

        return list;
    }

    public static ArrayList getTimeZoneOptions(Context context) {
        ArrayList<DomainEntry> list = new ArrayList<>();
        List<TimeZone> timeZones = AdminRepository.getInstance().getTimeZones(context);
        for (TimeZone timeZone : timeZones) {
            // The label joins offset, name and id, e.g. GMT stamp "GMT+01:00", name "Central Time"
            // and id "Europe/Paris" give "(GMT+01:00) Central Time (Europe/Paris)". The entry key
            // is the bare id.
            String id = "(" + timeZone.getGMT_TIME_STAMP() + ") "
                    + timeZone.getDISPLAY_NAME() + " (" + timeZone.getID() + ")";
            DomainEntry entry = new DomainEntry(timeZone.getID(), id);
            list.add(entry);
        }
        return list;
    }

    /**
     * Keys by the two-letter ISO code and labels by display name, in repository order.
     */
    public static ArrayList getCountryOptions(Context context) {
        List<Country> codesMap = AdminRepository.getInstance().getCountries2(context);
        String id;
        ArrayList<DomainEntry> list = new ArrayList<>();
        for (Country country : codesMap) {
            id = country.getISO2_CODE();
            DomainEntry entry = new DomainEntry(id, country.getDISPLAY_NAME());
            list.add(entry);
        }
        return list;
    }

    /**
     * Produces the intro text and a space, then "user addon1, addon2" per user joined by ", ",
     * then the description appended with no separator. Users with no add-ons are skipped. Example:
     * A with add-ons X and Y plus B with Z give intro + " A X, Y, B Z" + description, so add-on
     * and user separators look alike.
     */
    public static String buildAddonConflictMessage(Context context, List<LiteUserConflict> conflicts) {
        StringBuilder conflictMessage = new StringBuilder();
        conflictMessage.append(context.getString(R.string.common_zo_assign_app_extra_addon_conflict)).append(" ");

        List<String> lines = new ArrayList<>();
        for (LiteUserConflict lite : conflicts) {
            String userName = lite.getIdentifierName();
            List<LightUserAddon> addons = lite.getAddonDetails();

            if (addons != null && !addons.isEmpty()) {
                StringBuilder addonNames = new StringBuilder();
                for (int i = 0; i < addons.size(); i++) {
                    addonNames.append(addons.get(i).getAddon_display_name());
                    if (i < addons.size() - 1) {
                        addonNames.append(", ");
                    }
                }
                lines.add(userName + " " + addonNames);
            }
        }
        for (int i = 0; i < lines.size(); i++) {
            conflictMessage.append(lines.get(i));
            if (i < lines.size() - 1) {
                conflictMessage.append(", ");
            }
        }
        conflictMessage.append(context.getString(R.string.common_zo_assign_app_extra_addon_conflict_des));

        return conflictMessage.toString();
    }

    /**
     * Joins names in English list style: 0 names give "", 1 gives "A", 2 give "A and B", 3 give
     * "A, B, and C" with a comma before "and". The word "and" is a literal, and context is not
     * read.
     */
    public static String joinConflictNames(Context context, List<LiteUserConflict> conflicts) {
        int size = conflicts.size();
        if (size == 0) return "";
        if (size == 1) return conflicts.get(0).getIdentifierName();
        if (size == 2) return conflicts.get(0).getIdentifierName() + " and " + conflicts.get(1).getIdentifierName();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size - 1; i++) {
            sb.append(conflicts.get(i).getIdentifierName());
            sb.append(", ");
        }
        sb.append("and ").append(conflicts.get(size - 1).getIdentifierName());
        return sb.toString();
    }
    public static String getEmailDomain(String email) {
        if (email == null) {
            return "";
        }
        int atIndex = email.lastIndexOf('@');
        if (atIndex < 0 || atIndex == email.length() - 1) {
            return "";
        }
        return email.substring(atIndex + 1);
    }

    /**
     * Returns true as soon as any org app account equals one of the light-user app accounts for
     * the add-on's service names; the match relies on AppAccount.equals.
     */
    public static boolean hasMatchingLightUserAccount(Context context, LightUserAddon lightUserAddon){
        List<String> servicesList = ZohoOneUtils.getAppNames(lightUserAddon.getLight_user_addon_supported_services_details());
        List<AppAccount> lightUserAccounts = ZohoOneDBHandler.getInstance(context).getLightUserAppAccounts(servicesList);
        List<AppAccount> userAccounts = AdminRepository.getInstance().getAllAppAccounts2(context);
        for(AppAccount account : userAccounts){
            if(lightUserAccounts.contains(account)){
                return true;
            }
        }
        return false;
    }

    /**
     * rawValue is a millisecond count and must be numeric, or Long.parseLong throws. milliseconds
     * names the display unit: timeValue becomes the count in that unit and label a plural phrase,
     * possibly in a larger unit. Example: "7200000" with "minute" gives "120" and a 2-hour label;
     * with "hour" it gives "2" and the same label. A null or unknown unit leaves both as the raw
     * string.
     */
    public static AdvanceSettingsTimeValue buildTimeValue(Context context, String rawValue, String milliseconds)
    {
        long millis = Long.parseLong(rawValue);
        String label = rawValue;
        String timeValue = rawValue;

        if (milliseconds != null)
        {
            switch (milliseconds)
            {
                case "minute":
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
                    timeValue = String.valueOf(minutes);
                    // The TimeUnit conversions truncate, so 90 minutes are labelled as 1 hour and
                    // 36 hours as 1 day.
                    if (minutes >= 60)
                    {
                        long hours = TimeUnit.MINUTES.toHours(minutes);
                        if (hours >= 24)
                        {
                            long days = TimeUnit.HOURS.toDays(hours);
                            label = context.getResources().getQuantityString(R.plurals.common_zo_day, (int) days, days);
                        }
                        else
                        {
                            label = context.getResources().getQuantityString(R.plurals.common_zo_hour, (int) hours, hours);
                        }
                    }
                    else
                    {
                        label = context.getResources().getQuantityString(R.plurals.common_zo_minute, (int) minutes, minutes);
                    }
                    break;
                case "hour":
                    long hours = TimeUnit.MILLISECONDS.toHours(millis);
                    timeValue = String.valueOf(hours);
                    if (hours >= 24)
                    {
                        long days = TimeUnit.HOURS.toDays(hours);
                        // Months are 30-day blocks and need more than 30 days: 31 to 59 days show
                        // as 1 month, while exactly 30 shows as 30 days.
                        if (days > 30)
                        {
                            int months = (int) (days / 30);
                            label = context.getResources().getQuantityString(R.plurals.common_zo_month, months, months);
                        }
                        else
                        {
                            label = context.getResources().getQuantityString(R.plurals.common_zo_day, (int) days, days);
                        }
                    }
                    else
                    {
                        label = context.getResources().getQuantityString(R.plurals.common_zo_hour, (int) hours, hours);
                    }
                    break;
                case "day":
                    long days = TimeUnit.MILLISECONDS.toDays(millis);
                    timeValue = String.valueOf(days);
                    if (days > 30)
                    {
                        int months = (int) (days / 30);
                        label = context.getResources().getQuantityString(R.plurals.common_zo_month, months, months);
                    }
                    else
                    {
                        label = context.getResources().getQuantityString(R.plurals.common_zo_day, (int) days, days);
                    }
            }
        }

        return new AdvanceSettingsTimeValue(timeValue, label);
    }

    /**
     * Copies the seven icon and identity fields into a new AppAccount; any other field keeps
     * AppAccount's default.
     */
    public static AppAccount toHomeAppAccount(UserHomeAppAccount account)
    {
        AppAccount appAccount = new AppAccount();
        appAccount.setCustomIconName(account.getCustomIconName());
        appAccount.setCustomIconColor(account.getCustomIconColor());
        appAccount.setLogoExists(account.getLogoExists());
        appAccount.setAppId(account.getAppId());
        appAccount.setAppAccountType(account.getAppAccountType());
        appAccount.setAppName(account.getAppName());
        appAccount.setDisplayName(account.getDisplayName());
        return appAccount;
    }

    /**
     * The same seven-field copy as toHomeAppAccount, from a UserAppAccount.
     */
    public static AppAccount toAppAccount(UserAppAccount account)
    {
        AppAccount appAccount = new AppAccount();
        appAccount.setCustomIconName(account.getCustomIconName());
        appAccount.setCustomIconColor(account.getCustomIconColor());
        appAccount.setLogoExists(account.getLogoExists());
        appAccount.setAppId(account.getAppId());
        appAccount.setDisplayName(account.getDisplayName());
        appAccount.setAppAccountType(account.getAppAccountType());
        appAccount.setAppName(account.getAppName());
        return appAccount;
    }

    /**
     * Known English range keys map to localized strings. Any other value containing "to" gets
     * every occurrence replaced by the localized word with a space on each side. Because the
     * original spaces stay, "A to B" becomes "A  <word>  B" with doubled spaces, and "to" inside
     * other words is replaced too.
     */
    public static String getDateRangeLabel(Context context, String dateRange){
        if(context == null || dateRange == null || dateRange.isEmpty()){
            return "";
        }

        switch(dateRange){
            case "Last Month":
                return context.getString(R.string.common_zo_last_month);
            case "This Month":
                return context.getString(R.string.common_zo_dashboard_this_month);
            case "Last 7 days":
                return context.getString(R.string.common_zo_dashboard_last_7_days);
            case "Last 30 days":
                return context.getString(R.string.common_zo_dashboard_last_30_days);
            case "Today":
                return context.getString(R.string.common_zo_today);
            case "Yesterday":
                return context.getString(R.string.common_zo_yesterday);
            default:
                if(dateRange.contains("to")){
                    return dateRange.replace("to", " " + context.getString(R.string.android_zo_to_small) + " ");
                }
                return dateRange;
        }
    }
    /**
     * The same as showCoachMarkIfEligible with no extra arguments.
     */
    public static void showCoachMarkDefault(final View targetView, CoachMarkDialog.CoachMark from, CoachMarkDialog.CoachMarkListener listener, FragmentManager fragmentManager) {
        showCoachMarkIfEligible(targetView, from, null,listener,fragmentManager);
    }
    /**
     * Tablets show only the four listed coach marks, while phones show any. The once-only check
     * happens later, in showCoachMark.
     */
    public static void showCoachMarkIfEligible(final View targetView, CoachMarkDialog.CoachMark from, Bundle newBundle,CoachMarkDialog.CoachMarkListener listener, FragmentManager fragmentManager) {

        boolean isTablet = ZohoOneUtils.isTabletLayout(targetView.getContext());

        if (isTablet) {
            switch (from) {
                case ADMIN_PANEL:
                case TAB_NAME:
                case REQUEST_ACCESS:
                case QUICK_ACTION:
                    showCoachMark(targetView, from, newBundle,listener,fragmentManager);
                    break;
                default:
                    break;
            }
        } else {
            showCoachMark(targetView, from, newBundle,listener,fragmentManager);
        }
    }

    /**
     * Each coach mark is shown at most once per install: its enum name is the preference key, set
     * true right after show, even if the dialog is then dismissed. newBundle is merged after the
     * position values and callingClass, so a matching key in it overrides them.
     */
    private static void showCoachMark(final View targetView, CoachMarkDialog.CoachMark from, Bundle newBundle, CoachMarkDialog.CoachMarkListener listener, FragmentManager fragmentManager) {
        boolean status = PreferenceStore.getBoolean(targetView.getContext(), from.name(), Boolean.FALSE);
        if (status) {
            return;
        }

        Bundle bundle = ZohoOneUtils.getViewBundle(targetView);
        bundle.putSerializable("callingClass", from);
        if (newBundle!=null) {
            bundle.putAll(newBundle);
        }
        CoachMarkDialog coachMarkDialog = CoachMarkDialog.Companion.newInstance(targetView, listener);
        coachMarkDialog.setArguments(bundle);
        coachMarkDialog.show(fragmentManager, "");

        PreferenceStore.putBoolean(targetView.getContext(), from.name(), true);
    }

    /**
     * X and Y are the top-left of the view's visible part as reported by getGlobalVisibleRect;
     * width and height are its measured size. Before the view is laid out these read as zero.
     * Calling getLocationInWindow overwrites what getLocationOnScreen wrote into the same array.
     */
    public static Bundle getViewBundle(View view) {
        Bundle bundle = new Bundle();
        int[] screenLocation = new int[2];
        Rect dims = new Rect();
        view.getGlobalVisibleRect(dims);
        view.getLocationOnScreen(screenLocation);
        float xLocation = dims.left;
        float yLocation = dims.top;
        view.getLocationInWindow(screenLocation);
        int mRight = screenLocation[0] + view.getWidth();
        int mBottom = screenLocation[1] + view.getHeight();
        bundle.putFloat("X", xLocation);
        bundle.putFloat("Y", yLocation);
        bundle.putInt("width", view.getMeasuredWidth());
        bundle.putInt("height", view.getMeasuredHeight());
        return bundle;
    }

    /**
     * Builds a relative API path with no host; only the org and app ids vary.
     */
    public static String getAppLogoUrl(String orgId, String appId) {
        return "api/v1/orgs/" + orgId + "/appaccounts/" + appId + "/appaccountlogo" + "?is_api=false";
    }

    /**
     * Only bitmap-backed drawables work; vector, color or text drawables, or an empty view, give
     * null. JPEG at quality 90 has no alpha channel, so transparent areas come out black.
     */
    public static byte[] getImageBytes(ImageView imageView) {
        if (imageView == null) return null;

        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }

        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }
    /**
     * Chooses the icon from keywords in the add-on's display name, tested in order, so a name
     * containing both "Mail" and "Analytics" gets the mail icon. No match gives the common license
     * icon, and a null display name throws.
     */
    public static Drawable getAddonIcon(Context context, LightUserAddon lightUserAddon) {
        List<Service> servicesList = lightUserAddon.getLight_user_addon_supported_services_details();
        getAppNames(servicesList);

    String value = lightUserAddon.getAddon_display_name();
    Drawable drawable = null;
    if (value.contains("Mail"))
    {
        drawable = ContextCompat.getDrawable(context, R.drawable.mail);
    }
    else if (value.contains("Analytics"))
    {
        drawable = ContextCompat.getDrawable(context, R.drawable.analytics);
    }
    else if (value.contains("Collaboration"))
    {
        drawable = ContextCompat.getDrawable(context, R.drawable.collaboration_license);
    }
    else if (value.contains("Workplace"))
    {
        drawable = ContextCompat.getDrawable(context, R.drawable.workdrive);
    }
    else
    {
        drawable = ContextCompat.getDrawable(context, R.drawable.common_license);
    }
    return drawable;
}

    /**
     * Exact, case-sensitive platform strings select an icon; anything else gets a letter drawable
     * of the profile name, colored by the profile object. A null platform type throws
     * NullPointerException from the string switch.
     */
    public static Drawable getMdmProfileIcon(MDMProfile profile, Context context) {
        String platformType = profile.getPlatformType();
        switch (platformType) {
            case "Windows":
                return ContextCompat.getDrawable(context, R.drawable.ic_windows);
            case "iOS":
                return ContextCompat.getDrawable(context, R.drawable.ic_iphone);
            case "tvOS":
                return ContextCompat.getDrawable(context, R.drawable.ic_tvos);
            case "macOS":
                return ContextCompat.getDrawable(context, R.drawable.ic_macos);
            case "Android":
                return ContextCompat.getDrawable(context, R.drawable.ic_android);
            case "Chrome":
                return ContextCompat.getDrawable(context, R.drawable.ic_chrome);
            default:
                return createTextDrawable(context, profile.getProfileName(), profile);
        }
    }

    /**
     * Only the first error's code is checked: resource_already_exists maps to the tab-name-exists
     * text, and anything else falls back to the response message, which may itself be null. A null
     * code in that first error throws.
     */
    public static String getErrorMessage(Context context, CommonResponse response) {
        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
            String code = ((ZohoOneError) response.getErrors().get(0)).getCode();
            if (code.equals("resource_already_exists")) {
                return context.getString(R.string.common_zo_launcher_tab_name_exists_alert);
            }
        }
        return response.getMessage();
    }

    /**
     * The text color follows night mode, black_87 in night mode and white otherwise, over the
     * snack_bar_bg background. The snackbar shows for LENGTH_LONG.
     */
    public static void showSnackbar(Context context, View view, String message) {
        Snackbar snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View sbView = snackBar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        int resourceId = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        int textItemColor = resourceId == Configuration.UI_MODE_NIGHT_YES
                ? ContextCompat.getColor(context, R.color.black_87)
                : ContextCompat.getColor(context, R.color.white);

        int bgItemColor = ContextCompat.getColor(context, R.color.snack_bar_bg);
        textView.setTextColor(textItemColor);
        sbView.setBackgroundColor(bgItemColor);
        snackBar.show();
    }

    /**
     * The activity's layout must contain parent_layout; Snackbar.make throws
     * IllegalArgumentException when it cannot find a parent from a null view.
     */
    public static void showMessage(Activity activity, String message) {
        showSnackbar(activity, activity.findViewById(R.id.parent_layout), message);
    }

    /**
     * Uses the same connectivity test as isNetworkAvailable and also shows the no-internet
     * snackbar on view when offline. Any exception returns false without a snackbar.
     */
    public static boolean checkNetworkAndNotify(Context context, View view) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isNetworkAvailable = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isConnected();
            if (!isNetworkAvailable) {
                showSnackbar(context, view, context.getString(R.string.android_no_internet_message));
            }
            return isNetworkAvailable;
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
            return false;
        }
    }

    /**
     * Stays until dismissed (LENGTH_INDEFINITE) with red message text. Tapping the action reports
     * success with "OK" to listener, and the snackbar then closes, as Snackbar actions dismiss by
     * default.
     */
    public static void showActionSnackbar(Context context, View view, String message, String actionText, SnackbarListener listener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.snack_bar_bg));

        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {      listener.onSuccess(true, "OK");
            }
        });

        snackbar.show();
    }

    /**
     * The URL is trimmed before parsing. When the context is null or no installed app can view the
     * URI, an error toast shows instead of starting anything.
     */
    public static void openUrl(final Context context, String url) {
        Intent intent;
        Uri uri = Uri.parse(url.trim().trim());
        intent = new Intent(Intent.ACTION_VIEW, uri);
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast(context, R.drawable.toast_sad, R.color.error_container_color,context.getString(R.string.common_zo_something_went_wrong),0);
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * Logs the event 5 seconds later, and only if the activity has not been destroyed by then. new
     * Handler() binds to the calling thread's Looper, so the call must come from a thread that has
     * one, such as the main thread.
     */
    public static void showDelayedLog(Activity context, String title) {
        new Handler().postDelayed(() -> {
            if (!context.isDestroyed()) {
                AppticsHelper.logEvent(title);
            }
        }, 5 * 1000);
    }

    /**
     * Tablet only: the width is fixed to security_policy_button_width and the button is centred in
     * the way its parent supports, by rule, constraints or gravity. The Button must already have
     * layout params, and setLayoutParams applies the change.
     */
    public static void adjustButtonLayout(Context context, View view) {
        if (context != null) {
            boolean isTablet = ZohoOneUtils.isTabletLayout(context);
            if (isTablet && view instanceof Button) {
                Button button = (Button) view;
                ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.security_policy_button_width);
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayoutParams =
                            (RelativeLayout.LayoutParams) layoutParams;
                    relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams constraintLayoutParams =
                            (ConstraintLayout.LayoutParams) layoutParams;
                    // attach start and end to the parent
                    constraintLayoutParams.startToStart = 0;
                    constraintLayoutParams.endToEnd = 0;
                } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearLayoutLayoutParams =
                            (LinearLayout.LayoutParams) layoutParams;
                    linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                }
                button.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * The same width rule for a TextView, but centring is applied only inside a LinearLayout. A
     * Button is also a TextView, so it passes this check too.
     */
    public static void setTextViewTabletWidth(Context context, View view) {
        if (context != null) {
            boolean isTablet = ZohoOneUtils.isTabletLayout(context);
            if (isTablet && view instanceof TextView) {
                TextView textView = (TextView) view;
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.security_policy_button_width);
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearLayoutLayoutParams =
                            (LinearLayout.LayoutParams) layoutParams;
                    linearLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                }
                textView.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * On a tablet in portrait the dialog is half the screen width, e.g. 800 px on a 1600 px
     * screen, at full height and anchored to the bottom. A Dialog has its window from
     * construction, so this can run before show.
     */
    public static void sizeDialogTabletPortrait(Context context, Dialog dialog) {
        if (context != null && dialog != null) {
            boolean isTabletPortrait = ZohoOneUtils.isTabletPortrait(context);
            if (isTabletPortrait) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels / 2;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * The same half-width, full-height, bottom-anchored sizing as the portrait variant, applied
     * only in landscape.
     */
    public static void sizeDialogTabletLandscape(Context context, Dialog dialog) {
        if (context != null && dialog != null) {
            boolean isTabletLandscape = ZohoOneUtils.isTabletLandscape(context);
            if (isTabletLandscape) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels / 2;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }
    }


    /**
     * Opens user activity and finishes the current activity
     *
     * @param activity
     */
    public static void openUserActivity(Activity activity, Bundle arguments, String decryptEntry) {
        // The extras from arguments are added after "message", so an arguments entry with that key
        // replaces decryptEntry. The three flags make UserActivity the only activity of a cleared
        // task, and finish then ends the caller as well.
        Intent userActivityIntent = new Intent(activity, UserActivity.class);
        userActivityIntent.putExtra("message", decryptEntry);
        userActivityIntent.putExtras(arguments);
        userActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(userActivityIntent);

        activity.finish();
    }

    public static void restartUserActivity(final Activity activity, String decryptEntry) {
        // When the caller is UserActivity it finishes before the new start; any other caller
        // finishes after starting it. CLEAR_TOP with SINGLE_TOP reuses an existing UserActivity
        // instance on the stack instead of creating another.
        if (activity instanceof UserActivity)
            activity.finish();
        Intent userActivityIntent = new Intent(activity, UserActivity.class);
        userActivityIntent.putExtra("message", decryptEntry);
        userActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(userActivityIntent);
        if (!(activity instanceof UserActivity))
            activity.finish();
    }

    /**
     * Send text to another app as a intent.
     *
     * @param context Context.
     * @param text    Export text.
     * @param title   Shared title.
     */
    public static void shareText(Context context, String text, String title) {
        // EXTRA_TEXT carries the text and EXTRA_TITLE the title, inside a chooser titled with the
        // localized share string. Starting from a non-Activity context would need
        // FLAG_ACTIVITY_NEW_TASK, which is not set here.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.common_zo_share)));
    }

    /**
     * The letters come from name and the background color from id through ColorGenerator; a new
     * generator is made per call.
     */
    public static Drawable createTextDrawable(Context context, String name, Object id) {
        ColorGenerator generator = new ColorGenerator(context);
        return MyTextDrawable.builder().build(name, generator.getColor(id));
    }

    /**
     * The same cache-first, network-second pattern as loadImage, for group photos. isUnifiedGroup
     * must be non-null because buildGroupPhotoUrl unboxes it.
     */
    public static void loadImageWithFallback(final Picasso picasso, Context context, String name, Object userId, final ImageView imageView, final String thumbIdentifier, final Boolean isUnifiedGroup) {
        final String src = buildGroupPhotoUrl(context, thumbIdentifier, isUnifiedGroup);
        final Drawable drawable = createTextDrawable(context, name, userId);
        picasso.load(src).networkPolicy(NetworkPolicy.OFFLINE).placeholder(drawable)
                .error(drawable).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                picasso.load(src).placeholder(drawable)
                        .error(drawable).into(imageView);

            }
        });
    }

    /**
     * A single request with the network allowed, through the shared Picasso; a null imageView
     * skips the load.
     */
    public static void loadUserImage(Context context, String name, Object userId, ImageView imageView, String thumbIdentifier, boolean flag) {
        String src = buildUserPhotoUrl(context, thumbIdentifier);
        Picasso picasso = getSharedPicasso(context);
        Drawable drawable = createTextDrawable(context, name, userId);
        if (imageView != null) {
            picasso.load(src).placeholder(drawable).error(drawable).into(imageView);
        }
    }

    /**
     * The load is posted to the view's queue, so it starts after pending layout work. The profile
     * avatar is resolved twice, once as placeholder and once as error image.
     */
    public static void loadAppAccountImage(Picasso picasso, Context context, ImageView imageView, String thumbIdentifier) {
        String src = buildAppAccountPhotoUrl(context, thumbIdentifier);
        imageView.post(new Runnable() {
            @Override
            public void run() {
                picasso.load(src).placeholder(context.getResources().getDrawable(R.drawable.profile_avatar))
                        .error(context.getResources().getDrawable(R.drawable.profile_avatar)).into(imageView);
            }
        });
    }

    /**
     * The same image endpoint as users, with the t parameter telling unified and ordinary groups
     * apart. A null isUnifiedGroup throws on unboxing.
     */
    public static String buildGroupPhotoUrl(Context context, String thumbIdentifier, Boolean isUnifiedGroup) {
        if (isUnifiedGroup) {
            return Util.getImageUrl(context) + "?ID=" + thumbIdentifier + "&fs=thumb" + "&nps=404&t=unifiedgroup";
        } else {
            return Util.getImageUrl(context) + "?ID=" + thumbIdentifier + "&fs=thumb" + "&nps=404&t=group";
        }
    }

    /**
     * The org's URL before its portal name: the admin service's base URL, which the organization
     * screens show followed by the portal name.
     */
    public static String getPortalOrgBaseURL(Context context) {
        String baseUrl = Util.getBaseUrl(context);
        return baseUrl != null ? baseUrl : "";
    }

    /**
     * Loads the org's logo from the photo service (the org id as the photo id) into imageView; the
     * apps avatar shows while it loads and when there is none.
     */
    public static void loadOrgImage(Picasso picasso, Context context, ImageView imageView, String orgId) {
        Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.avatar_apps);
        picasso.load(buildUserPhotoUrl(context, orgId)).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * The image base with the identifier as ID, plus the nps and fs parameters. loadOrgImage
     * passes an org id through it as well.
     */
    public static String buildUserPhotoUrl(Context context, String thumbIdentifier) {
        return Util.getImageUrl(context) + "?ID=" + thumbIdentifier + "&nps=404&fs=thumb";
    }

    /**
     * Has the same shape as the user and group builders but with t=appaccount and without the nps
     * parameter.
     */
    private static final String buildAppAccountPhotoUrl(Context context, String thumbIdentifier) {
        return Util.getImageUrl(context) + "?ID=" + thumbIdentifier + "&fs=thumb" + "&t=appaccount";
    }

    /**
     * Reproduces the tag format FragmentPagerAdapter gives its pages, so
     * findFragmentByTag(makeFragmentName(pagerId, position)) finds a page's fragment.
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Exact OS strings map to their icons. Null, "unknown" and any unmatched string get the
     * unknown icon.
     */
    public static Drawable getOsDrawable(Context context, String os) {
        if (os != null) {
            switch (os) {
                case "unknown":
                    return context.getResources().getDrawable(R.drawable.unknown);
                case "Windows":
                    return context.getResources().getDrawable(R.drawable.windows);
                case "Mac OS X":
                    return context.getResources().getDrawable(R.drawable.os_x);
                case "Android":
                    return context.getResources().getDrawable(R.drawable.android);
                case "iOS":
                    return context.getResources().getDrawable(R.drawable.iphone);
                case "Ubuntu":
                    return context.getResources().getDrawable(R.drawable.linux);
            }
        }
        return context.getResources().getDrawable(R.drawable.unknown);
    }

    /**
     * Get image for specific browser
     *
     * @param context
     * @param os
     * @return Drawable
     */
    public static Drawable getBrowserIcon(Context context, String os) {
        // Unlike getOsDrawable there is no null check, so a null name throws NullPointerException.
        // Desktop and mobile variants of one browser share an icon.
        switch (os) {
            case "unknown":
                return context.getResources().getDrawable(R.drawable.unknown);
            case "Edge":
                return context.getResources().getDrawable(R.drawable.edge);
            case "Firefox":
            case "Mobile Firefox":
                return context.getResources().getDrawable(R.drawable.firefox);
            case "Safari":
            case "Mobile Safari":
                return context.getResources().getDrawable(R.drawable.safari);
            case "Chrome":
            case "Chrome Mobile":
                return context.getResources().getDrawable(R.drawable.chrome);
        }
        return context.getResources().getDrawable(R.drawable.unknown);
    }

    /**
     * Only "Mobile" and "Desktop" get their own icons; null and everything else get the unknown
     * icon.
     */
    public static Drawable getDeviceIcon(Context context, String device) {
        if (device != null) {
            switch (device) {
                case "unknown":
                    return context.getResources().getDrawable(R.drawable.unknown);
                case "Mobile":
                    return context.getResources().getDrawable(R.drawable.mobile);
                case "Desktop":
                    return context.getResources().getDrawable(R.drawable.desktop);
            }
        }
        return context.getResources().getDrawable(R.drawable.unknown);
    }

    /**
     * "F", "M" and "N" map to labels; null and any other code get the prefer-not-to-say label, the
     * same text as "N".
     */
    public static String getGenderLabel(Context context, String gender) {
        if (gender != null) {
            switch (gender) {
                case "F":
                    return context.getString(R.string.common_zo_users_female);
                case "M":
                    return context.getString(R.string.common_zo_male);
                case "N":
                    return context.getString(R.string.common_zo_users_prefer_not_to_say);
                default:
                    break;
            }
        }
        return context.getString(R.string.common_zo_users_prefer_not_to_say);
    }

    /**
     * Only the two listed values have labels; any other value gives "".
     */
    public static String getLastLoginLabel(Context context, Constants.LastLogin from) {
        String lastLogin = "";
        switch (from) {
            case LAST_LOGIN:
                lastLogin = context.getString(R.string.common_zo_users_last_login_advFilter);
                break;
            case NEVER_LOGIN:
                lastLogin = context.getString(R.string.common_zo_never);
                break;
        }
        return lastLogin;
    }

    /**
     * When IAMOAuth2SDK.h(context).p() returns false, search opens at once. Otherwise a permission
     * dialog comes first and search opens only from its done button. On that second path context
     * must be an AppCompatActivity, for its fragment manager. Both paths catch failures from
     * SessionCleaner.openSearch, showing a toast and recording the exception.
     */
    public static void openVoiceSearch(Context context) {
        if (!IAMOAuth2SDK.h(context).p()) {
            try {
                SessionCleaner.openSearch();
            } catch (Exception e) {
                ToastUtils.showToast(context,R.drawable.toast_sad, R.color.error_container_color,context.getString(R.string.common_zo_unable_to_open_search),0);
                AppticsHelper.recordException(e);
            }
        } else {
            NewAlertDialog alertDialog = NewAlertDialog.Companion.createPermissionDialog(R.drawable.voice_record,context.getString(R.string.common_zo_permission_alert_dialog_voice_search_content),context.getString(R.string.android_zo_allow),context.getString(R.string.android_zo_deny));
            alertDialog.setAlertDialogClickListener(new AlertDialogClickListener() {
                @Override
                public void onAlertDialogDoneClicked(String selectedEntry) {
                    try {
                        SessionCleaner.openSearch();
                    } catch (Exception e) {
                        ToastUtils.showToast(context,R.drawable.toast_sad, R.color.error_container_color,context.getString(R.string.common_zo_unable_to_open_search),0);
                        AppticsHelper.recordException(e);
                    }
                }

                @Override
                public void onAlertDialogCancelClicked() {
                }
            });
            alertDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
        }
    }

    public static void performHapticFeedback(View view) {
        // The view's own haptic setting can suppress the long-press pattern.
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    /**
     * Null or empty fails first; otherwise the platform EMAIL_ADDRESS pattern must match the whole
     * string, so surrounding spaces fail.
     */
    public static boolean isValidEmail(String checkEmail) {
        return (!TextUtils.isEmpty(checkEmail) &&
                Patterns.EMAIL_ADDRESS.matcher(checkEmail).matches());
    }

    /**
     * True only for a non-null group of type 0 whose own flag is set.
     */
    public static boolean isPelnoLor(Group currentGroup) {
        boolean isPelnoLor = false;
        if(currentGroup != null && currentGroup.getGroupType() == 0){
            if(currentGroup.isPelnoLor()){
                isPelnoLor = true;
            }
        }
        return isPelnoLor;
    }

    /**
     * Only NameNotFoundException is caught here, whereas isPackageInstalledQuiet treats any
     * exception as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPackageInstalledQuiet(final String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * An installed package starts through its launch intent; one without a launcher activity leads
     * to nothing. Otherwise a store details link opens: the default store scheme, or another
     * store's scheme when this app's installer name contains the checked marker. If nothing
     * handles that link a last store scheme is tried, and if that fails too nothing happens.
     */
    public static void openApp(final String packageName, final Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (isPackageInstalled(context, packageName)) {
            final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        } else {
            String url = "market://details?id=" + packageName + "&utm_source=zohoone_mobile&utm_medium=mobile&utm_campaign=zohoone";
            // The installer name is null for installs without a store, which keeps the default
            // scheme.
            String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackage != null && installerPackage.contains("samsung")) {
                url = "samsungapps://ProductDetail/" + packageName;
            }
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                intent.setData(Uri.parse("appmarket://details?id=" + packageName));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns the base URL's host followed by "zohoone" or "directory" and a slash, e.g. host "h"
     * with the one-app flag gives "h/zohoone/". A malformed or null base URL makes new URL throw
     * MalformedURLException, and the fixed fallback string is returned whatever the flag.
     */
    public static String getServerHost(Context context) {
        String host = "directory";
        boolean isOne = Util.isZohoOneApp(context);
        if (isOne) {
            host = "zohoone";
        }
        try {
            URL serviceUrl = new URL(Util.getBaseUrl(context));
            return serviceUrl.getHost() + "/" + host + "/";
        } catch (MalformedURLException e) {
            AppticsHelper.recordException(e);
            host = "app.example/zohoone/";
        }
        return host;
    }

    public static boolean isChromeOsDevice(Context context) {
        return context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }

    /**
     * Only the exact strings "DARK" and "LIGHT" change the mode; a missing or other value follows
     * the system.
     */
    public static ThemeMode getThemeMode(Context context) {
        String theme = PreferenceStore.getString(context, "THEME");
        ThemeMode mode = ThemeMode.SYSTEM;

        if ("DARK".equals(theme)) {
            mode = ThemeMode.DARK;
        } else if ("LIGHT".equals(theme)) {
            mode = ThemeMode.LIGHT;
        }

        return mode;
    }

    /**
     * These start a one-off view animation; the view's real visibility and position stay
     * unchanged, so hiding a view after fadeOut needs a separate visibility change.
     */
    public static void fadeIn(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
    }
    public static void fadeOut(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
    }

    public static void fadeInFast(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_300));
    }

    public static void animateFallDown(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down));
    }

    /**
     * Shows the bundled drawable or a letter icon directly, with no network load and no Picasso
     * cancel, unlike loadAppIconByType.
     */
    public static void setAppIcon(ImageView ivAppIcon, Context context, String appName) {
        ivAppIcon.setImageDrawable(getDrawableByName(context, appName));
    }

    public static void setBackIcon(ImageView imageView, Context context) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.back));
    }

    /**
     * Replaces the magnifier icon in place; if the SearchView has no such child the call throws
     * NullPointerException.
     */
    public static void setSearchBackIcon(SearchView searchView, Context context) {
        ((ImageView) searchView.findViewById(R.id.search_mag_icon))
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.back));
    }

    public static void setSearchCloseIcon(SearchView searchView, Context context) {
        ((ImageView) searchView.findViewById(R.id.search_mag_icon))
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.close));
    }

    /**
     * Collapses the magnifier to zero size and GONE, removes the plate padding and zeroes the
     * query text's left margin, so the text starts at the view's edge. Each part is skipped when
     * its child is missing.
     */
    public static void hideSearchIcon(SearchView searchView) {
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        if (searchIcon != null) {
            ViewGroup.LayoutParams layoutParams = searchIcon.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            searchIcon.setLayoutParams(layoutParams);
            searchIcon.setVisibility(View.GONE);
        }
        View searchPlate = searchView.findViewById(R.id.search_plate);
        if (searchPlate != null) {
            searchPlate.setPadding(0, 0, 0, 0);
        }
        View searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        if (searchText != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchText.getLayoutParams();
            layoutParams.setMargins(0, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            searchText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Waits for the first layout pass and removes itself so it runs once, then expands the sheet
     * with skipCollapsed on, so hiding does not stop at the collapsed height. The dialog must
     * contain design_bottom_sheet as a FrameLayout.
     */
    public static void expandBottomSheet(View view, BottomSheetDialog dialog) {
        if (view != null && dialog != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
                    behavior.setState(3);
                    behavior.setSkipCollapsed(true);
                }
            });
        }
    }

    /**
     * showClose picks the close icon instead of back and must be non-null, as it is unboxed. When
     * the toolbar exists, the activity must be an AppCompatActivity with toolbar_title in its
     * layout.
     */
    public static void setupToolbar(Activity activity, String title, Boolean showClose) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            if (showClose) {
                configureToolbar(toolbar, (AppCompatActivity) activity, false, true);
            } else {
                configureToolbar(toolbar, (AppCompatActivity) activity, true, false);
            }
            TextView titleView = (TextView) activity.findViewById(R.id.toolbar_title);
            toolbar.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * The built-in title is turned off in favour of a separate title view. mutate comes before
     * setTint so the tint does not spread to other users of the same cached drawable.
     */
    public static void configureToolbar(Toolbar toolbar, AppCompatActivity activity, boolean showBack, boolean showClose) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        Drawable drawable;
        if (showClose) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.close);
        } else {
            drawable = ContextCompat.getDrawable(activity, R.drawable.back);
        }
        if (drawable != null) {
            drawable.mutate().setTint(ContextCompat.getColor(activity, R.color.drawable_tint_color));
        }
        activity.getSupportActionBar().setHomeAsUpIndicator(drawable);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Above 50 uses the high drawable, 26 to 50 the middle one and 25 or below the low one, so
     * exactly 50 gets the middle drawable.
     */
    public static void setProgressWithColor(Context context, ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
        if (progress > 50) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.horizonal_progress_high));
            return;
        }
        if (progress > 25) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.horizonal_progress));
            return;
        }
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.horizonal_progress_low));
    }

    /**
     * An opaque color with SRC_OVER covers the background completely. enabled must be non-null
     * because it is unboxed, and the view must have a background.
     */
    public static void setButtonEnabled(Context context, View view, Boolean enabled) {
        Drawable background = view.getBackground();
        view.setEnabled(enabled);
        if (enabled) {
            background.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_OVER);
            return;
        }
        background.setColorFilter(ContextCompat.getColor(context, R.color.secondary_container_color), PorterDuff.Mode.SRC_OVER);
    }

    /**
     * Null or empty gives "-"; textOrDash and nonEmptyOrDash give the same results.
     */
    public static String valueOrDash(String value) {
        if (value != null && !value.isEmpty()) {
            return value;
        }
        return "-";
    }

    public static String textOrDash(String text) {
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return "-";
    }

    /**
     * Shows loading UI for the particular fragment
     *
     * @param progressBar progressBar
     */
    public static void showLoading(View progressBar) {
        // The view must contain lottie_animation, or playAnimation is called on null and throws.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setContentDescription(progressBar.getContext().getString(R.string.common_acc_loading));

        LottieAnimationView animationView = progressBar.findViewById(R.id.lottie_animation);
        animationView.playAnimation();
    }

    /**
     * Hides the loading UI for the particular fragment
     *
     * @param progressBar progressBar
     */
    public static void hideLoading(View progressBar) {
        // findViewById checks the view's own id first, so the passed view may itself be the
        // loading view or contain it.
        if (progressBar != null && progressBar.findViewById(R.id.loading) != null) {
            progressBar.findViewById(R.id.loading).setVisibility(View.GONE);
        }
    }

    /**
     * Set background with round edges
     *
     * @param context    - calling activity
     * @param view       - view
     * @param ignoreTint - tint color resource, 0 for no tint
     */
    public static void setRoundedBackground(Context context, View view, int ignoreTint) {
        // mutate keeps the tint from spreading to other users of the shared drawable. If tinting
        // fails, a plain background of the tint color is set instead, losing the rounded edge; 0
        // sets the untinted shape.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bordered_rounded_edge);
        if (drawable != null) {
            drawable = drawable.mutate();
        }
        if (ignoreTint != 0) {
            try {
                drawable.setTint(ContextCompat.getColor(context, ignoreTint));
                view.setBackground(drawable);
            } catch (Exception exc) {
                view.setBackgroundColor(ContextCompat.getColor(context, ignoreTint));
            }
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * Returns color resource ids, not resolved colors: zero or negative counts get the logout text
     * color and positive counts the success color.
     */
    public int getCountColor(int total, int count) {
        if (count <= 0) {
            return R.color.logout_text_color;
        }
        return R.color.success_toast_bg;
    }

    /**
     * Screens follow the device's rotation on tablets and stay in portrait on phones.
     */
    public static void configureActivity(Activity activity) {
        activity.setRequestedOrientation(isTablet(activity)
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static String nonEmptyOrDash(String value) {
        return valueOrDash(value);
    }

    /**
     * The same result as millisToDate.
     */
    public static String getDateString(String millis) {
        return millisToDate(millis);
    }

    /**
     * Formats in the default locale and time zone; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getStringFromMiliseconds(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The platform icon of an MDM profile row (an MDMProfile or its ProfileInfoDevice).
     */
    public static Drawable getPlatformIcon(Object profile, Context context) {
        // The cast throws ClassCastException for anything that is not an MDMProfile.
        return getMdmProfileIcon((MDMProfile) profile, context);
    }

    /**
     * The fragment's parent fragment, else its activity, when it implements listenerType; else
     * null. Dialogs use it to get their listener back after recreation, as the listener is not
     * kept in their arguments.
     */
    public static <T> T hostListener(Fragment fragment, Class<T> listenerType) {
        // The parent fragment wins when both it and the activity implement listenerType.
        // isInstance is false for null, so a fragment with no parent, or one detached from its
        // activity, falls through to null.
        if (listenerType.isInstance(fragment.getParentFragment())) {
            return listenerType.cast(fragment.getParentFragment());
        }
        return listenerType.isInstance(fragment.getActivity()) ? listenerType.cast(fragment.getActivity()) : null;
    }
}
