/*
 * Binds a list of Domains models to rows that show each domain's name, its creation date as
 * day/month/two-digit year, a verified label and a mail-hosting switch. The list, context and
 * SwitchListener are supplied once through the constructor. Each row holder forwards switch
 * changes back to that listener with the row's adapter position, so the hosting screen decides
 * what a toggle does.
 */
package com.zoho.zohoone.domains;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.Domains;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.SwitchListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DomainsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list by position, so its size sets the item count and a null list
     * would fail in getItemCount.
     */
    private List<Domains> domainsList;
    private Context context;
    private SwitchListener switchListener;

    /**
     * Constructor to set the initial fields.
     * @param context
     * @param domainsList
     * @param switchListener
     */
    public DomainsAdapter(Context context, List<Domains> domainsList, SwitchListener switchListener) {
        this.context = context;
        this.domainsList = domainsList;
        this.switchListener = switchListener;
    }

    /**
     * Method to create the view holder.
     * @param parent
     * @param viewType
     * @return DomainsHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets the RecyclerView, not the inflater, add the row
        // to parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_domains_list, parent, false);
        return new DomainsHolder(view);
    }

    /**
     * Method to On bind the views with domain details from domainsList.
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates DomainsHolder, so this check passes for every row
        // the adapter made.
        if (holder instanceof DomainsHolder) {
            DomainsHolder domainsHolder = (DomainsHolder) holder;
            Domains domains = domainsList.get(position);
            domainsHolder.doaminName.setText(domains.getDomainName());
            domainsHolder.domainCreatedTime.setText(getDate(Long.valueOf(domainsList.get(position).getCreatedTime())));
            if (domainsList.get(position).isVerified()) {
                // Both branches set visibility because holders are recycled and may still carry a
                // previous row's state; GONE also removes the label's space from the layout.
                domainsHolder.isVerifiedDomain.setVisibility(View.VISIBLE);
            } else {
                domainsHolder.isVerifiedDomain.setVisibility(View.GONE);
            }
            if (domainsList.get(position).isMailHostingEnabled()) {
                // The switch's listener is set in the holder constructor, so setChecked here also
                // reaches switchListener whenever the new value differs from the switch's current
                // state.
                domainsHolder.enableDomain.setChecked(true);
            } else {
                domainsHolder.enableDomain.setChecked(false);
            }
        }
    }

    /**
     * Method to format the Domain created time.
     * @param domainCreatedTime
     * @return
     */
    public String getDate(Long domainCreatedTime) {
        // Date reads the value as milliseconds since the epoch, and the pattern formats it in the
        // device's default time zone; for example, 86400000 gives "02/01/70" in a UTC zone.
        Date date = new Date(domainCreatedTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy");
        String formatedDate = simpleDateFormat.format(date);
        return formatedDate;
    }


    /**
     * Method to get the count of domainlist.
     * @return
     */
    @Override
    public int getItemCount() {
        return domainsList.size();
    }

    /**
     * Here from XML file all Id's is initialise.
     */
    public class DomainsHolder extends RecyclerView.ViewHolder {
        TextView doaminName;
        TextView domainCreatedTime;
        TextView isVerifiedDomain;
        SwitchCompat enableDomain;

        /**
         * @param view Here from the xml fields getting id from findViewbyId.
         */

        public DomainsHolder(View view) {
            super(view);
            doaminName = view.findViewById(R.id.tv_domain_name);
            domainCreatedTime = view.findViewById(R.id.tv_domain_created_time);
            isVerifiedDomain = view.findViewById(R.id.tv_domain_is_verified);
            enableDomain = view.findViewById(R.id.cb_enable_domain);
            enableDomain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition gives the row's place in the adapter at the time of the
                    // change, not the position it was first bound at.
                    switchListener.onChecked(buttonView, getAdapterPosition(), isChecked);
                }
            });
        }
    }
}
