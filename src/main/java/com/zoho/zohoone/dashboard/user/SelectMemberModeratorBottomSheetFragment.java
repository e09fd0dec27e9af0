/*
 * Bottom sheet that lets a user be added to a group as either a member or a moderator. newInstance
 * stores the user, the group id and a BottomSheetListener directly on the fragment. Tapping one of
 * the two role rows records the row id and opens a confirmation dialog whose text names the user,
 * the group and the role. Confirming builds a NewAddMember from the recorded id, hands it to the
 * listener and closes the sheet, while cancelling closes the sheet without telling the listener.
 */
package com.zoho.zohoone.dashboard.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.response.NewAddMember;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.BottomSheetListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

public class SelectMemberModeratorBottomSheetFragment extends BottomSheetDialogFragment implements AlertDialogClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private User user;
    /**
     * Id of the last tapped role row; getMember turns it into a role code, so a tap must set it
     * before the dialog's Done arrives.
     */
    private int selectedRoleId;
    private BottomSheetListener bottomSheetListener;
    private AlertDialogClickListener alertDialogClickListener;
    private String zgId;

    /**
     * The three values live only in fields, not in a saved arguments Bundle, so they exist only on
     * instances built here.
     */
    public static SelectMemberModeratorBottomSheetFragment newInstance(User user, String zgId, BottomSheetListener bottomSheetListener) {
        SelectMemberModeratorBottomSheetFragment f = new SelectMemberModeratorBottomSheetFragment();
        f.user = user;
        f.zgId = zgId;
        f.bottomSheetListener = bottomSheetListener;
        f.setStyle(STYLE_NORMAL, R.style.RadioButtonTheme);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_member_moderator, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        alertDialogClickListener = this;
        ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());

        TextView groupName = view.findViewById(R.id.group_name);
        groupName.setText(getContext().getString(R.string.common_zo_add_as));

        (view.findViewById(R.id.layout_add_as_member)).setOnClickListener(this);
        (view.findViewById(R.id.layout_add_as_moderator)).setOnClickListener(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates the sheet (e.g. on rotation) through the default constructor, without
        // the user, group id and listener newInstance set, so the recreated sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * Builds the confirmation text from the user's capitalized first name, the group name looked
     * up by zgId and the role word, then shows the dialog with this fragment as its listener so
     * Done and Cancel come back here.
     */
    public void assignToGroup(View v) {
        String name;
        String memberPart;
        String userName = ZohoOneUtils.capitalize(user.getFirstName());
        String groupName = ZohoOneUtils.capitalize(AdminRepository.getInstance().getGroup(getContext(), zgId).getGroupName());

        if (v.getId() == R.id.layout_add_as_member) {
            memberPart = getString(R.string.common_zo_member);
            name = String.format(getString(R.string.android_zo_groups_add_group_description), userName, groupName, memberPart);
        } else {
            memberPart = getString(R.string.common_zo_groups_moderator);
            name = String.format(getString(R.string.android_zo_groups_add_group_description), userName, groupName, memberPart);
        }
        // Both branches end with the same description resource formatted with the same three
        // values, then capitalized; the tapped row only changes the role word.
        String groupDescription = ZohoOneUtils.capitalize(v.getId() != R.id.layout_add_as_member
                ? getString(R.string.android_zo_groups_add_group_description, userName, groupName, memberPart) : name);
        NewAlertDialog alertDialog = NewAlertDialog.newInstance(R.drawable.alert_warning_tick, getString(R.string.common_zo_groups_add_to_groups)
                , getString(R.string.common_zo_cancel), getString(R.string.common_zo_confirm), groupDescription, null);

        alertDialog.setAlertDialogClickListener(this);
        // Showing through the child fragment manager keeps the dialog tied to this sheet.
        alertDialog.show(getChildFragmentManager(), "");
    }

    public NewAddMember getMember() {
        NewAddMember member = new NewAddMember();

        member.setUserId(user.getUserId());
        // Member maps to role 0 and moderator to 2; any other id keeps the default 0, the member
        // code.
        int memberRole = 0;
        switch (selectedRoleId) {
            case R.id.layout_add_as_member:
                memberRole = 0;
                break;
            case R.id.layout_add_as_moderator:
                memberRole = 2;
                break;
        }
        member.setMemberRole(memberRole);

        return member;
    }

    @Override
    public void onAlertDialogCancelClicked() {
        dismiss();
    }

    @Override
    public void onAlertDialogDoneClicked(String fromWhere) {
        // Runs only after the confirm dialog's Done, so getMember reads the role id recorded by
        // the tap that opened that dialog.
        bottomSheetListener.onMemberAdded(getMember());
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch, so any clicked view's id is kept, though only the two role
        // rows open the dialog.
        selectedRoleId = v.getId();
        switch (v.getId()) {
            case R.id.layout_add_as_member:
            case R.id.layout_add_as_moderator:
                assignToGroup(v);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ZohoOneUtils.sizeDialogTabletLandscape(getContext(), getDialog());
    }
}
