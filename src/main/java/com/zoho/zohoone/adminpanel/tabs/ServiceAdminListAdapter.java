/*
 * Feeds an expandable list in which each group is one UserAppAccount from the constructor's list
 * and each child is an entry of that account's members list. Group rows show the app icon, looked
 * up by the account's app name, and the capitalized display name. Child rows show a member's image
 * and capitalized full name, except the first child of each group, which is always an add row.
 * Recycled row views passed in by the list are reused where their layout fits.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

/**
 * It contains list for all the Service Admin details
 */
public class ServiceAdminListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<UserAppAccount> serviceAdminList;
    private Picasso picasso;


    ServiceAdminListAdapter(Context context, List<UserAppAccount> serviceAdminList) {
        this.context = context;
        this.serviceAdminList = serviceAdminList;
        // The app's one shared Picasso instance loads every member image.
        picasso = ZohoOneUtils.getSharedPicasso(context);
    }

    @Override
    public int getGroupCount() {
        return this.serviceAdminList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts every member, so position 0 is included even though getChildView renders it as
        // the add row rather than as that member.
        return this.serviceAdminList.get(groupPosition).getMembers().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.serviceAdminList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.serviceAdminList.get(groupPosition).getMembers().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions within a group, so different groups share child ids; hasStableIds
        // returning false keeps the list from relying on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // A recycled group row is reused as is, since every group row uses the same layout.
        if (null == view) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.list_service_admin_group, null);
        }
        ((ImageView) view.findViewById(R.id.iv_app_image)).setImageDrawable(ZohoOneUtils.getDrawableByName(context, serviceAdminList.get(groupPosition).getAppName()));
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(ZohoOneUtils.capitalize(serviceAdminList.get(groupPosition).getDisplayAppName()));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Position 0 inflates a new add_layout every time and ignores the recycled view, whatever
        // layout that view has.
        if (childPosition == 0) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.add_layout, null);
        } else {
            // A recycled view may be an add_layout row, which has neither user field; it is
            // replaced with a fresh member row so the lookups below find their views.
            if (null == view || (null == view.findViewById(R.id.iv_user_image) && null == view.findViewById(R.id.tv_user_name))) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.list_service_admin_item, null);
            }
            ImageView imageView = view.findViewById(R.id.iv_user_image);
            ZohoOneUtils.loadImage(picasso, context, this.serviceAdminList.get(groupPosition).getMembers().get(childPosition).getFirstName(), this.serviceAdminList.get(groupPosition).getMembers().get(childPosition), imageView, this.serviceAdminList.get(groupPosition).getMembers().get(childPosition).getZuid());
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(ZohoOneUtils.capitalize(this.serviceAdminList.get(groupPosition).getMembers().get(childPosition).getFullName()));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
