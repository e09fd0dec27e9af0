/*
 * Renders group filter choices, each as a label and icon row inflated from item_filter_list. The
 * calling screen's class name, given at construction, picks the row background: rounded when it
 * matches SearchGroupActivity, none otherwise. getSelectedFilter returns the same element as
 * getItem, already typed as a filter.
 */
package com.zoho.zohoone.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zoho.zohoone.R;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.utils.Constants;

import java.util.ArrayList;

public class GroupFilterGridAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Constants.GROUP_FILTER> filter;
    private String callingClass="";

    /**
     * callingclass must be non-null, since getView calls equals on it.
     */
    public GroupFilterGridAdapter(Context c, ArrayList<Constants.GROUP_FILTER> filter,String callingclass) {
        this.mContext = c;
        this.filter = filter;
        this.callingClass=callingclass;
    }

    @Override
    public int getCount() {
        return filter.size();
    }

    @Override
    public Object getItem(int position) {
        return filter.get(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is never reused; with a null
        // parent, the layout parameters on the layout's root are not applied.
        View view=inflater.inflate(R.layout.item_filter_list,null);
        TextView filter_name=view.findViewById(R.id.filter_name);
        ImageView filter_img=view.findViewById(R.id.filter_img);
        LinearLayout background=view.findViewById(R.id.background);

        if(callingClass.equals(SearchGroupActivity.class.getSimpleName())){
            background.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rounded_filter_background));
        }else{
            background.setBackground(null);
        }
        // A filter with no matching case keeps the text and icon defined in the layout; ALL uses
        // fixed text rather than a string resource.
        switch (filter.get(position)) {
            case GROUP: {
                filter_name.setText(mContext.getString(R.string.group));
                filter_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collaboration_group));
                break;
            }
            case DEPARTMENT: {
                filter_name.setText(mContext.getString(R.string.department));
                filter_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_department));
                break;
            }
            case ALL: {
                filter_name.setText("All Groups");
                filter_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.groups_outline));
                break;
            }
        }
        return view;
    }
    public Constants.GROUP_FILTER getSelectedFilter(int position){
        return filter.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
}
