/*
 * Lists an app's departments in a RecyclerView with a checkbox per row, and keeps a list of
 * AssignAppDepartmentRequest objects in step with the checked rows. Each change is reported to
 * DepartmentSelectedListener with the whole list. What a check does depends on the app. Support
 * apps with chat open ChatAccessBottomSheet, apps with roles per department open a DialogTop role
 * picker, and other apps add a request at once. The row holder is the listener for both dialogs,
 * so their callbacks either add the request or flip the checkbox back, and the flip runs the
 * removal path. Rows share the adapter-wide chatEnabled and roleEntries.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.DomainEntry;

import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.AssignAppDepartmentRequest;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.DialogTop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DepartmentAdapter extends RecyclerView.Adapter
{
    /**
     * AppDepartment objects, one per row. A null list gives zero rows.
     */
    private List departments;
    /**
     * The caller's list object itself is kept and edited in place with add, set and remove, so the
     * caller's reference sees every change.
     */
    private List assignedRequests;
    private Context context;
    private App app;
    private DepartmentSelectedListener selectedListener;
    private FragmentManager fragmentManager;
    /**
     * Shared by all rows. Null means no chat value is known. For support apps, unchecking removes
     * a department while this is non-null or while its request is assigned.
     */
    public Boolean chatEnabled = null;
    /**
     * DomainEntry items of role id to role name, sorted by name, handed to the role dialog.
     */
    private ArrayList roleEntries;

    DepartmentAdapter(Context context, List departmentList, List assignedRequests, App app, DepartmentSelectedListener selectedListener, FragmentManager fragmentManager)
    {
        this.departments = departmentList;
        this.context = context;
        this.app = app;
        // A null list becomes an empty one, so the size, contains and add calls below need no null
        // checks.
        if (assignedRequests == null)
        {
            this.assignedRequests = new ArrayList();
        }
        else
        {
            this.assignedRequests = assignedRequests;
        }
        this.selectedListener = selectedListener;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount()
    {
        return departments != null ? departments.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof DepartmentViewHolder)
        {
            DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
            AppDepartment department = (AppDepartment) this.departments.get(position);
            viewHolder.departmentName.setText(ZohoOneUtils.capitalize(department.getDepartmentName()));
            // Rebuilds the adapter-wide roleEntries from this department's roles on every bind.
            // selectDepartment rebuilds it for the tapped row before the role dialog opens.
            if (app.getSettings().isRolesForDepartment())
            {
                viewHolder.buildRoleEntries(department.getRoles());
            }
            // Recycled holders still carry the listener from their last bind. Clearing it first
            // stops the resets below from adding or removing a request for whatever department the
            // row showed before.
            viewHolder.departmentCheckBox.setOnCheckedChangeListener(null);
            viewHolder.departmentCheckBox.setChecked(false);
            viewHolder.roleChatText.setVisibility(View.GONE);
            // With no assigned requests every row is left unchecked with its role/chat text
            // hidden.
            if (this.assignedRequests.size() > 0)
            {
                AssignAppDepartmentRequest _request = Util.findAssignDepartmentRequest(department.getDepartmentId(), this.assignedRequests);
                if (_request != null)
                {
                    viewHolder.departmentCheckBox.setChecked(true);
                    if (app.getSettings().isRolesForDepartment())
                    {
                        // The shown text is the name of the role whose id matches the request's
                        // roleId among this department's roles.
                        AppRoles _appRole = Util.findAppRole(_request.getRoleId(), department.getRoles());
                        String _roleName = _appRole.getRoleName();
                        viewHolder.setRoleChatText(_roleName);
                    }
                    else if (app.isSupportApp())
                    {
                        String text = null;
                        if (_request.isChatEnabled())
                        {
                            text = "Yes";
                        }
                        else
                        {
                            text = "No";
                        }
                        // Binding overwrites the shared chatEnabled. If two assigned rows hold
                        // true and then false, the value after both binds is false, the last one
                        // bound.
                        chatEnabled = _request.isChatEnabled();
                        viewHolder.setRoleChatText(String.format(context.getString(R.string.android_zo_chat_access_val), text));
                    }
                    else
                    {
                        viewHolder.roleChatText.setVisibility(View.GONE);
                    }

                }
                else
                {
                    viewHolder.departmentCheckBox.setChecked(false);
                }

            }
            // Listeners are attached after the checked state is restored, so restoring that
            // state opens no dialog and changes no request.
            viewHolder.attachListeners();

        }
    }

    /**
     * Picks the noun for the role-dialog title from the app name. "projects" and "sprints" give
     * the project string, "social" gives the brand string, and any other name gives departments.
     */
    private String getDepartmentLabel(String appName)
    {
        String label;
        switch (appName)
        {
            case "projects":
                label = context.getString(R.string.android_zo_project);
                break;
            case "social":
                label = context.getString(R.string.android_zo_brand);
                break;
            case "sprints":
                label = context.getString(R.string.android_zo_project);
                break;
            default:
                label = context.getString(R.string.common_zo_departments);
                break;

        }
        return label;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_department_list, parent, false);
        return new DepartmentViewHolder(view, selectedListener);
    }

    private AppDepartment getDepartmentAt(int position)
    {
        return (AppDepartment) departments.get(position);
    }

    /**
     * One row. It handles the checkbox and row taps and receives the results of both dialogs it
     * opens for its department.
     */
    public class DepartmentViewHolder extends RecyclerView.ViewHolder implements DialogListClickListener, ChatAccessBottomSheet.ChatAccessListener
    {
        TextView departmentName, chatStatus, roleText, roleChatText;
        CheckBox departmentCheckBox;
        RelativeLayout departmentLayout;
        private DepartmentSelectedListener selectedListener;
        /**
         * The last role picked in this holder. It is passed to DialogTop as the current choice and
         * cleared when a role-app row is unchecked.
         */
        private Map.Entry selectedRole;
        /**
         * The request built by the most recent choice in this holder.
         */
        AssignAppDepartmentRequest request;

        DepartmentViewHolder(View view, DepartmentSelectedListener selectedListener)
        {
            super(view);
            this.departmentName = view.findViewById(R.id.tv_department_name);
            this.chatStatus = view.findViewById(R.id.tv_chat_status);
            this.roleChatText = view.findViewById(R.id.tv_dep_role_chat);
            this.roleText = view.findViewById(R.id.tv_department_role);
            this.departmentCheckBox = view.findViewById(R.id.cb_department);
            this.departmentLayout = view.findViewById(R.id.department_layout);
            this.selectedListener = selectedListener;
        }

        /**
         * AssignAppDepartmentRequest has no equals, so the stored request with this department's id
         * is looked up and removed; without one, a fresh request that matches nothing is used.
         */
        private void removeDepartmentRequest()
        {
            roleChatText.setVisibility(View.GONE);
            AssignAppDepartmentRequest request = new AssignAppDepartmentRequest();
            // The position is read when the event fires, so the department is the one the row
            // shows now.
            AppDepartment _department = (AppDepartment) DepartmentAdapter.this.departments.get(getAdapterPosition());
            request.setDepartmentId(_department.getDepartmentId());
            // If several stored requests share the id, the last one found is the one removed.
            for (Object assigned : DepartmentAdapter.this.assignedRequests)
            {
                if (_department.getDepartmentId().equals(((AssignAppDepartmentRequest) assigned).getDepartmentId()))
                {
                    request = (AssignAppDepartmentRequest) assigned;
                }
            }
            //if app uses chat, remove department if chatEnabled is not null, which denotes
            //the user has modified the chat value atleast once, or if it is assigned.
            if (DepartmentAdapter.this.app.isSupportApp())
            {
                // Trace of a dismissed chat sheet. Check a row, so the sheet opens. Close it
                // without choosing, so onChatAccessDismissed unchecks the row. If chatEnabled is
                // still null and no stored request matched, nothing is removed and the listener is
                // not called.
                if (DepartmentAdapter.this.chatEnabled != null || DepartmentAdapter.this.assignedRequests.contains(request))
                {
                    DepartmentAdapter.this.assignedRequests.remove(request);
                    selectedListener.onSelectionChanged(DepartmentAdapter.this.assignedRequests);

                    // Any removal resets the shared value, so the next row's removal again depends
                    // only on whether its request is stored.
                    chatEnabled = null;

                }
            } //remove department if its contained in assigned requests.
            //role object will return null if no role has been chosen.
            else if (DepartmentAdapter.this.app.getSettings().isRolesForDepartment())
            {
                if (assignedRequests.contains(request))
                {
                    DepartmentAdapter.this.assignedRequests.remove(request);
                    selectedListener.onSelectionChanged(DepartmentAdapter.this.assignedRequests);
                    selectedRole = null;

                }

            } else
            {
                // For plain apps the listener is called even when no stored request matched and
                // the list did not change.
                DepartmentAdapter.this.assignedRequests.remove(request);
                selectedListener.onSelectionChanged(DepartmentAdapter.this.assignedRequests);

            }
        }

        private void attachListeners()
        {
            // Both directions run through this one listener, so a checkbox flipped by code, such
            // as a dialog callback, takes the same add/remove path as a user tap.
            departmentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
                {
                    if (isChecked)
                    {
                        selectDepartment();
                    }
                    else
                    {
                        removeDepartmentRequest();
                    }
                }
            });

            departmentLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A tap anywhere on the row toggles the checkbox, and that toggle fires the
                    // listener above.
                    departmentCheckBox.setChecked(!departmentCheckBox.isChecked());
                }
            });

        }

        private void buildRoleEntries(List appRoles)
        {

            // A new list replaces the shared one, so the last row to build it decides what the
            // role dialog shows.
            DepartmentAdapter.this.roleEntries = new ArrayList();

            for (Object role : appRoles)
            {
                String roleName = ((AppRoles) role).getRoleName();
                DomainEntry entry = new DomainEntry(((AppRoles) role).getRoleId(), roleName);
                DepartmentAdapter.this.roleEntries.add(entry);
            }
            // String.compareTo is case-sensitive, so "Zed" sorts before "admin" because uppercase
            // letters come first.
            Collections.sort(DepartmentAdapter.this.roleEntries, new Comparator<Map.Entry<String, String>>()
            {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2)
                {
                    return o1.getValue().compareTo(o2.getValue());
                }
            });
        }

        private void selectDepartment()
        {
            // Support apps are checked before the roles setting, so a support app never opens the
            // role dialog.
            if (app.isSupportApp())
            {
                //if app has chat, prompt the user to enable chat.
                if (DepartmentAdapter.this.app.getSettings().isChat())
                {
                    // This holder is the sheet's listener, so the answer comes back to
                    // onChatAccessChosen, and a close without an answer comes back to
                    // onChatAccessDismissed.
                    ChatAccessBottomSheet.newInstance(DepartmentAdapter.this.context, getDepartmentAt(getAdapterPosition()), this)
                            .show(DepartmentAdapter.this.fragmentManager, "");
                }
                else
                {
                    roleChatText.setVisibility(View.VISIBLE);
                    roleChatText.setText(context.getString(R.string.common_zo_applications_chat_disabled));
                }

            }
            //if the app has roles show the dialog to choose role.
            else if (DepartmentAdapter.this.app.getSettings().isRolesForDepartment())
            {

                // Binds of other rows may have overwritten roleEntries, so it is rebuilt from the
                // tapped department before the dialog reads it.
                buildRoleEntries(getDepartmentAt(getAdapterPosition()).getRoles());
                // The title fills the format with the app's noun from getDepartmentLabel, and the
                // last picked role is passed as the current selection.
                DialogTop.newInstance(DialogTop.DIALOG_TYPE.ROLES, selectedRole, String.format(context.getString(R.string.android_zo_applications_chooseDepartment_role), getDepartmentLabel(DepartmentAdapter.this.app.getAppName())), DepartmentAdapter.this.roleEntries, this).show(DepartmentAdapter.this.fragmentManager, "");
            }
            //else just add the department request to assign request.
            else
            {
                // Apps without chat or roles need no extra choice, so the request carries only the
                // department id.
                request = new AssignAppDepartmentRequest();
                request.setDepartmentId(getDepartmentAt(getAdapterPosition()).getDepartmentId());
                DepartmentAdapter.this.assignedRequests.add(request);
                selectedListener.onSelectionChanged(assignedRequests);
            }

        }

        @Override
        public void onChatAccessChosen(Boolean chatAccess)
        {
            request = new AssignAppDepartmentRequest();
            request.setDepartmentId(getDepartmentAt(getAdapterPosition()).getDepartmentId());
            // The chosen value is also stored adapter-wide, which removeDepartmentRequest later
            // reads.
            chatEnabled = chatAccess;
            request.setChatEnabled(chatAccess);
            String checkStatus = null;
            if (chatEnabled)
            {
                checkStatus = context.getString(R.string.common_zo_yes);
            }
            else
            {
                checkStatus = context.getString(R.string.common_zo_no);
            }
            setRoleChatText(String.format(context.getString(R.string.android_zo_chat_access_val), checkStatus));
            //but if the item already exists in the assigned requests, make an edit.
            if (DepartmentAdapter.this.assignedRequests != null && assignedRequests.contains(request))
            {
                DepartmentAdapter.this.assignedRequests.set(assignedRequests.indexOf(request), request);
            }
            else
            {
                DepartmentAdapter.this.assignedRequests.add(request);
            }
            selectedListener.onSelectionChanged(assignedRequests);

        }

        @Override
        public void onChatAccessDismissed()
        {
            // The sheet was opened by checking the row, so flipping the checkbox unchecks it, and
            // the listener then runs removeDepartmentRequest.
            departmentCheckBox.setChecked(!departmentCheckBox.isChecked());

        }

        @Override
        public void itemDismissed()
        {
            // Closing the role dialog without a pick unchecks the row, which runs
            // removeDepartmentRequest through the checkbox listener.
            if (departmentCheckBox.isChecked())
            {
                departmentCheckBox.setChecked(false);
            }

        }

        @Override
        public void itemSelected(Map.Entry role, DialogTop.DIALOG_TYPE dialogItem)
        {
            request = new AssignAppDepartmentRequest();
            request.setDepartmentId(getDepartmentAt(getAdapterPosition()).getDepartmentId());
            // Only ROLES sets anything. For any other dialog type the request carries just the
            // department id.
            switch (dialogItem)
            {
                case ROLES:

                    selectedRole = role;
                    request.setRoleId((String) selectedRole.getKey());
                    setRoleChatText((String) selectedRole.getValue());
                    break;

            }
            //but if the item already exists in the assigned requests, make an edit.
            if (DepartmentAdapter.this.assignedRequests != null && assignedRequests.contains(request))
            {
                DepartmentAdapter.this.assignedRequests.set(assignedRequests.indexOf(request), request);
            }
            else
            {
                DepartmentAdapter.this.assignedRequests.add(request);
            }
            selectedListener.onSelectionChanged(assignedRequests);

        }

        /**
         * Every value set here also makes the text visible, because binds hide it by default.
         */
        void setRoleChatText(String string)
        {
            roleChatText.setVisibility(View.VISIBLE);
            roleChatText.setText(string);
        }


    }

    /**
     * Gets the adapter's own list object after each add, replace or remove.
     */
    public interface DepartmentSelectedListener
    {
        void onSelectionChanged(List assignedRequests);
    }


}
