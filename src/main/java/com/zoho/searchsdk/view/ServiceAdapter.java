/*
 * Fills a grid of service tiles. Each cell shows an icon and a display name looked up from the
 * item's string form, and gets a fixed view id chosen by that name. Cells are reused through a
 * ViewHolder kept in the view's tag, so a cell is inflated only when the grid passes no view to
 * recycle.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.util.ZOSServiceUtil;

import java.util.List;

public class ServiceAdapter extends BaseDynamicGridAdapter {
    /**
     * Holds the value given to setSelectedPosition, which starts as the string "all" rather than a
     * numeric index.
     */
    private String selected_position = "all";

    /**
     * Items and the column count go straight to the base grid adapter. getView reads each item
     * back through getItem and uses its toString as the service name.
     */
    public ServiceAdapter(Context context, List<?> items, int columnCount) {
        super(context, items, columnCount);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // A null view means there is nothing to recycle, so the cell is inflated and a new holder
        // is stored as its tag for later calls to fetch.
        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            view = layoutInflater.inflate(R.layout.searchsdk_item_grid, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Rebinding runs for new and recycled cells alike, so a reused cell is overwritten with
        // this position's service.
        holder.build(getItem(position).toString());

        return view;
    }

    public void setSelectedPosition(String position){
        selected_position = position;
    }

    /**
     * The very simple view holder pattern.
     */
    private class ViewHolder {
        private ImageView image;
        private TextView titleText;
        private View view;

        void build(String name) {
            image.setImageResource(ZOSServiceUtil.getIconResID(name));
            titleText.setText(ServiceNameConstants.serviceNameVsDisplayName.get(name));

            // Each known service name gets its own view id; for example, "mails" gives
            // searchsdk_mail_position. Any other name leaves the view's current id in place, which
            // on a recycled cell is whatever an earlier item set.
            switch (name) {
                case "creator": {
                    view.setId(R.id.searchsdk_creator_position);
                    break;
                }
                case "reports": {
                    view.setId(R.id.searchsdk_reports_position);
                    break;
                }
                case "documents": {
                    view.setId(R.id.searchsdk_docs_position);
                    break;
                }
                case "mails": {
                    view.setId(R.id.searchsdk_mail_position);
                    break;
                }
                case "connect": {
                    view.setId(R.id.searchsdk_connect_position);
                    break;
                }
                case "website": {
                    view.setId(R.id.searchsdk_website_position);
                    break;
                }
                case "people": {
                    view.setId(R.id.searchsdk_peopls_position);
                    break;
                }
                case "cliq": {
                    view.setId(R.id.searchsdk_cliq_position);
                    break;
                }
                case "personalContacts": {
                    view.setId(R.id.searchsdk_contatcs_position);
                    break;
                }
                case "orgContacts": {
                    view.setId(R.id.searchsdk_orgContacts_positions);
                    break;
                }
                case "wiki": {
                    view.setId(R.id.searchsdk_wiki_position);
                    break;
                }
                case "support": {
                    view.setId(R.id.searchsdk_desk_position);
                    break;
                }
                case "crm": {
                    view.setId(R.id.searchsdk_crm_position);
                    break;
                }
            }

        }

        /**
         * Caches the title and icon views, plus the cell root whose id build changes.
         */
        private ViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.item_title);
            image = (ImageView) view.findViewById(R.id.item_img);
            this.view = view;
        }
    }
}
