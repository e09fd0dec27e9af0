/*
 * Shows one checkbox row per portal and records which portals the user enables or disables. The
 * constructor copies the portal entries into updatedPortalInfoList and counts the enabled ones.
 * Each bound row's checkbox listener then updates that list, the running enabledPortalCount and
 * the didAnyChange flag. A caller reads the results through the getters once the user is done, and
 * can clear the change flag with setDidAnyChange.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.PortalInfo;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;
import com.zoho.searchsdk.view.ZOSCheckBox;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

public class PortalViewAdapter extends RecyclerView.Adapter {

    private List<PortalInfo> portalInfoList;
    /**
     * A separate ArrayList filled with the same PortalInfo objects as portalInfoList, so
     * setEnabled calls made through it change those objects too. It is what callers read back as
     * the edited state.
     */
    private List<PortalInfo> updatedPortalInfoList;
    private Context context;
    private int enabledPortalCount;
    /**
     * Becomes true on the first accepted toggle and stays true until a caller resets it through
     * setDidAnyChange.
     */
    private boolean didAnyChange;

    public PortalViewAdapter(Context context, List<PortalInfo> portalInfoList) {
        this.context = context;
        this.portalInfoList = portalInfoList;
        this.updatedPortalInfoList = new ArrayList<>();
        this.updatedPortalInfoList.addAll(portalInfoList);
        this.enabledPortalCount = 0;
        for (PortalInfo info : portalInfoList) {
            if (info.isEnabled()) {
                // Counts enabled portals once up front. The listener in onBindViewHolder reads
                // this count so the last enabled portal stays checked.
                enabledPortalCount++;
            }
        }
        this.didAnyChange = false;
    }

    @Override
    public int getItemCount() {
        return portalInfoList.size();
    }

    /**
     * A running count: the constructor's initial tally, plus one for each accepted check and minus
     * one for each accepted uncheck.
     */
    public int getEnabledPortalCount() {
        return enabledPortalCount;
    }

    public List<PortalInfo> getUpdatedPortalInfoList() {
        return updatedPortalInfoList;
    }

    public boolean isDidAnyChange() {
        return didAnyChange;
    }

    public void setDidAnyChange(boolean didAnyChange) {
        this.didAnyChange = didAnyChange;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new ZOSCheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PortalInfo portalInfo = portalInfoList.get(position);
        viewHolder.checkBox.setText(portalInfo.getPortalName());
        // Rows are recycled, so the checked state and sub-text visibility are set on every bind.
        // The account sub-text is always hidden, and the second sub-text shows the reauthorise
        // message only for portals with an auth error.
        viewHolder.checkBox.setCheckBox(portalInfo.isEnabled());
        viewHolder.accountInfo.setVisibility(View.GONE);
        if (portalInfo.isAuthError()) {
            viewHolder.authErrorInfo.setVisibility(View.VISIBLE);
            viewHolder.authErrorInfo.setText(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_settings_reauthorise));
        } else {
            viewHolder.authErrorInfo.setVisibility(View.GONE);
        }
        // The listener keeps the position from this bind. Example: with three portals of which two
        // are enabled, the count starts at 2. Unchecking one drops it to 1, and unchecking the
        // last one is refused by ticking its box again, which leaves the count at 1.
        viewHolder.checkBox.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // At least one portal has to stay enabled
                if(!isChecked && enabledPortalCount <=1) {
                    viewHolder.checkBox.setCheckBox(true);
                }
                else {
                    updatedPortalInfoList.get(position).setEnabled(isChecked);
                    didAnyChange = true;
                    if(isChecked) {
                        enabledPortalCount++;
                    } else {
                        enabledPortalCount--;
                    }
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZOSCheckBox checkBox;
        ZOSTextView accountInfo, authErrorInfo;

        public ViewHolder(ZOSCheckBox cb) {
            super(cb);
            checkBox = cb;
            accountInfo = checkBox.findViewById(R.id.sub_text);
            authErrorInfo = checkBox.findViewById(R.id.sub_text2);
            // Uses the list size at the time the holder is created: with one or no portals the
            // checkbox is disabled, so a lone portal cannot be toggled.
            if(portalInfoList.size() <= 1) {
                checkBox.setCheckBoxDisabled();
            } else {
                checkBox.setCheckBoxEnabled();
            }
        }
    }
}
