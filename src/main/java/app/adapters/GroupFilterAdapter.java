/*
 * Supplies rows for a list or grid of group filters. Each element of the supplied list is a
 * Constants.GROUP_FILTER value, and getView maps that value to a label string and an icon drawable
 * on a freshly inflated item_filter_list row. The sourceName given at construction is compared
 * with SearchGroupActivity's simple class name and decides, for every row alike, whether the row
 * gets a rounded background. getFilter hands callers the typed value at a position.
 */
package app.adapters;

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

public class GroupFilterAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every element must be a GROUP_FILTER, because getFilter and getView cast each one and any
     * other type throws ClassCastException.
     */
    private ArrayList filters;
    private String sourceName;

    public GroupFilterAdapter(Context context, ArrayList filters, String sourceName) {
        this.context = context;
        this.filters = filters;
        this.sourceName = sourceName;
    }

    public Constants.GROUP_FILTER getFilter(int position) {
        return (Constants.GROUP_FILTER)filters.get(position);
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the passed-in view is ignored, so each call
        // builds its views from scratch.
        View gridView = mInflater.inflate(R.layout.item_filter_list, null);
        TextView textView = gridView.findViewById(R.id.filter_name);
        ImageView imageView = gridView.findViewById(R.id.filter_img);
        LinearLayout layout = gridView.findViewById(R.id.background);

        // Only a sourceName equal to "SearchGroupActivity" gets the rounded drawable; any other
        // name clears the background, and a null sourceName throws here.
        if(sourceName.equals(SearchGroupActivity.class.getSimpleName())) layout.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_filter_background));
        else layout.setBackground(null);

        // A null element throws NullPointerException when the switch unboxes it; an enum value not
        // listed below leaves the row's default text and image.
        switch ((Constants.GROUP_FILTER) filters.get(position)) {
            case ALL:
                textView.setText(context.getString(R.string.common_zo_groups_allGroups));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.groups_outline));
                break;
            case SMART:
                textView.setText(context.getString(R.string.common_zo_group_smart_group_filter));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.smart_group));
                break;
            case GROUP:
                textView.setText(context.getString(R.string.common_zo_groups_collaborationGroups));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_collaboration_group));
                break;
            case DEPARTMENT:
                textView.setText(context.getString(R.string.common_zo_departments));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_department));
                break;
        }
        return gridView;
    }
}
