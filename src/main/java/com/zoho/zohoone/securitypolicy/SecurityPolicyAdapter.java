/*
 * Binds a list of security policies to RecyclerView rows and supports drag reordering through the
 * item touch helper callbacks. Each row shows the capitalised display name, a round letter
 * drawable, a comma-joined summary of the configured settings, and an inactive label for disabled
 * policies. The list is held by reference and changed in place by update, deletePolicy,
 * restorePolicy and drag swaps, each followed by a notify call. The policy whose domain name is
 * "default" is shielded: drags onto it are ignored, long clicks on it are not passed on, and
 * releases over it are not reported. The holder records where a drag starts when it is selected
 * and reports the move to the ReorderListener on release.
 */
package com.zoho.zohoone.securitypolicy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ItemTouchHelperAdapterListener;
import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.OnPolicyListChangedListener;
import com.zoho.zohoone.listener.ReorderListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.ColorGenerator;
import com.zoho.zohoone.views.MyTextDrawable;

import java.util.Collections;
import java.util.List;

public class SecurityPolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapterListener {
    private List<SecurityPolicy> securityPolicyList;
    private ListClickListener listClickListener;
    private ReorderListener reorderListener;
    private Context context;
    /**
     * Highest position bound so far; only rows beyond it animate, so scrolling back up does not
     * replay the fall-down animation.
     */
    private int animationPosition = 0;
    /**
     * Adapter position recorded when a drag starts in onItemSelected; onItemReleased compares it
     * with the row's final position.
     */
    private int position;
    /**
     * Set by disableDragandDrop and read through isSecurityPolicySearched.
     */
    private boolean isSearched;
    private OnPolicyListChangedListener policyListChangedListener;
    private ColorGenerator colorGenerator;

    public SecurityPolicyAdapter(Context context, List<SecurityPolicy> securityPolicyList, ListClickListener listClickListener,
                                 ReorderListener reorderListener, OnPolicyListChangedListener policyListChangedListener) {
        this.context = context;
        this.securityPolicyList = securityPolicyList;
        this.listClickListener = listClickListener;
        this.reorderListener = reorderListener;
        this.isSearched = false;
        this.policyListChangedListener = policyListChangedListener;
        this.colorGenerator = new ColorGenerator(context);
    }

    /**
     * Replaces the list without notifying, so the caller has to refresh the view itself.
     */
    public void setSecurityPolicyList(List<SecurityPolicy> securityPolicyList) {
        this.securityPolicyList = securityPolicyList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_security_policy_list, parent, false);
        return new SecurityPolicyHolder(view);
    }

    public List<SecurityPolicy> getSecurityPolicyList() {
        return securityPolicyList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecurityPolicyHolder) {
            // Once rows 0 to 5 are bound, animationPosition is 5. Rebinding row 3 then skips the
            // animation, while row 6 animates and raises it to 6. Row 0 never animates, because 0
            // is not greater than the starting value of 0.
            if (position > animationPosition) {
                ZohoOneUtils.animateFallDown(context, holder.itemView);
                animationPosition = position;
            }
            SecurityPolicyHolder securityPolicyHolder = (SecurityPolicyHolder) holder;
            securityPolicyHolder.securityPolicyName.setText(Util.capitalizeFirst(securityPolicyList.get(position).getDisplayName()));
            securityPolicyHolder.policyName.setText(getConfiguredPolicies(position));
            // The round drawable shows the display name, in a color the ColorGenerator picks from
            // the policy object.
            MyTextDrawable drawable = MyTextDrawable.builder().buildRound(securityPolicyList.get(position).getDisplayName(), colorGenerator.getColor(securityPolicyList.get(position)));
            securityPolicyHolder.securityPolicyImage.setImageDrawable(drawable);

            if (!securityPolicyList.get(position).isEnabled())
                securityPolicyHolder.inavtiveLabel.setVisibility(View.VISIBLE);
            else
                securityPolicyHolder.inavtiveLabel.setVisibility(View.GONE);

        }
    }

    public void update(List<SecurityPolicy> securityPolicyList) {
        this.securityPolicyList = securityPolicyList;
        notifyDataSetChanged();
    }

    public void update(SecurityPolicy securityPolicy) {
        // indexOf matches through SecurityPolicy.equals; a policy that matches nothing is ignored
        // and no row is refreshed.
        int position = securityPolicyList.indexOf(securityPolicy);

        if (position != -1) {
            securityPolicyList.set(position, securityPolicy);
            notifyItemChanged(position);
        }
    }

    public void deletePolicy(SecurityPolicy securityPolicy) {
        // Matching also goes through equals here; after a removal the whole list is rebound, not
        // just the one row.
        int deleteIndex = securityPolicyList.indexOf(securityPolicy);

        if (deleteIndex != -1) {
            securityPolicyList.remove(deleteIndex);
            notifyDataSetChanged();
        }
    }

    public void restorePolicy(int index, SecurityPolicy securityPolicy) {
        // Puts the policy back at the given index, such as its former place, and rebinds from
        // there on so the positions below it stay in step.
        securityPolicyList.add(index, securityPolicy);
        notifyItemInserted(index);
        notifyItemRangeChanged(index, securityPolicyList.size());
    }

    public void disableDragandDrop(boolean isSearched) {
        this.isSearched = isSearched;
    }

    /**
     * Maps each known key to its string resource, adds ", " after each one, then trims the final
     * two characters.
     */
    public String getConfiguredPolicies(int position) {

        List<String> list = securityPolicyList.get(position).getConfigured();
        StringBuilder sb = new StringBuilder();

        // A null or empty list returns "Not Configured" at once.
        if (list != null && list.size() != 0)
            for (int n = 0; n < list.size(); n++) {
                // Keys other than the four listed add nothing to the summary.
                switch (list.get(n)) {
                    case "allowedips":
                        sb.append(context.getString(R.string.allowed_ip_s).concat(", "));
                        break;
                    case "password_policy":
                        sb.append(context.getString(R.string.password_policy).concat(", "));
                        break;
                    case "tfa":
                        sb.append(context.getString(R.string.tfa12).concat(", "));
                        break;
                    case "policy":
                        sb.append(context.getString(R.string.advanced_settings).concat(", "));
                        break;
                }
            }
        else
            return "Not Configured";
        // With keys ["tfa", "allowedips"], the two labels are joined by ", " and the trailing
        // separator is dropped. If no key matched, the builder is empty and substring(0, -2)
        // throws; the catch reports it as non-fatal and returns "Not Configured".
        try {
            return sb.substring(0, sb.length() - 2);
        } catch (Exception e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
            return "Not Configured";
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return securityPolicyList != null ? securityPolicyList.size() : 0;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The swap happens only when the target row is not the default policy, so that row cannot
        // be displaced by a drag. The backing list is swapped too, so the model order follows what
        // is shown.
        if (!getSecurityPolicy(toPosition).getDomainName().equals("default")) {
            Collections.swap(securityPolicyList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public SecurityPolicy getSecurityPolicy(int position) {
        return securityPolicyList.get(position);
    }

    @Override
    public boolean isSecurityPolicySearched() {
        return isSearched;
    }

    public class SecurityPolicyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,
            ItemTouchHelperViewHolderListener {
        View view;
        TextView securityPolicyName;
        TextView policyName;
        CircularImageView securityPolicyImage;
        RelativeLayout foreground, background;
        TextView inavtiveLabel;

        public SecurityPolicyHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            securityPolicyName = (TextView) itemView.findViewById(R.id.tv_security_policy_name);
            policyName = (TextView) itemView.findViewById(R.id.tv_policy_name);
            securityPolicyImage = (CircularImageView) itemView.findViewById(R.id.policy_image);
            foreground = (RelativeLayout) itemView.findViewById(R.id.foreground_view);
            background = (RelativeLayout) itemView.findViewById(R.id.background_view);
            inavtiveLabel = (TextView) itemView.findViewById(R.id.inactive_label);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the current adapter position so the listener can look up the policy.
            listClickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // For the default policy the long click returns false, so it is not consumed and the
            // listener never hears of it.
            if (!getSecurityPolicy(getAdapterPosition()).getDomainName().equals("default")) {
                return listClickListener.onLongClicked(view, getAdapterPosition());
            }
            return false;
        }

        @Override
        public void onItemSelected() {
            // Records where the drag began, for the comparison in onItemReleased.
            position = getAdapterPosition();
            foreground.setBackgroundColor(context.getResources().getColor(R.color.editText_line));
            itemView.findViewById(R.id.iv_swap).setVisibility(View.VISIBLE);
            ZohoOneUtils.performHapticFeedback(view);
        }

        @Override
        public void onItemClear() {
            foreground.setBackgroundColor(context.getResources().getColor(R.color.background));
            itemView.findViewById(R.id.iv_swap).setVisibility(View.GONE);
        }

        @Override
        public void onItemReleased(int initialPosition, int newPosition) {
            // A release at the starting position reports nothing. Otherwise the move goes to the
            // ReorderListener only if the drop target is not the default policy.
            if (position != getAdapterPosition()) {
                if (!getSecurityPolicy(newPosition).getDomainName().equals("default")) {
                    reorderListener.reorder(initialPosition, newPosition);
                }
            }
        }

        @Override
        public void onItemSwiped() {
        }
    }
}
