/*
 * Binds a raw List of Orgs to radio-button rows and tracks one selection in checkedPosition and
 * selectedOrg. Until a row is clicked, checkedPosition stays -1 and binding checks the row whose
 * org id equals the stored org_id. After a click, every row is checked against checkedPosition and
 * the click is forwarded to the ListClickListener. The dialog reads the result through
 * getSelectedOrg, getOrg and indexOfOrgId.
 */
package com.zoho.zohoone.login;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.PreferenceStore;

import com.zoho.welvevel.admin.models.Orgs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.List;

public class OrgsAdapter extends RecyclerView.Adapter {

	List orgs;
	Context context;
	/**
	 * -1 means no row has been clicked yet; binding then falls back to the stored org_id.
	 */
	int checkedPosition = -1;
	ListClickListener listener;
	Orgs selectedOrg;
	/**
	 * Used only when no org_id is stored: the first bound row is checked, then this flag is
	 * cleared.
	 */
	boolean firstBind = true;
	
	public OrgsAdapter(Context context, List orgs, ListClickListener listener) {
		this.orgs = orgs;
		this.context = context;
		this.listener = listener;
	}

	public class OrgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		View rowView;
		RadioButton radioButton;

		public OrgViewHolder(View itemView) {
			super(itemView);
			// Click event for single item
			itemView.setOnClickListener(this);
			rowView = itemView;
			radioButton = itemView.findViewById(R.id.rb_org);

			radioButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// A row being removed or not yet laid out reports NO_POSITION, which would make the
			// list lookup fail.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}
			checkedPosition = getAdapterPosition();
			selectedOrg = (Orgs) orgs.get(getAdapterPosition());
			listener.onClicked(view, getAdapterPosition());
			// A full rebind unchecks the previously checked row.
			notifyDataSetChanged();
		}
	}

	private void updateStroke(OrgViewHolder holder, int position) {
		// Assumes the row background is a GradientDrawable; checked rows get a 2px accent stroke
		// and the others a 1px stroke.
		GradientDrawable drawable = (GradientDrawable) holder.rowView.getBackground();
		if (holder.radioButton.isChecked()) {
			drawable.setStroke(2, context.getResources().getColor(R.color.colorAccent));
		} else {
			drawable.setStroke(1, context.getResources().getColor(R.color.org_switch_button));
		}
	}

	public Orgs getOrg(int position) {
		return (Orgs) orgs.get(position);
	}

	public int indexOfOrgId(String orgId) {
		// Builds a probe Orgs with only the id set, so the lookup depends on Orgs.equals; a miss
		// returns 0, so callers cannot tell the first row from an absent id.
		Orgs orgs = new Orgs();
		orgs.setOrgId(orgId);
		int index = this.orgs.indexOf(orgs);
		return index != -1 ? index : 0;
	}

	public Orgs getSelectedOrg() {
		return selectedOrg;
	}

	/**
	 * Replaces the list reference only; callers must notify the adapter themselves.
	 */
	public void setOrgs(List orgs) {
		this.orgs = orgs;
	}

	@Override
	public int getItemCount() {
		return orgs.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof OrgViewHolder) {
			OrgViewHolder holder = (OrgViewHolder) viewHolder;
			GradientDrawable drawable = (GradientDrawable) holder.rowView.getBackground();
			holder.radioButton.setText(((Orgs) orgs.get(position)).getDisplayName());
			// Example: stored org_id B, list [A, B], nothing clicked: row 0 is unchecked and row 1
			// is checked and becomes selectedOrg.
			if (PreferenceStore.getString(context, "org_id") != null && checkedPosition == -1) {
				if (PreferenceStore.getString(context, "org_id").equals(((Orgs) orgs.get(position)).getOrgId())) {
					holder.radioButton.setChecked(true);
					selectedOrg = (Orgs) orgs.get(position);
				} else {
					holder.radioButton.setChecked(false);
					drawable.setStroke(1, context.getResources().getColor(R.color.org_switch_button));
				}
			} else if (PreferenceStore.getString(context, "org_id") == null) {
				// With no stored org_id the first row bound is checked; later binds check only the
				// row at checkedPosition.
				if (firstBind) {
					holder.radioButton.setChecked(true);
					selectedOrg = (Orgs) orgs.get(position);
					firstBind = false;
				} else {
					holder.radioButton.setChecked(checkedPosition == position);
				}
			} else {
				holder.radioButton.setChecked(checkedPosition == position);
			}

			updateStroke(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context)
				.inflate(R.layout.item_orgs_list, parent, false);

		return new OrgViewHolder(itemView);
	}

}
