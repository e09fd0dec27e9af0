/*
 * Shows a tablet popup of admin quick actions, placed next to an anchor view. onViewCreated checks
 * each action's permission through AccessPermissions. Allowed rows get this fragment as click
 * listener and are appended to quickActions, and denied rows are hidden. A click logs an analytics
 * event, starts the matching activity (two of them for a result) and then dismisses the popup.
 * onItemClick maps a list position through quickActions to the same actions, so positions given to
 * it must follow that list's order.
 */
package com.zoho.zohoone.launcher;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zoho.zohoone.R;
import com.zoho.zohoone.addgroup.NewGroupAddActivity;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.apps.AppsActivity;
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.user.UserSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class QuickActionDialogFragmentForTablet extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Sent as the callingClass extra to MemberAddActivity from both add-admin paths.
     */
    public static final String ADD_ADMIN = "add_admin_from_quick_action";
    /**
     * Permitted actions in the order onViewCreated checks them: add user, add group, assign admin,
     * service admin, reset password, search. onItemClick indexes into it by position.
     */
    private List<Constants.QUICK_ACTIONS> quickActions;
    /**
     * Anchor geometry in pixels: x and y, then optional width and height. It must hold at least
     * two values when non-null.
     */
    private int[] loca = null;

    /**
     * Converts dp to whole pixels with the activity's display metrics; needs an attached activity.
     */
    private int dpToPx(Float dp) {
        Resources r = getActivity().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * loca lives only in a field, so an instance recreated by the system has null and uses the
     * fixed offset.
     */
    public static QuickActionDialogFragmentForTablet newInstance(int[] loca) {
        QuickActionDialogFragmentForTablet fragment = new QuickActionDialogFragmentForTablet();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        fragment.loca = loca;
        return fragment;
    }

    /**
     * Called at the end of onViewCreated. With TOP|END gravity, x counts inward from the right
     * edge.
     */
    private void setDialogPosition() {
        if (getView() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.END);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // loca holds the anchor view's x, y and optionally its width and height
        if (loca != null) {
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            // Right edge of the anchor when its width is given, else its left edge.
            int itemWidth = loca[0] + (loca.length > 2 ? loca[2] : 0);
            // Lines the popup's right side up with that edge. Example: screen 2000, anchor x 1500
            // width 200 gives 2000 - 1700 = 300, clamped at 0.
            layoutParams.x = Math.max(0, screenWidth - itemWidth);
            // Just below the anchor when a height is present, else level with its top.
            layoutParams.y = loca[1] + (loca.length > 3 ? loca[3] : 0);
        } else {
            // Without anchor data the popup sits 16 dp in from the right and 80 dp down from the
            // top.
            layoutParams.x = dpToPx(16f);
            layoutParams.y = dpToPx(80f);
        }

        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Each case falls through to the dismiss() after the switch, and a view id with no case
        // only dismisses.
        switch (view.getId()) {
            case R.id.layout_add_service_admin:
                AppticsHelper.logEventWithValue("CLICKED_ADD_SERVICE_ADMIN", "QUICK_ACTION_BOTTOM_SHEET");
                // The callingClass extra names QuickActionBottomSheetFragment, the same value the
                // add-user, reset-password and search screens receive.
                startActivity(new Intent(getContext(), AppsActivity.class).putExtra("callingClass", QuickActionBottomSheetFragment.class.getSimpleName()));
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.layout_add_group:
                AppticsHelper.logEventWithValue("CLICKED_ADD_GROUP", "QUICK_ACTION_BOTTOM_SHEET");
                // Request code 1 for the group screen; the search screen below uses 3.
                startActivityForResult(new Intent(getActivity(), NewGroupAddActivity.class), 1);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.layout_add_user:
                AppticsHelper.logEventWithValue("CLICKED_ADD_USER", "QUICK_ACTION_BOTTOM_SHEET");
                startActivity(new Intent(getActivity(), NewAddUserActivity.class).putExtra("callingClass", QuickActionBottomSheetFragment.class.getSimpleName()));
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.layout_resetpassword:
                // Only this path closes the dialog before starting its activity, and it sets no
                // slide-in transition.
                getDialog().dismiss();
                AppticsHelper.logEventWithValue("CLICKED_RESET_PASSWORD", "QUICK_ACTION_BOTTOM_SHEET");
                startActivity(new Intent(getActivity(), ChooseUserActivity.class).putExtra("callingClass", QuickActionBottomSheetFragment.class.getSimpleName()));
                break;
            case R.id.layout_search:
                AppticsHelper.logEventWithValue("CLICKED_SEARCH", "QUICK_ACTION_BOTTOM_SHEET");
                Intent intent = new Intent(getActivity(), UserSearchActivity.class);
                // Search opens with USER_FILTER.NONE as its filter.
                intent.putExtra("filter_id", Constants.USER_FILTER.NONE);
                intent.putExtra("callingClass", QuickActionBottomSheetFragment.class.getSimpleName());
                startActivityForResult(intent, 3);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.layout_add_admin:
                AppticsHelper.logEventWithValue("CLICKED_ADD_ADMIN", "QUICK_ACTION_BOTTOM_SHEET");
                startActivity(new Intent(getContext(), MemberAddActivity.class).putExtra("callingClass", ADD_ADMIN));
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_filter_bottom_sheet_dialog, container, false);
    }

    /**
     * Same actions as onClick, chosen by quickActions[position]. ADD_SERVICE_ADMIN only logs its
     * event, and RESET_PASSWORD matches no case, so both just dismiss.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (quickActions.get(position)) {
            case ASSIGN_ADMIN:
                AppticsHelper.logEventWithValue("CLICKED_ADD_ADMIN", "QUICK_ACTION_BOTTOM_SHEET");
                startActivity(new Intent(getContext(), MemberAddActivity.class).putExtra("callingClass", ADD_ADMIN));
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case ADD_SERVICE_ADMIN:
                AppticsHelper.logEventWithValue("CLICKED_ADD_SERVICE_ADMIN", "QUICK_ACTION_BOTTOM_SHEET");
                break;
            case ADD_GROUP:
                AppticsHelper.logEventWithValue("CLICKED_ADD_GROUP", "QUICK_ACTION_BOTTOM_SHEET");
                startActivityForResult(new Intent(getActivity(), NewGroupAddActivity.class), 1);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case ADD_USER:
                AppticsHelper.logEventWithValue("CLICKED_ADD_USER", "QUICK_ACTION_BOTTOM_SHEET");
                startActivity(new Intent(getActivity(), NewAddUserActivity.class).putExtra("callingClass", QuickActionBottomSheetFragment.class.getSimpleName()));
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case SEARCH:
                AppticsHelper.logEventWithValue("CLICKED_SEARCH", "QUICK_ACTION_BOTTOM_SHEET");
                Intent intent = new Intent(getActivity(), UserSearchActivity.class);
                intent.putExtra("filter_id", Constants.USER_FILTER.NONE);
                intent.putExtra("callingClass", QuickActionBottomSheetFragment.class.getSimpleName());
                startActivityForResult(intent, 3);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged each time the view is created.
        AppticsHelper.logEventWithValue("VIEWED", "QUICK_ACTION_BOTTOM_SHEET");
        // Rebuilt on every view creation so it follows the current permissions.
        quickActions = new ArrayList<>();

        if (AccessPermissions.canCreateUser(getContext())) {
            quickActions.add(Constants.QUICK_ACTIONS.ADD_USER);
            getView().findViewById(R.id.layout_add_user).setOnClickListener(this);
        } else {
            getView().findViewById(R.id.layout_add_user).setVisibility(View.GONE);
        }

        if (AccessPermissions.canCreateGroup(getContext())) {
            quickActions.add(Constants.QUICK_ACTIONS.ADD_GROUP);
            getView().findViewById(R.id.layout_add_group).setOnClickListener(this);
        } else {
            getView().findViewById(R.id.layout_add_group).setVisibility(View.GONE);
        }

        // Both add-admin entries depend on org-admin status from isOrgAdmin.
        if (AccessPermissions.isOrgAdmin(getContext())) {
            quickActions.add(Constants.QUICK_ACTIONS.ASSIGN_ADMIN);
            getView().findViewById(R.id.layout_add_admin).setOnClickListener(this);
        } else {
            getView().findViewById(R.id.layout_add_admin).setVisibility(View.GONE);
        }

        if (AccessPermissions.canManageZohoOneUsers(getContext())) {
            quickActions.add(Constants.QUICK_ACTIONS.ADD_SERVICE_ADMIN);
            getView().findViewById(R.id.layout_add_service_admin).setOnClickListener(this);
        } else {
            getView().findViewById(R.id.layout_add_service_admin).setVisibility(View.GONE);
        }

        // Reset password uses isOrgAdminChecked, a different check from isOrgAdmin above.
        if (AccessPermissions.isOrgAdminChecked(getContext())) {
            quickActions.add(Constants.QUICK_ACTIONS.RESET_PASSWORD);
            getView().findViewById(R.id.layout_resetpassword).setOnClickListener(this);
        } else {
            getView().findViewById(R.id.layout_resetpassword).setVisibility(View.GONE);
        }

        if (AccessPermissions.canAccessUserSection(getContext())) {
            quickActions.add(Constants.QUICK_ACTIONS.SEARCH);
            getView().findViewById(R.id.layout_search).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.layout_search).setVisibility(View.GONE);
        }

        // The search row gets its listener even when the permission check above hid it.
        getView().findViewById(R.id.layout_search).setOnClickListener(this);
        ((ImageView) getView().findViewById(R.id.iv_search)).setColorFilter(getContext().getResources().getColor(R.color.image_tint_color));

        // Runs after the rows are set up, once the view exists.
        setDialogPosition();
    }
}
