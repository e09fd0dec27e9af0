/*
 * Everything the presenter reads and drives on the screen: the selection, group id and calling
 * class, the member adapter and list, progress and button state, and the fragment manager for
 * dialogs.
 */
package com.zoho.zohoone.addmember;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.User;

import java.util.List;

public interface IMemberAddView {

    String getGroupId();

    void setProgressVisible(boolean visible);

    Activity getActivity();

    Context getContext();

    List<User> getSelectedUsers();

    MemberSelectAdapter getMemberAdapter();

    void clearSuggestions();

    RecyclerView getRecyclerView();

    void setButtonEnabled(boolean b);

    FragmentManager getMyFragmentManager();

    String getCallingClass();

}
