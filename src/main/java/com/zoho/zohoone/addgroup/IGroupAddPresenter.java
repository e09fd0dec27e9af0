/*
 * Contract between the add-group screen and its presenter: attach the view first, then load
 * domains, restyle focused fields, show selection lists and submit the request.
 */
package com.zoho.zohoone.addgroup;

import android.view.View;

import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.User;

import java.util.List;

public interface IGroupAddPresenter {

	void attach(IGroupAddVIew iGroupAddVIew);

	void getAddGroupRequest();

	void setFocusedView(View view, boolean hasFocus);

	void setRecyclerView(List<User> selectedUserList, View placeHolder, View recyclerView, View addButton, View openDialogTv);

	void getVerifiedDomains();

	void getDialogTop();

	Group addGroup();
}
