/*
 * Supplies quick-action cells for an AdapterView from a list of Constants.QUICK_ACTIONS values.
 * The count and items come straight from that list, and getView turns each value into a label
 * string and icon drawable. There are five handled actions: add user, create group, assign admin,
 * add service admin and search.
 */
package com.zoho.zohoone.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.Constants;

import java.util.List;

public class QuickActionAdapter extends BaseAdapter {
    private List<Constants.QUICK_ACTIONS> filter;
    private Context mContext;

    /**
     * The list is stored by reference; getCount and getItem read it directly, so a null list
     * throws on the first count.
     */
    public QuickActionAdapter(Context c, List<Constants.QUICK_ACTIONS> filter) {
        mContext = c;
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return filter.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the enum value itself, which a click handler can switch on.
        return filter.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell actions apart; callers need the position or
        // getItem instead.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view argument is ignored, so no
        // state carries over between cells.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View gridView;

        gridView = inflater.inflate(R.layout.item_filter_list,
                null);

        // set value into textview
        TextView textView = (TextView) gridView
                .findViewById(R.id.filter_name);
        ImageView imageView = (ImageView)gridView
                .findViewById(R.id.filter_img);

        // Each case sets both text and icon; a QUICK_ACTIONS value not listed here leaves the cell
        // with whatever the item_filter_list layout defines.
        switch (filter.get(position)) {
            case ADD_USER:
                textView.setText(mContext.getString(R.string.add_user));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_user));
                break;
            case ADD_GROUP:
                textView.setText(mContext.getString(R.string.create_group));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.create_group));
                break;
            case ASSIGN_ADMIN:
                textView.setText(mContext.getString(R.string.add_admin_bottom));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_admin));
                break;
            case ADD_SERVICE_ADMIN:
                textView.setText(mContext.getString(R.string.add_service_admin));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_service_admin));
                break;
            case SEARCH:
                textView.setText(mContext.getString(R.string.search));
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.quick_search));
                break;
        }

        return gridView;
    }
}
