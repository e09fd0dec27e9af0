/*
 * Maps an inflated layout's resource id and its root view's tag to the matching generated binding
 * class for this app's own layouts. A static table turns each known R.layout id into a dense local
 * number from 1 to 31. getDataBinder switches on that number, then compares the view tag, which
 * names the resource folder variant, to choose the default or the sw600dp class. Unknown ids yield
 * null, which lets MergedDataBinderMapper try the library mappers listed by collectDependencies. A
 * few bindings are created by class name rather than by a direct constructor call.
 */
package com.zoho.zohoone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.databinding.ActivityAddLauncherTabBindingImpl;
import com.zoho.zohoone.databinding.ActivityAddLauncherTabBindingSw600dpImpl;
import com.zoho.zohoone.databinding.ActivitySecurityPolicyDetailBindingImpl;
import com.zoho.zohoone.databinding.ActivityAddSecurityPolicy2BindingImpl;
import com.zoho.zohoone.databinding.ActivityAddSecurityPolicyBindingImpl;
import com.zoho.zohoone.databinding.ActivityApplicationContainerBindingImpl;
import com.zoho.zohoone.databinding.ActivityGroupDetailNewBindingImpl;
import com.zoho.zohoone.databinding.ActivityGroupDetailNewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.ActivityLauncherDesignNewBindingImpl;
import com.zoho.zohoone.databinding.ActivityLauncherDesignNewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.ActivityUserDetailNewBindingImpl;
import com.zoho.zohoone.databinding.ActivityUserDetailNewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.AddUserChooseUserLicenceFragmentBindingImpl;
import com.zoho.zohoone.databinding.AddUserSuccessFragmentBindingImpl;
import com.zoho.zohoone.databinding.AddUserSuccessFragmentBindingSw600dpLandImpl;
import com.zoho.zohoone.databinding.ChangeLogoFragmentBindingImpl;
import com.zoho.zohoone.databinding.EditApplicationFragmentBindingImpl;
import com.zoho.zohoone.databinding.FragmentAdminpanelNewBindingImpl;
import com.zoho.zohoone.databinding.FragmentAdminpanelNewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.FragmentAdminpanelNewBindingSw600dpPortImpl;
import com.zoho.zohoone.databinding.FragmentAllGroupsnewBindingImpl;
import com.zoho.zohoone.databinding.FragmentAllGroupsnewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.FragmentAppAccountBindingImpl;
import com.zoho.zohoone.databinding.FragmentAppDetailNewBindingImpl;
import com.zoho.zohoone.databinding.FragmentAppDetailNewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.FragmentChooseAppBindingImpl;
import com.zoho.zohoone.databinding.FragmentDeviceDetailFragmentBindingImpl;
import com.zoho.zohoone.databinding.FragmentDeviceDetailFragmentBindingSw600dpImpl;
import com.zoho.zohoone.databinding.FragmentDeviceInfoBindingImpl;
import com.zoho.zohoone.databinding.FragmentProfileActionBottomSheetBindingImpl;
import com.zoho.zohoone.databinding.FragmentProfileDetailBindingImpl;
import com.zoho.zohoone.databinding.FragmentProfileDetailBindingSw600dpImpl;
import com.zoho.zohoone.databinding.FragmentUserNewBindingImpl;
import com.zoho.zohoone.databinding.FragmentUserNewBindingSw600dpImpl;
import com.zoho.zohoone.databinding.ItemAddLauncherChooseAppBindingImpl;
import com.zoho.zohoone.databinding.ItemDeviceBindingImpl;
import com.zoho.zohoone.databinding.ItemInstallableAppBindingImpl;
import com.zoho.zohoone.databinding.LightUserChooseAddOnFragmentBindingImpl;
import com.zoho.zohoone.databinding.MarkerViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on this when it tests localizedLayoutId > 0 to tell its own layouts from
   * foreign ones. The numbers follow the alphabetical order of the layout file names, but the
   * order carries no meaning. Each number only has to be nonzero, unique, and used by exactly one
   * put and one switch case.
   */
  private static final int LAYOUT_ACTIVITYADDLAUNCHERTAB = 1;

  private static final int LAYOUT_ACTIVITYADDSECURITYPOLICY = 2;

  private static final int LAYOUT_ACTIVITYADDSECURITYPOLICY2 = 3;

  private static final int LAYOUT_ACTIVITYAPPLICATIONCONTAINER = 4;

  private static final int LAYOUT_ACTIVITYGROUPDETAILNEW = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHERDESIGNNEW = 6;

  /**
   * activity_new_launcher_design is a different layout from activity_launcher_design_new above, so
   * it has its own number, table entry and case.
   */
  private static final int LAYOUT_ACTIVITYNEWLAUNCHERDESIGN = 7;

  private static final int LAYOUT_ACTIVITYPASSWORDPOLICY = 8;

  private static final int LAYOUT_ACTIVITYSECURITYPOLICYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYTFA = 10;

  private static final int LAYOUT_ACTIVITYUSERDETAILNEW = 11;

  private static final int LAYOUT_ADDUSERCHOOSEUSERLICENCEFRAGMENT = 12;

  private static final int LAYOUT_ADDUSERSUCCESSFRAGMENT = 13;

  private static final int LAYOUT_CHANGELOGOFRAGMENT = 14;

  private static final int LAYOUT_EDITAPPLICATIONFRAGMENT = 15;

  private static final int LAYOUT_FRAGMENTADMINPANELNEW = 16;

  private static final int LAYOUT_FRAGMENTALLGROUPSNEW = 17;

  private static final int LAYOUT_FRAGMENTAPPACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTAPPDETAILNEW = 19;

  private static final int LAYOUT_FRAGMENTCHOOSEAPP = 20;

  private static final int LAYOUT_FRAGMENTDEVICEDETAILFRAGMENT = 21;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 22;

  private static final int LAYOUT_FRAGMENTPROFILEACTIONBOTTOMSHEET = 23;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTUSER = 25;

  private static final int LAYOUT_FRAGMENTUSERNEW = 26;

  private static final int LAYOUT_ITEMADDLAUNCHERCHOOSEAPP = 27;

  private static final int LAYOUT_ITEMDEVICE = 28;

  private static final int LAYOUT_ITEMINSTALLABLEAPP = 29;

  private static final int LAYOUT_LIGHTUSERCHOOSEADDONFRAGMENT = 30;

  /**
   * 31 is both the highest local number and the count of entries, which matches the table's
   * initial capacity.
   */
  private static final int LAYOUT_MARKERVIEW = 31;

  /**
   * Keys are R.layout resource ids, which are large values and cannot serve as array indices, so a
   * sparse map is used. The initial capacity of 31 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout resource with its local number. If a layout has a switch case but
    // no put here, this mapper never binds it, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_launcher_tab, LAYOUT_ACTIVITYADDLAUNCHERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_security_policy, LAYOUT_ACTIVITYADDSECURITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_security_policy2, LAYOUT_ACTIVITYADDSECURITYPOLICY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_container, LAYOUT_ACTIVITYAPPLICATIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail_new, LAYOUT_ACTIVITYGROUPDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher_design_new, LAYOUT_ACTIVITYLAUNCHERDESIGNNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_launcher_design, LAYOUT_ACTIVITYNEWLAUNCHERDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_policy, LAYOUT_ACTIVITYPASSWORDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_policy_detail, LAYOUT_ACTIVITYSECURITYPOLICYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tfa, LAYOUT_ACTIVITYTFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail_new, LAYOUT_ACTIVITYUSERDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_user_choose_user_licence_fragment, LAYOUT_ADDUSERCHOOSEUSERLICENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_user_success_fragment, LAYOUT_ADDUSERSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_logo_fragment, LAYOUT_CHANGELOGOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_application_fragment, LAYOUT_EDITAPPLICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adminpanel_new, LAYOUT_FRAGMENTADMINPANELNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_groupsnew, LAYOUT_FRAGMENTALLGROUPSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_account, LAYOUT_FRAGMENTAPPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail_new, LAYOUT_FRAGMENTAPPDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_app, LAYOUT_FRAGMENTCHOOSEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail_fragment, LAYOUT_FRAGMENTDEVICEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_action_bottom_sheet, LAYOUT_FRAGMENTPROFILEACTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_new, LAYOUT_FRAGMENTUSERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_launcher_choose_app, LAYOUT_ITEMADDLAUNCHERCHOOSEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_installable_app, LAYOUT_ITEMINSTALLABLEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.light_user_choose_add_on_fragment, LAYOUT_LIGHTUSERCHOOSEADDONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_view, LAYOUT_MARKERVIEW);
  }

  /**
   * Lists the binding mappers of the libraries this app depends on, so their layouts resolve
   * through the merged mapper whenever this class returns null. The list capacity of 7 matches the
   * seven entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.searchsdk.DataBinderMapperImpl());
    result.add(new com.zoho.sheet.android.offline.DataBinderMapperImpl());
    result.add(new com.zoho.sheet.android.viewer.DataBinderMapperImpl());
    result.add(new com.zoho.work.drive.kit.core.DataBinderMapperImpl());
    result.add(new com.zoho.work.drive.kit.core.data.DataBinderMapperImpl());
    result.add(new com.zoho.work.drive.kit.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single inflated root view. The layout id is turned into a local number. For a known
   * layout, the root view must carry a non-null tag, and that tag string, of the form
   * folder/name_0, chooses among the binding classes compiled for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module has no entry and reads as 0, which skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails hard here instead of returning null. A view
      // inflated without its binding tag, or one whose tag was later replaced, therefore surfaces
      // as a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with fixed strings by equals and returns on the first match, so
      // the order of checks inside a case does not change the result. A tag that matches none, for
      // example layout-land/marker_view_0 for marker_view, throws IllegalArgumentException naming
      // the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDLAUNCHERTAB: {
          if ("layout/activity_add_launcher_tab_0".equals(tag)) {
            return new ActivityAddLauncherTabBindingImpl(component, view);
          }
          // An sw600dp tag comes from the layout-sw600dp resource folder, which Android selects
          // when the device's smallest width is at least 600dp. A view inflated from that folder
          // therefore gets the Sw600dp binding class.
          if ("layout-sw600dp/activity_add_launcher_tab_0".equals(tag)) {
            return new ActivityAddLauncherTabBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_launcher_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSECURITYPOLICY: {
          if ("layout/activity_add_security_policy_0".equals(tag)) {
            return new ActivityAddSecurityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_security_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSECURITYPOLICY2: {
          if ("layout/activity_add_security_policy2_0".equals(tag)) {
            return new ActivityAddSecurityPolicy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_security_policy2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLICATIONCONTAINER: {
          if ("layout/activity_application_container_0".equals(tag)) {
            return new ActivityApplicationContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_application_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDETAILNEW: {
          if ("layout-sw600dp/activity_group_detail_new_0".equals(tag)) {
            return new ActivityGroupDetailNewBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_group_detail_new_0".equals(tag)) {
            return new ActivityGroupDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHERDESIGNNEW: {
          if ("layout-sw600dp/activity_launcher_design_new_0".equals(tag)) {
            return new ActivityLauncherDesignNewBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_launcher_design_new_0".equals(tag)) {
            return new ActivityLauncherDesignNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher_design_new is invalid. Received: " + tag);
        }
        // Both variants of this layout are created by class name through newBinding, so a missing
        // or renamed binding class is not caught at compile time. Inflating this layout then
        // throws IllegalStateException, not IllegalArgumentException.
        case  LAYOUT_ACTIVITYNEWLAUNCHERDESIGN: {
          if ("layout/activity_new_launcher_design_0".equals(tag)) {
            return newBinding("ActivityNewLauncherDesignBindingImpl", component, view);
          }
          if ("layout-sw600dp/activity_new_launcher_design_0".equals(tag)) {
            return newBinding("ActivityNewLauncherDesignBindingSw600dpImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_launcher_design is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDPOLICY: {
          if ("layout/activity_password_policy_0".equals(tag)) {
            return newBinding("ActivityPasswordPolicyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_policy is invalid. Received: " + tag);
        }
        // This case is mixed: the sw600dp variant is built by name, while the default variant uses
        // its imported class directly. The two variants can therefore fail in different ways when
        // the named class cannot be loaded.
        case  LAYOUT_ACTIVITYSECURITYPOLICYDETAIL: {
          if ("layout-sw600dp/activity_security_policy_detail_0".equals(tag)) {
            return newBinding("ActivitySecurityPolicyDetailBindingSw600dpImpl", component, view);
          }
          if ("layout/activity_security_policy_detail_0".equals(tag)) {
            return new ActivitySecurityPolicyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_policy_detail is invalid. Received: " + tag);
        }
        // This layout accepts a single tag and is built by name, as activity_password_policy is
        // above, so a view inflated from any qualified folder of this layout is rejected.
        case  LAYOUT_ACTIVITYTFA: {
          if ("layout/activity_tfa_0".equals(tag)) {
            return newBinding("ActivityTfaBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tfa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILNEW: {
          if ("layout-sw600dp/activity_user_detail_new_0".equals(tag)) {
            return new ActivityUserDetailNewBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_user_detail_new_0".equals(tag)) {
            return new ActivityUserDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDUSERCHOOSEUSERLICENCEFRAGMENT: {
          if ("layout/add_user_choose_user_licence_fragment_0".equals(tag)) {
            return new AddUserChooseUserLicenceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_choose_user_licence_fragment is invalid. Received: " + tag);
        }
        // Only the plain layout folder and the combined sw600dp-land folder are accepted here; a
        // tag from any other folder of this layout ends in the throw below.
        case  LAYOUT_ADDUSERSUCCESSFRAGMENT: {
          if ("layout-sw600dp-land/add_user_success_fragment_0".equals(tag)) {
            return new AddUserSuccessFragmentBindingSw600dpLandImpl(component, view);
          }
          if ("layout/add_user_success_fragment_0".equals(tag)) {
            return new AddUserSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGELOGOFRAGMENT: {
          if ("layout/change_logo_fragment_0".equals(tag)) {
            return new ChangeLogoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_logo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITAPPLICATIONFRAGMENT: {
          if ("layout/edit_application_fragment_0".equals(tag)) {
            return new EditApplicationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_application_fragment is invalid. Received: " + tag);
        }
        // This layout has three variants. The tag names the exact folder the system picked, so a
        // view from layout-sw600dp-port gets the Port class even though the sw600dp check comes
        // first, because the match is on the whole string, not a prefix.
        case  LAYOUT_FRAGMENTADMINPANELNEW: {
          if ("layout-sw600dp/fragment_adminpanel_new_0".equals(tag)) {
            return new FragmentAdminpanelNewBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_adminpanel_new_0".equals(tag)) {
            return new FragmentAdminpanelNewBindingImpl(component, view);
          }
          if ("layout-sw600dp-port/fragment_adminpanel_new_0".equals(tag)) {
            return new FragmentAdminpanelNewBindingSw600dpPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adminpanel_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLGROUPSNEW: {
          if ("layout/fragment_all_groupsnew_0".equals(tag)) {
            return new FragmentAllGroupsnewBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_all_groupsnew_0".equals(tag)) {
            return new FragmentAllGroupsnewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_groupsnew is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPACCOUNT: {
          if ("layout/fragment_app_account_0".equals(tag)) {
            return new FragmentAppAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILNEW: {
          if ("layout-sw600dp/fragment_app_detail_new_0".equals(tag)) {
            return new FragmentAppDetailNewBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_app_detail_new_0".equals(tag)) {
            return new FragmentAppDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEAPP: {
          if ("layout/fragment_choose_app_0".equals(tag)) {
            return new FragmentChooseAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDETAILFRAGMENT: {
          if ("layout/fragment_device_detail_fragment_0".equals(tag)) {
            return new FragmentDeviceDetailFragmentBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_device_detail_fragment_0".equals(tag)) {
            return new FragmentDeviceDetailFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEACTIONBOTTOMSHEET: {
          if ("layout/fragment_profile_action_bottom_sheet_0".equals(tag)) {
            return new FragmentProfileActionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_action_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout-sw600dp/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        // fragment_user and fragment_user_new are separate layouts with the separate local numbers
        // 25 and 26. Both variants of fragment_user are built by name, while those of
        // fragment_user_new use imported classes.
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return newBinding("FragmentUserBindingImpl", component, view);
          }
          if ("layout-sw600dp/fragment_user_0".equals(tag)) {
            return newBinding("FragmentUserBindingSw600dpImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERNEW: {
          if ("layout-sw600dp/fragment_user_new_0".equals(tag)) {
            return new FragmentUserNewBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_user_new_0".equals(tag)) {
            return new FragmentUserNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDLAUNCHERCHOOSEAPP: {
          if ("layout/item_add_launcher_choose_app_0".equals(tag)) {
            return new ItemAddLauncherChooseAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_launcher_choose_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTALLABLEAPP: {
          if ("layout/item_installable_app_0".equals(tag)) {
            return new ItemInstallableAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_installable_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LIGHTUSERCHOOSEADDONFRAGMENT: {
          if ("layout/light_user_choose_add_on_fragment_0".equals(tag)) {
            return new LightUserChooseAddOnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for light_user_choose_add_on_fragment is invalid. Received: " + tag);
        }
        // All 31 local numbers have a case, and every case ends in a return or a throw, so a
        // positive number from the table never falls out of the switch.
        case  LAYOUT_MARKERVIEW: {
          if ("layout/marker_view_0".equals(tag)) {
            return new MarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marker_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the lookup table. Returning null leaves the
    // layout to the dependency mappers.
    return null;
  }

  /**
   * Binds a layout that inflates to several root views. A null or empty array returns null before
   * any lookup. For a known layout, only the first view's tag is checked. The switch has no cases,
   * so this method returns null or throws for every input and never creates a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Builds a binding whose Impl class is still out of the build (leave-out.txt) by name, so that
   * its layout's entry stays; while the class is out, inflating that layout fails here.
   */
  private static ViewDataBinding newBinding(String impl, DataBindingComponent component, View view) {
    // The name is resolved inside the databinding package; for example, ActivityTfaBindingImpl
    // becomes com.zoho.zohoone.databinding.ActivityTfaBindingImpl. getConstructor finds only a
    // public constructor taking exactly (DataBindingComponent, View), the same arguments the
    // directly built classes receive.
    try {
      return (ViewDataBinding) Class.forName("com.zoho.zohoone.databinding." + impl)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(impl + " is not in the build", e);
    }
  }
}
