/*
 * Hosts the add-group form: a name, an optional mail prefix with a domain suffix, a description,
 * and two lists of chosen users, members and moderators. The form logic lives in
 * GroupAddPresenter, which reaches the widgets only through the getter methods here, and it is
 * attached in onCreate before it loads domains. Member and moderator picks come back from
 * MemberAddActivity as Gson JSON and are copied into the two list instances that the presenter
 * reads on submit. Submitting registers this activity on AppBus. The Otto handlers for either the
 * success response or an error string unregister it, and on success the new group's detail screen
 * opens.
 */
package com.zoho.zohoone.addgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddGroupResponse;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.groupdetail.GroupDetailActivity;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * GroupAddActivity - Its an activity class which is used to add a group
 */
public class GroupAddActivity extends AppCompatActivity implements View.OnClickListener, ListClickListener,
		IGroupAddVIew, View.OnFocusChangeListener, TextWatcher {

	private IGroupAddPresenter iGroupAddPresenter;
	/**
	 * Live list of users chosen as members. The member adapter wraps this same instance, and the
	 * presenter reads it through getSelectedMembers when it builds the request.
	 */
	private List<User> selectedMembers;
	/**
	 * Live list of users chosen as moderators. It is shared with the moderator adapter and read by
	 * the presenter in the same way as the member list.
	 */
	private List<User> selectedModerators;
	private SelectedMembersAdapter selectedModeratorsAdapter;
	private SelectedMembersAdapter selectedMembersAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_add);
		Analytics.addZAnalyticsEvent("VIEWED", "ADD_GROUP");
		// ShortcutManager exists only from API 25, so use of the group shortcut is reported only
		// on those versions.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
			ZohoOneUtils.getShortcutManager(this).reportShortcutUsed("group_id");
		}
		Toolbar mToolbar = findViewById(R.id.toolbar);
		ZohoOneUtils.configureToolbar(mToolbar, this, true, false);
		iGroupAddPresenter = new GroupAddPresenter();
		selectedMembers = new ArrayList<>();
		selectedModerators = new ArrayList<>();
		getGroupNameEditText().setOnFocusChangeListener(this);
		getGroupNameEditText().addTextChangedListener(this);
		getGroupMailEditText().setOnFocusChangeListener(this);
		getGroupMailEditText().addTextChangedListener(this);
		// The moderator list also reports focus changes, but setFocusedView matches only the three
		// text fields, so these changes fall through to its default case.
		getModeratorRecyclerView().setOnFocusChangeListener(this);
		getMailExtension().setOnClickListener(this);
		getGroupDescriptionEditText().setOnFocusChangeListener(this);
		findViewById(R.id.bt_add_members).setOnClickListener(this);
		findViewById(R.id.bt_add_moderator).setOnClickListener(this);
		findViewById(R.id.add_moderator).setOnClickListener(this);
		findViewById(R.id.add_member).setOnClickListener(this);
		// Each list scrolls horizontally, showing one row of chosen users.
		getMemberRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		getModeratorRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		findViewById(R.id.bt_add_group).setOnClickListener(this);
		selectedMembers = new ArrayList<>();
		selectedModerators = new ArrayList<>();
		// Each adapter wraps the list instance the activity holds, so the adapter shows whatever
		// that list contains.
		selectedModeratorsAdapter = new SelectedMembersAdapter(selectedModerators, this);
		selectedMembersAdapter = new SelectedMembersAdapter(selectedMembers, this);
		getMemberRecyclerView().setAdapter(selectedMembersAdapter);
		getModeratorRecyclerView().setAdapter(selectedModeratorsAdapter);
		// attach must run before getVerifiedDomains, because that call reads the mail widgets
		// through the attached view. If there are no verified domains, the mail row is hidden.
		iGroupAddPresenter.attach(this);
		iGroupAddPresenter.getVerifiedDomains();
		getGroupNameEditText().requestFocus();
		// Together with the focus request above, this opens the keyboard on the name field when
		// the screen appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		ZohoOneUtils.configureActivity(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.tv_group_mail_extension: {
				// Opens the domain chooser. The presenter's itemSelected then writes the chosen
				// domain into this suffix label.
				iGroupAddPresenter.getDialogTop();
				break;
			}

			case R.id.bt_add_group: {
				iGroupAddPresenter.getAddGroupRequest();
				break;
			}

			case R.id.bt_add_members: {
				// Sends the current members as the preselection and the moderators as
				// exclude_members, with is_moderator set to false.
				Gson gson = new Gson();
				String selectedMembers = gson.toJson(this.selectedMembers);
				String alreadyAddedMembers = gson.toJson(getSelectedModerators());
				Intent memberAddIntent = new Intent(this, MemberAddActivity.class)
						.putExtra("callingClass", "add_group")
						.putExtra("is_moderator", false)
						.putExtra("selectedMembers", selectedMembers)
						.putExtra("exclude_members",alreadyAddedMembers);
				// All four launch paths use this same code. onActivityResult ignores the code and
				// tells the lists apart by the result's is_moderator extra.
				startActivityForResult(memberAddIntent, 1); //request code
				break;
			}

			case R.id.bt_add_moderator: {
				// Mirrors the member case: the moderators are the preselection and the members are
				// excluded.
				Gson gson = new Gson();
				String selectedMembers = gson.toJson(this.selectedModerators);
				String alreadyAddedMembers = gson.toJson(getSelectedMembers());
				Intent memberAddIntent = new Intent(this, MemberAddActivity.class)
						.putExtra("callingClass", "add_group")
						.putExtra("is_moderator", true)
						.putExtra("selectedMembers", selectedMembers)
						.putExtra("exclude_members",alreadyAddedMembers);
				startActivityForResult(memberAddIntent, 1);
				break;
			}

			case R.id.add_member: {
				// These text links also toggle the soft keyboard, then launch the same picker as
				// the matching button.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				Gson gson = new Gson();
				String selectedMembers = gson.toJson(this.selectedMembers);
				String alreadyAddedMembers = gson.toJson(getSelectedModerators());
				Intent memberAddIntent = new Intent(this, MemberAddActivity.class)
						.putExtra("callingClass", "add_group")
						.putExtra("is_moderator", false)
						.putExtra("selectedMembers", selectedMembers)
						.putExtra("exclude_members",alreadyAddedMembers);
				startActivityForResult(memberAddIntent, 1);
				break;

			}

			case R.id.add_moderator: {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				Gson gson = new Gson();
				String selectedMembers = gson.toJson(this.selectedModerators);
				String alreadyAddedMembers = gson.toJson(getSelectedMembers());
				Intent memberAddIntent = new Intent(this, MemberAddActivity.class)
						.putExtra("callingClass", "add_group")
						.putExtra("is_moderator", true)
						.putExtra("selectedMembers", selectedMembers)
						.putExtra("exclude_members",alreadyAddedMembers);
				startActivityForResult(memberAddIntent, 1);
				break;

			}


		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// The toolbar's up arrow takes the same path as the back key, so the bus is unregistered
		// and the exit animation runs.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The keyboard is hidden for every result, including a cancelled pick.
		ZohoOneUtils.hideKeyboard(getActivity().getCurrentFocus());
		// A cancelled pick or missing data leaves both lists and their views unchanged.
		if (resultCode == Activity.RESULT_OK) {

			if (data != null) {
				String userList = data.getStringExtra("selectedMembers");  //use this when you are trying to get the data from another activity
				Gson gson = new Gson();
				// A TypeToken is needed because List<User> loses its element type at runtime, so
				// Gson could not otherwise build User objects.
				Type memberType = new TypeToken<List<User>>() {
				}.getType();
				// Because the default is true, a result that lacks the is_moderator extra replaces
				// the moderator list.
				if (data.getBooleanExtra("is_moderator", true)) {
					List<User> selectedMembers = gson.fromJson(userList, memberType);
					// Clearing and refilling keeps the same list object that the presenter reads
					// on submit. setRecyclerView then shows either the list or the empty prompt,
					// depending on its size.
					this.selectedModerators.clear();
					this.selectedModerators.addAll(selectedMembers);
					iGroupAddPresenter.setRecyclerView(this.selectedModerators, getModeratorPlaceHolder(),
							getModeratorRecyclerView(), findViewById(R.id.bt_add_moderator), findViewById(R.id.tv_moderator));
					selectedModeratorsAdapter = new SelectedMembersAdapter(this.selectedModerators, this);
					getModeratorRecyclerView().setAdapter(selectedModeratorsAdapter);
				} else {
					List<User> selectedMembers = gson.fromJson(userList, memberType);
					this.selectedMembers.clear();
					this.selectedMembers.addAll(selectedMembers);
					iGroupAddPresenter.setRecyclerView(this.selectedMembers, getMemberPlaceHolder(),
							getMemberRecyclerView(), findViewById(R.id.bt_add_members), findViewById(R.id.tv_member));
					selectedMembersAdapter = new SelectedMembersAdapter(this.selectedMembers, this);
					getMemberRecyclerView().setAdapter(selectedMembersAdapter);
				}

			}
		}
	}


	@Override
	public void showAlert(final String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public AppCompatActivity getActivity() {
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public FragmentManager getMyFragmentManager() {
		return this.getSupportFragmentManager();
	}

	/**
	 * Each view getter looks the view up again with findViewById instead of caching it. The
	 * presenter reaches the form only through these getters.
	 */
	@Override
	public EditText getGroupNameEditText() {
		return findViewById(R.id.ed_group_name);
	}

	@Override
	public EditText getGroupMailEditText() {
		return findViewById(R.id.ed_group_mail);
	}

	@Override
	public EditText getGroupDescriptionEditText() {
		return findViewById(R.id.ed_group_desription);
	}

	@Override
	public TextView getMailExtension() {
		return findViewById(R.id.tv_group_mail_extension);
	}

	@Override
	public List<User> getSelectedMembers() {
		return selectedMembers;
	}

	@Override
	public List<User> getSelectedModerators() {
		return selectedModerators;
	}

	@Override
	public TextView getGroupNamePlaceHolder() {
		return findViewById(R.id.group_name_place_holder);
	}

	@Override
	public TextView getGroupMailPlaceHolder() {
		return findViewById(R.id.group_mail_place_holder);
	}

	@Override
	public TextView getGroupDescriptionPlaceHolder() {
		return findViewById(R.id.group_description_place_holder);
	}

	@Override
	public TextView getModeratorPlaceHolder() {
		return findViewById(R.id.group_moderator_place_holder);
	}

	@Override
	public TextView getMemberPlaceHolder() {
		return findViewById(R.id.group_member_place_holder);
	}

	@Override
	public RecyclerView getMemberRecyclerView() {
		return findViewById(R.id.rv_members);
	}

	@Override
	public RecyclerView getModeratorRecyclerView() {
		return findViewById(R.id.rv_moderators);
	}

	@Override
	public RelativeLayout getGroupMailLayout() {
		return findViewById(R.id.group_mail);
	}

	@Override
	public Button getAddGroupButton() {
		return findViewById(R.id.bt_add_group);
	}

	@Override
	public View getGroupNameBottomLine() {
		return findViewById(R.id.group_name_bottom_line);
	}

	@Override
	public View getGroupMailBottomLine() {
		return findViewById(R.id.group_mail_bottom_line);
	}

	@Override
	public View getModeratorBottomLine() {
		return findViewById(R.id.group_moderator_bottom_line);
	}

	@Override
	public View getMemberBottomLine() {
		return findViewById(R.id.group_member_bottom_line);
	}

	@Override
	public View getGroupDescriptionBottomLine() {
		return findViewById(R.id.group_description_bottom_line);
	}

	@Override
	public ScrollView getScrollView() { return findViewById(R.id.scroll_view_add_group); }

	@Override
	public void onClicked(View view, int position) {

	}

	@Override
	public boolean onLongClicked(View view, int position) {
		return false;
	}

	@Override
	public void onFocusChange(View view, boolean b) {
		// Forwards every focus gain and loss so the presenter can restyle that field's label, hint
		// and bottom line.
		iGroupAddPresenter.setFocusedView(view, b);
	}


	/**
	 * Otto calls this for an AddGroupResponse posted while the presenter's registration is active.
	 * Unregistering first means one response is handled per submit.
	 */
	@Subscribe
	public void onAddGroupResponseRecieved(AddGroupResponse addGroupResponse) {
		AppBus.getBus().unregister(this);
		LoadingDialogFragment.newInstance(false).dismiss();
		Toast.makeText(this, addGroupResponse.getMessage(), Toast.LENGTH_LONG).show();
		// Only when processDefaultResponse accepts the post response does the screen record
		// success, set RESULT_OK for its caller and move on. Otherwise only the toast shows and
		// the form stays open.
		if (Util.processDefaultResponse(this, "post", addGroupResponse)) {
			Analytics.addZAnalyticsEvent("ADD_GROUP", "SUCCESS");
			setResult(Activity.RESULT_OK);
			ZohoOneSDK.getInstance().insertGroup(this,addGroupResponse.getGroup());
			// The group passed to the detail screen combines the typed name and description, the
			// server's zgid, and counts taken from the local lists. For example, two members and
			// one moderator give counts of 2 and 1.
			Group group = new Group();
			group.setGroupName(getGroupNameEditText().getText().toString());
			group.setGroupDescription(getGroupDescriptionEditText().getText().toString());
			group.setZgid(addGroupResponse.getGroup().getZgid());
			group.setMembersCount(selectedMembers.size());
			group.setModeratorsCount(selectedModerators.size());
			ZohoOneSDK.getInstance().insertGroup(this,group);
			Gson gson = new Gson();
			String jsonGroup = gson.toJson(group);
			startActivity(new Intent(this, GroupDetailActivity.class).putExtra("zgid", group.getZgid()).putExtra("group", jsonGroup));
			// Finishing removes the form, so going back from the detail screen does not return to
			// it.
			finish();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Otto routes events by parameter type, so any String event posted while this activity is
	 * registered lands here. The form stays open, so the user can submit again.
	 */
	@Subscribe
	public void onErrorResponseReceived(String errorMsg) {
		AppBus.getBus().unregister(this);
		LoadingDialogFragment.newInstance(false).dismiss();
		Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		try {
			AppBus.getBus().unregister(this);
		} catch (IllegalArgumentException ignored) {
			// Not registered when no add request is pending.
		}
		super.onBackPressed();
		finish();
		// Applies the exit animation after finish.
		overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
	}
}
