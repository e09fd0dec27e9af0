/*
 * A grid adapter that turns each Constants.USER_FILTER value in a caller-supplied list into a cell
 * with a label and an icon. Cells appear in list order, one per entry. The callingClass string
 * picks the cell background: it is rounded when it equals SearchUserActivity's simple name and
 * empty otherwise.
 */
package com.zoho.zohoone.dashboard.user;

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
import com.zoho.zohoone.usersearch.SearchUserActivity;
import com.zoho.zohoone.utils.Constants;

import java.util.ArrayList;

public class UserFilterGridViewAdapter extends BaseAdapter
{
    private Context mContext;
    /**
     * The list reference is kept as passed, so the adapter reads whatever the caller's list holds
     * at display time.
     */
    private ArrayList<Constants.USER_FILTER> filter;
    /**
     * Must not be null, because getView calls equals on it for every cell.
     */
    private String callingClass="";


    public UserFilterGridViewAdapter(Context c,ArrayList<Constants.USER_FILTER> filter,String callingClass)
    {
        mContext = c;
        this.filter=filter;
        this.callingClass=callingClass;
    }

    /**
     * One cell per list entry, so a filter listed twice is shown twice.
     */
    public int getCount() {
        return filter.size();
    }

    public Object getItem(int position) {
        return filter.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    // inflate a new filter item view for each position
    public View getView(int position, View convertView, ViewGroup parent)
    {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        gridView = inflater.inflate(R.layout.item_filter_list, null);
        TextView textView = gridView.findViewById(R.id.filter_name);
        ImageView imageView = gridView.findViewById(R.id.filter_img);
        LinearLayout linearLayout=gridView.findViewById(R.id.background);
        // For example, a callingClass of "SearchUserActivity" gives every cell the rounded
        // drawable, while any other string clears the background.
        if(callingClass.equals(SearchUserActivity.class.getSimpleName()))
            linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.rounded_filter_background));
        else
            linearLayout.setBackground(null);
        // A filter value with no case here keeps whatever text and image the item layout defines.
        switch (filter.get(position)){
            case LICENSED_USER:
                textView.setText(mContext.getString(R.string.licensed_user));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.user_not_invited));

                break;
            case NOT_INVITED:
                textView.setText(mContext.getString(R.string.not_invited_users));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_user_not_invited));

                break;
            case ACTIVE:
                textView.setText(mContext.getString(R.string.active_users));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_user_active));

                break;
            case NONE:
                textView.setText(mContext.getString(R.string.all_users));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_user_all));

                break;
            case INVITED:
                textView.setText(mContext.getString(R.string.invited_users));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_user_invited));
                break;
            case EXTERNAL:
                textView.setText(mContext.getString(R.string.external_users));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_user_external));
                break;
            case INACTIVE:
                textView.setText(mContext.getString(R.string.inactive_users));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_user_inactive));
                break;
        }
        return gridView;
    }


}
