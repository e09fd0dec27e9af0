/*
 * Holds the add-group form logic for a view given to it through attach, which must happen first
 * because most methods read widgets through that view. getVerifiedDomains fills domainList and the
 * preselected domain from the SDK, getDialogTop lets the user change the mail suffix, and
 * itemSelected applies the choice. getAddGroupRequest validates the form and builds an
 * AddGroupRequest from the name, description, optional mail and the view's member and moderator
 * lists. It then registers the view's context on AppBus and hands the request to the SDK while a
 * loading dialog shows. The activity's bus subscribers handle the reply.
 */
package com.zoho.zohoone.addgroup;

import android.view.View;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddGroup;
import com.zoho.welvevel.admin.models.AddGroupRequest;
import com.zoho.welvevel.admin.models.AddMember;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupMail;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.MapEntryModel;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupAddPresenter implements IGroupAddPresenter, ListClickListener, DialogListClickListener {

	private IGroupAddVIew iGroupAddVIew;
	/**
	 * The current mail suffix choice. It is seeded with the first verified domain and replaced by
	 * itemSelected.
	 */
	private Map.Entry<String,String> selectedDomain;
	/**
	 * Entries for the domain dialog, keyed by each domain's index in the SDK list, with a leading
	 * @ on each value. It stays null when there are no verified domains.
	 */
	private ArrayList<Map.Entry<String,String>> domainList;

	@Override
	public void attach(IGroupAddVIew iGroupAddVIew) {
		this.iGroupAddVIew = iGroupAddVIew;
	}

	@Override
	public void getAddGroupRequest() {
		String groupName = iGroupAddVIew.getGroupNameEditText().getText().toString();
		String groupDescription = iGroupAddVIew.getGroupDescriptionEditText().getText().toString();
		// Checks run in order and stop at the first failure: an empty name, then no users in
		// either role, then no network. For example, the name Sales with zero members and one
		// moderator reaches the network check. A name of only spaces is not empty here.
		if (groupName.isEmpty()) {
			iGroupAddVIew.showAlert(iGroupAddVIew.getContext().getString(R.string.error_empty_group_name));
		} else if (iGroupAddVIew.getSelectedMembers().isEmpty() && iGroupAddVIew.getSelectedModerators().isEmpty()) {
			iGroupAddVIew.showAlert(iGroupAddVIew.getContext().getString(R.string.mandatory_to_have_atleast_one_member_or_moderator));
		} else if (ZohoOneUtils.checkNetworkAndNotify(iGroupAddVIew.getContext(), iGroupAddVIew.getActivity().findViewById(R.id.group_root))) {
			AddGroupRequest addGroupRequest = new AddGroupRequest();
			addGroupRequest.setAddGroup(addGroupRequest(groupName, getGroupMail(), groupDescription, iGroupAddVIew.getSelectedMembers(),
					iGroupAddVIew.getSelectedModerators()));
			// The activity must be on the bus before the SDK call so its subscribers catch the
			// response or the error string. Those subscribers unregister it again.
			AppBus.getBus().register(iGroupAddVIew.getContext());
			ZohoOneSDK.getInstance().addGroup(iGroupAddVIew.getContext(),addGroupRequest);
			LoadingDialogFragment.newInstance(false).show(iGroupAddVIew.getActivity().getSupportFragmentManager(), "");
		}
	}

	@Override
	public Group addGroup() {
		return null;
	}

	@Override
	public void setFocusedView(View view, boolean hasFocus) {

		switch (view.getId()) {

			case R.id.ed_group_name: {
				// Floating-label pattern: when the field has focus or text, the label above it
				// shows, the hint clears so the words do not appear twice, and the bottom line
				// turns the accent colour. An empty, unfocused field gets its hint and plain line
				// back.
				if (hasFocus || iGroupAddVIew.getGroupNameEditText().getText().toString().length() > 0) {
					iGroupAddVIew.getGroupNamePlaceHolder().setVisibility(View.VISIBLE);
					iGroupAddVIew.getGroupNameEditText().setHint("");
					iGroupAddVIew.getGroupNameBottomLine().setBackgroundColor(iGroupAddVIew.getContext().getResources().getColor(R.color.colorAccent));
				} else {
					iGroupAddVIew.getGroupNamePlaceHolder().setVisibility(View.INVISIBLE);
					iGroupAddVIew.getGroupNameEditText().setHint(R.string.group_name);
					iGroupAddVIew.getGroupNameBottomLine().setBackgroundColor(iGroupAddVIew.getContext().getResources().getColor(R.color.tab_bottom_line));
				}
				break;
			}
			case R.id.ed_group_mail: {
				if (hasFocus || iGroupAddVIew.getGroupMailEditText().getText().toString().length() > 0) {
					iGroupAddVIew.getGroupMailPlaceHolder().setVisibility(View.VISIBLE);
					iGroupAddVIew.getGroupMailEditText().setHint("");
					iGroupAddVIew.getGroupMailBottomLine().setBackgroundColor(iGroupAddVIew.getContext().getResources().getColor(R.color.colorAccent));
				} else {
					iGroupAddVIew.getGroupMailPlaceHolder().setVisibility(View.INVISIBLE);
					iGroupAddVIew.getGroupMailEditText().setHint(R.string.mail);
					iGroupAddVIew.getGroupMailBottomLine().setBackgroundColor(iGroupAddVIew.getContext().getResources().getColor(R.color.tab_bottom_line));
				}
				break;
			}
			case R.id.ed_group_desription: {
				if (hasFocus || iGroupAddVIew.getGroupDescriptionEditText().getText().toString().length() > 0) {
					iGroupAddVIew.getGroupDescriptionPlaceHolder().setVisibility(View.VISIBLE);
					iGroupAddVIew.getGroupDescriptionEditText().setHint("");
					// Scrolls the form to the description field's bottom edge so the field stays
					// in view while typing.
					iGroupAddVIew.getScrollView().scrollTo(0, iGroupAddVIew.getGroupDescriptionEditText().getBottom());
					iGroupAddVIew.getGroupDescriptionBottomLine().setBackgroundColor(iGroupAddVIew.getContext().getResources().getColor(R.color.colorAccent));
				} else {
					iGroupAddVIew.getGroupDescriptionPlaceHolder().setVisibility(View.INVISIBLE);
					iGroupAddVIew.getGroupDescriptionEditText().setHint(R.string.group_description);
					iGroupAddVIew.getGroupDescriptionBottomLine().setBackgroundColor(iGroupAddVIew.getContext().getResources().getColor(R.color.tab_bottom_line));
				}
				break;
			}

			// Any other view, such as the moderator list, changes nothing.
			default:
				break;

		}
	}

	@Override
	public void setRecyclerView(List<User> selectedUserList, View placeHolder, View recyclerView, View addButton, View openDialogTv) {
		// With users, the list, its label and the add-more button show, and the prompt text hides.
		// With none, the prompt returns, the label goes INVISIBLE and keeps its space, and the
		// list and button go GONE.
		if (selectedUserList.size() > 0) {
			recyclerView.setVisibility(View.VISIBLE);
			placeHolder.setVisibility(View.VISIBLE);
			openDialogTv.setVisibility(View.GONE);
			addButton.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.GONE);
			placeHolder.setVisibility(View.INVISIBLE);
			openDialogTv.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void getVerifiedDomains() {
		List<Domains> verifiedDomainList = ZohoOneSDK.getInstance().getVerifiedMailHostedDomains(iGroupAddVIew.getContext());
		// With no verified domains there is no suffix to offer, so the whole mail row is hidden
		// and domainList stays null.
		if (Util.isListEmpty(verifiedDomainList)) {
			iGroupAddVIew.getGroupMailLayout().setVisibility(View.GONE);
		} else {
			domainList = new ArrayList<>();
			iGroupAddVIew.getMailExtension().setText(String.valueOf(("@").concat(verifiedDomainList.get(0).getDomainName())));
			selectedDomain = new MapEntryModel<>("0",verifiedDomainList.get(0).getDomainName());
			for (int i = 0; i < verifiedDomainList.size(); i++) {
				String value =  verifiedDomainList.get(i).getDomainName();
				// Keys are index strings set before sorting. For example, domains b.com then a.com
				// give (0, @b.com) and (1, @a.com) whatever their final order.
				Map.Entry<String,String> mapEntry = new MapEntryModel<>(""+i, "@"+value);
				domainList.add(mapEntry);

			}
			ZohoOneUtils.sortByValue(domainList);
		}
	}


	@Override
	public void getDialogTop() {
		// Both the current choice and the entry list go to the dialog, with this presenter as the
		// listener that receives itemSelected.
		DialogTop dialogTop = DialogTop
				.newInstance(DialogTop.DIALOG_TYPE.ROLES, selectedDomain, iGroupAddVIew.getContext().getString(R.string.choose_domain), domainList, this);

		dialogTop.show(iGroupAddVIew.getMyFragmentManager(), iGroupAddVIew.getContext().getString(R.string.choose_domain));
	}

	private AddGroup addGroupRequest(String groupName, String groupMail, String groupDescription, List<User> selectedMembers,
	                                 List<User> selectedModerators) {
		AddGroup addGroup = new AddGroup();
		addGroup.setGroupName(groupName);
		addGroup.setGroupDescription(groupDescription);
		List<AddMember> addMembersList = new ArrayList<>();
		// Members come first, then moderators, each flagged with its role.
		List<AddMember> memberList = getMembers(selectedMembers, false);
		List<AddMember> moderatorList = getMembers(selectedModerators, true);
		addMembersList.addAll(memberList);
		addMembersList.addAll(moderatorList);
		// Mail is attached only when verified domains exist and the prefix field has text.
		if (!Util.isListEmpty(domainList) && domainList.size() > 0 && groupMail != null) {
			// A blank mail field gives a null groupMail, which leaves the email unset.
			List<GroupMail> groupMailList = getEmail(groupMail);
			addGroup.setEmail(groupMailList);
		}
		return addGroup;
	}

	/**
	 * Maps each user to an AddMember that carries only its user id and the role flag. An empty
	 * input gives an empty list.
	 */
	public List<AddMember> getMembers(List<User> memberList, boolean isModerator) {
		List<AddMember> addMemberList = new ArrayList<>();
		for (int i = 0; i < memberList.size(); i++) {
			AddMember addMember = new AddMember();
			User selectedUser = memberList.get(i);
			addMember.setUserId(selectedUser.getUserId());
			addMember.setModerator(isModerator);
			addMemberList.add(addMember);
		}
		return addMemberList;
	}

	private String getGroupMail(){
		if (iGroupAddVIew.getGroupMailEditText().getText().toString().trim().length() > 0)
			return iGroupAddVIew.getGroupMailEditText().getText().toString().concat(iGroupAddVIew.getMailExtension().getText().toString());
		else
			return null;
	}
	/**
	 * Wraps the single address in the list form that AddGroup.setEmail takes.
	 */
	private List<GroupMail> getEmail(String email){
		List<GroupMail> emailList = new ArrayList<>();
		GroupMail groupMail = new GroupMail();
		groupMail.setEmailId(email);
		emailList.add(groupMail);
		return emailList;
	}

	@Override
	public void onClicked(View view, int position) {

	}

	@Override
	public boolean onLongClicked(View view, int position) {
		return false;
	}

	@Override
	public void itemDismissed() {

	}

	@Override
	public void itemSelected(Map.Entry<String, String> domain, DialogTop.DIALOG_TYPE dialogType) {
		// The entry's value already carries the @ prefix, so it goes straight into the suffix
		// label that getGroupMail appends.
		selectedDomain = domain;
		iGroupAddVIew.getMailExtension().setText(selectedDomain.getValue());
	}
}
