/*
 * Contract for the presenter of the assign-app detail screen. attachView gives it the view whose
 * getters it reads, and detachView releases it. The setters gather departments, users, roles,
 * locations, permission and account name into an AssignAppRequest that getAssignRequest returns.
 * isRequestValid, submitAssignment and cancelAssignment act on that gathered state.
 */
package com.zoho.zohoone.assignapp.appdetail;

import com.zoho.welvevel.admin.models.AppPermission;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.LastEmployee;
import com.zoho.welvevel.admin.models.User;

import java.util.List;

public interface IAssignAppDetailViewPresenter
{
    void attachView(IAssignAppDetailView appView);

    void detachView();

    void loadAppDetails();

    void submitAssignment();

    boolean isRequestValid();

    AssignAppRequest getAssignRequest();

    void setAccountName(String accountName);

    void setSelectedDepartments(List departments);

    void setSelectedUsers(List users);

    void clearSelection();

    void removeUser(User user);

    void setDepartments(List appDepartments);

    void setDepartmentRequests(List assignDepartmentRequests);

    void setLastEmployee(LastEmployee lastEmployee);

    void reloadData();

    void setAssignedRoles(List appRoles);

    void setLocations(List locations);

    void setPermission(AppPermission permission);

    void setUser(User user);

    void setCallingClass(String callingClass);

    void cancelAssignment();
}
