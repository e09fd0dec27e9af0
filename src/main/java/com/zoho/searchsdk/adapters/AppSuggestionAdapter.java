/*
 * Shows a row of service suggestions, each an icon in a circle with its display name, and passes
 * each name with the typed query to a starts-with highlighter. One service is treated as selected.
 * It gets a filled background and name tinted with the app color in light mode, or white
 * otherwise. The other services use a plain circle and medium text color. Tapping a row makes it
 * the selected one, reports its position and key to the child click listener, and redraws the
 * whole list so the old selection loses its styling. Night mode is read from the context's
 * configuration on every bind.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class AppSuggestionAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Key of the selected service. It is compared with each row's key on bind and replaced on tap.
     */
    private String selectedService;
    List<String> list;
    private ChildClickListner childClickListner;
    private String query;

    public AppSuggestionAdapter(Context context, List<String> list, String seleceService, String query, ChildClickListner childClickListner) {
        this.context = context;
        this.list = list;
        this.selectedService = seleceService;
        this.childClickListner = childClickListner;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Keeps only the night bits of uiMode, so the value is UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES
        // or the undefined value.
        final int uimode_mask = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (holder instanceof ResultsHolder) {
            final ResultsHolder resultsHolder = (ResultsHolder) holder;
            final String value = list.get(position);
            resultsHolder.name.setText(ServiceNameConstants.serviceNameVsDisplayName.get(value));

            Highlighter.highlightAutoSuggestionsStartsWith(ServiceNameConstants.serviceNameVsDisplayName.get(value), query, resultsHolder.name);


            // Only the row whose key equals the stored selection takes the selected styling. A
            // null selection matches no row.
            if (value.equals(selectedService)) {
                resultsHolder.imageView.setImageResource(ZOSServiceUtil.getIconResID(value));
                resultsHolder.imageView.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_selected_circle_image_background));
                // This check tests for NIGHT_NO exactly, but the icon check below tests for "not
                // NIGHT_YES". They differ only when night mode is undefined. In that case the
                // background and name go white here, and the icon still takes the white color
                // below.
                if (uimode_mask == Configuration.UI_MODE_NIGHT_NO) {
                    resultsHolder.imageView.getBackground().setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()), PorterDuff.Mode.SRC_ATOP);
                    resultsHolder.name.setTextColor(context.getResources().getColor(ColorUtil.getAppColor()));
                } else {
                    resultsHolder.imageView.getBackground().setColorFilter(context.getResources().getColor(R.color.searchsdk_white), PorterDuff.Mode.SRC_ATOP);
                    resultsHolder.name.setTextColor(context.getResources().getColor(R.color.searchsdk_white));
                }

                if (uimode_mask != Configuration.UI_MODE_NIGHT_YES) {
                    resultsHolder.imageView.setColor(R.color.searchsdk_white);
                } else {
                    resultsHolder.imageView.setColorFilter(null);
                }

            } else {
                // Unselected rows set their text color, icon and plain circle background on every
                // bind, so a recycled row that was selected loses that styling.
                resultsHolder.name.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
                resultsHolder.imageView.setImageResource(ZOSServiceUtil.getIconResID(value));
                if (uimode_mask != Configuration.UI_MODE_NIGHT_YES) {
                    resultsHolder.imageView.setColorFilter(null);
                } else {
                    resultsHolder.imageView.setColor(R.color.searchsdk_text_medium_color);
                }
                resultsHolder.imageView.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_circle_image_background));
            }

            // The position and key are captured when the row is bound, so the listener gets the
            // values from the latest bind of this view.
            resultsHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before the listener is told and the list is
                    // rebound. The rebind restyles both the old and the new selected rows.
                    selectedService = value;
                    childClickListner.onClick(position, value);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied to
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_image, null, false);
        return new ResultsHolder(view);
    }

    protected class ResultsHolder extends RecyclerView.ViewHolder {
        View view;
        ZOSImageView imageView;
        ZOSTextView name;

        public ResultsHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            imageView = view.findViewById(R.id.action_image);
            name = view.findViewById(R.id.contact_name);

            // Six converted units of padding on every side of the icon, set once when the holder
            // is created rather than on each bind.
            int margin = UnitUtils.getInt(6, context);
            imageView.setPadding(margin, margin, margin, margin);

            // Makes the name label visible for every suggestion holder.
            name.setVisibility(View.VISIBLE);
        }
    }
}
