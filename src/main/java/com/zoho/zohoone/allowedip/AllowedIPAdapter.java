/*
 * Renders each AuthorizedIPs entry as a row showing its IP text and a delete icon, and passes
 * delete-icon taps to the ListClickListener along with the row's adapter position. The adapter
 * reads from the list reference it was given rather than a copy, so the owner can change that list
 * in place and then call notifyDataSetChanged; setItems instead swaps in a different list.
 */
package com.zoho.zohoone.allowedip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.AuthorizedIPs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.List;

public class AllowedIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<AuthorizedIPs> authorizedIPsList;
	private Context context;
	private ListClickListener clickListener;


	public AllowedIPAdapter(Context context, List<AuthorizedIPs> authorizedIPsList, ListClickListener clickListener) {
		this.authorizedIPsList = authorizedIPsList;
		this.clickListener = clickListener;
		this.context = context;

	}

	/**
	 * Shows a new list (the allowed-IP fragment gets one from its view model on each change).
	 */
	public void setItems(List<AuthorizedIPs> items) {
		// The old list is dropped, so any later changes to the previous list no longer reach this
		// adapter.
		this.authorizedIPsList = items;
		notifyDataSetChanged();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_allwoed_ips, viewGroup, false);
		return new AllowedIPHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
		if (viewHolder instanceof AllowedIPHolder) {
			AllowedIPHolder allowedIPHolder = (AllowedIPHolder) viewHolder;

			String fromIP = "" + authorizedIPsList.get(pos).getFromIp();
			if (authorizedIPsList.get(pos).getToIp() != null) {
				fromIP += "/" + authorizedIPsList.get(pos).getToIp();
			}
			String IP = fromIP;

			allowedIPHolder.ipAddress.setText(IP);

		}
	}

	@Override
	public int getItemCount() {
		return authorizedIPsList.size();
	}

	public class AllowedIPHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView ipAddress;
		ImageView deleteIp;


		public AllowedIPHolder(View itemView) {
			super(itemView);

			ipAddress = itemView.findViewById(R.id.tv_ip_address);
			deleteIp = itemView.findViewById(R.id.delete_ip);

			// Only the delete icon takes clicks, so tapping elsewhere on the row does nothing.
			deleteIp.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.delete_ip:
					// The listener receives the tapped view and the holder's current adapter
					// position, and uses that position to find the IP to delete.
					clickListener.onClicked(view, getAdapterPosition());

			}
		}
	}

}
