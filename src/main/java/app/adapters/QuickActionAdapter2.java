/*
 * Turns a list of Constants.QUICK_ACTIONS values into labelled icon rows for a list or grid, using
 * the same item_filter_list layout as the group filter rows. Each getView call inflates a fresh
 * row and applies the phone-only text colour. It then sets a label and a drawable chosen by the
 * action at that position.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class QuickActionAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * Every element must be a QUICK_ACTIONS value, because getView casts it in its switch.
     */
    private List actions;

    public QuickActionAdapter2(Context context, List list) {
        this.context = context;
        this.actions = list;
    }

    /**
     * On a tablet layout the text keeps the colour the layout gives it; on any other layout
     * tint_color is applied.
     */
    public void applyTextColor(TextView textView) {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tint_color));
        }
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids do not identify actions.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; the recycled view passed in is not used.
        View gridView = mInflater.inflate(R.layout.item_filter_list, null);
        TextView textView = gridView.findViewById(R.id.filter_name);
        ImageView imageView = gridView.findViewById(R.id.filter_img);
        applyTextColor(textView);
        // A null element throws NullPointerException when the switch unboxes it, and an unlisted
        // value leaves the inflated defaults.
        switch ((Constants.QUICK_ACTIONS) actions.get(position)) {
            case ADD_USER:
                textView.setText(context.getString(R.string.common_zo_add_user));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_user));
                break;
            case ADD_GROUP:
                textView.setText(context.getString(R.string.common_zo_securityPolicy_add_group));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_group));
                break;
            case ASSIGN_ADMIN:
                // Only the two admin labels are upper-cased; the other labels are shown as the
                // string resources give them.
                textView.setText(context.getString(R.string.add_admin).toUpperCase());
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.add_admin));
                break;
            case ADD_SERVICE_ADMIN:
                textView.setText(context.getString(R.string.add_service_admin).toUpperCase());
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.add_service_admin));
                break;
            case SEARCH:
                textView.setText(context.getString(R.string.search));
                // Only SEARCH gets a tint list. Because each row is freshly inflated, that tint
                // never carries over to another action's icon.
                imageView.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.image_tint_color)));
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.search));
                break;
        }
        return gridView;
    }
}
