/*
 * Shows the services in serviceList as grid cells, each with an icon and a display name taken from
 * ServiceNameConstants. The cell whose name equals selectedServiceName is drawn selected:
 * app-colored bold text and an app-colored square behind a white icon. Tapping any cell makes it
 * the selection, reports its position and name to the ChildClickListner, and redraws the whole
 * grid so the highlight moves.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.ChildClickListner;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {

	List<String> serviceList;
	String selectedServiceName;
	ChildClickListner childClickListner;
	Context context;
	LayoutInflater layoutInflater;

	public AppGridAdapter(Context context, List<String> serviceList, String selectedServiceName, ChildClickListner childClickListner) {
		super();
		this.serviceList = serviceList;
		this.selectedServiceName = selectedServiceName;
		this.childClickListner = childClickListner;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return serviceList.size();
	}

	public String getItem(int position) {
		return serviceList.get(position);
	}

	/**
	 * The item ID is simply the position.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new cell layout is inflated on every call, so no state from other cells is carried
		// over.
		convertView = layoutInflater.inflate(R.layout.searchsdk_app_selection_item, null);
		ZOSImageView actionImageView = convertView.findViewById(R.id.action_image);
		ZOSTextView apptext = convertView.findViewById(R.id.contact_name);
		// Padding of 6 units is converted to pixels by UnitUtils.
		int padding = UnitUtils.getInt(6); //padding_adjustment
		actionImageView.setPadding(padding, padding, padding, padding);
		apptext.setVisibility(View.VISIBLE);
		// Masks uiMode down to its night-mode bits.
		int currentNightMode = context.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK;

		final String serviceName = serviceList.get(position);
		apptext.setText(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));

		// A selected cell gets its background from the selected square drawable, tinted with the
		// app color using SRC_ATOP.
		if (serviceName.equals(selectedServiceName)) {
			actionImageView.setImageResource(ZOSServiceUtil.getIconResID(serviceName));


			if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) {
				actionImageView.setColor(R.color.searchsdk_white);
			} else {
				actionImageView.setColorFilter(null);
			}

			actionImageView.setColor(R.color.searchsdk_white);
			apptext.setTextColor(context.getResources().getColor(ColorUtil.getAppColor()));
			apptext.applyBoldCustomFont(context);
			actionImageView.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_selected_square_image_background));
			actionImageView.getBackground().setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()), PorterDuff.Mode.SRC_ATOP);
		} else {
			// An unselected cell gets medium text color, an untinted icon and the plain square
			// background.
			apptext.setTextColor(context.getResources().getColor(R.color.searchsdk_text_medium_color));
			actionImageView.setImageResource(ZOSServiceUtil.getIconResID(serviceName));
			actionImageView.setColorFilter(null);
			actionImageView.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_square_image_background));

		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selection is stored before the callback, so notifyDataSetChanged redraws
				// every cell with the tapped one highlighted.
				selectedServiceName = serviceName;
				childClickListner.onClick(position, selectedServiceName);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

}
