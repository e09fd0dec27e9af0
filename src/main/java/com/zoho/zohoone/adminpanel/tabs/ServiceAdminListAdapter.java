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
    public int getChildrenCount(int i) {
        // The children of a group are the members of that app account, so getMembers() must not be
        // null for any group.
        return this.serviceAdminList.get(i).getMembers().size();
    }

    @Override
    public Object getGroup(int i) {
        return this.serviceAdminList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return this.serviceAdminList.get(i).getMembers().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are plain positions, which is why hasStableIds() reports false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (null == view) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.list_service_admin_group, null);
        }
        ((ImageView) view.findViewById(R.id.iv_app_image)).setImageDrawable(ZohoOneUtils.getDrawableByName(context, serviceAdminList.get(i).getAppName()));
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(ZohoOneUtils.capitalize(serviceAdminList.get(i).getDisplayAppName()));
        return view;
    }

    @Override
    public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        // Child 0 of every group is always the add row, freshly inflated each time, so a recycled
        // view is never reused for it.
        if (i1 == 0) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.add_layout, null);
        } else {
            // A recycled view may be an add row. It is recognised by having neither the user image
            // nor the name view, and is then replaced with a member row.
            if (null == view || (null == view.findViewById(R.id.iv_user_image) && null == view.findViewById(R.id.tv_user_name))) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.list_service_admin_item, null);
            }
            ImageView imageView = view.findViewById(R.id.iv_user_image);
            ZohoOneUtils.loadImage(picasso, context, this.serviceAdminList.get(i).getMembers().get(i1).getFirstName(), this.serviceAdminList.get(i).getMembers().get(i1), imageView, this.serviceAdminList.get(i).getMembers().get(i1).getZuid());
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(ZohoOneUtils.capitalize(this.serviceAdminList.get(i).getMembers().get(i1).getFullName()));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
