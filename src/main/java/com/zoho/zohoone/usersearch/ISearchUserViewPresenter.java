/*
 * Operations the search screen hands to its presenter, such as loading, searching, showing
 * results, setting the filter label and toggling the filter card. The activity calls attach with
 * itself before any of the others.
 */
package com.zoho.zohoone.usersearch;

import com.zoho.welvevel.admin.models.User;
import com.zoho.zohoone.utils.Constants;

import java.util.List;

interface ISearchUserViewPresenter {
    void attach(ISearchUserView view);

    void getUsers(Constants.USER_FILTER userFilter);

    void getSearchUsers(String query, Constants.USER_FILTER userFilter);

    void setUserList(List<User> users);

    void setUserFilterLabel(Constants.USER_FILTER filter);

    void setFilterVisibility();
}
