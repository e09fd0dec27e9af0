/*
 * Adapter that shows security policies as selectable rows and supports a search filter.
 * displayedPolicies holds what the rows show, while allPolicies keeps the full list the filter
 * searches. selectedPolicies survives filtering because membership is checked by equality of
 * policy objects, not by row position. A tap goes from PolicyViewHolder to this adapter's
 * onClicked, which toggles the selection and forwards the tap to the outer ListClickListener;
 * filter results replace displayedPolicies and tell the EmptyStateListener whether anything
 * matched.
 */
package com.zoho.zohoone.groupdetail.securityPolicyOfGroup

import com.zoho.zohoone.views.ColorGenerator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.welvevel.admin.models.SecurityPolicy
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.MyTextDrawable

import java.util.Locale

class SecurityPolicyPickerRecyclerView(private val context: Context, list: ArrayList<SecurityPolicy>, val emptyStateListener: EmptyStateListener, private val clickListener: ListClickListener):
    RecyclerView.Adapter<SecurityPolicyPickerRecyclerView.PolicyViewHolder>(), Filterable,
    ListClickListener {
    /**
     * Told after each filter pass whether the current result list is empty.
     */
    interface EmptyStateListener {
        fun setEmptyState(isEmpty: Boolean)
    }
    /**
     * Starts as the very same list object as allPolicies; a non-empty query swaps in a new
     * filtered list, and an empty query restores allPolicies.
     */
    var displayedPolicies: ArrayList<SecurityPolicy> = list
    val allPolicies: ArrayList<SecurityPolicy> = list
    val selectedPolicies= ArrayList<SecurityPolicy>()
    private val colorProvider = ColorGenerator(context)

    /**
     * Returns the live selectedPolicies list itself, so callers see later taps.
     */
    fun getChosenPolicies(): ArrayList<SecurityPolicy> {
        return selectedPolicies
    }
    private fun bindPolicy(holder: PolicyViewHolder, i: Int) {
        val policy: SecurityPolicy = displayedPolicies[i]
        holder.policyName.text = ZohoOneUtils.capitalize(displayedPolicies[i].displayName)
        holder.configuredMode.text = getConfiguredPolicies(i)
        val imageDrawable: MyTextDrawable = MyTextDrawable.builder().build(displayedPolicies[i].displayName, colorProvider.getColor(displayedPolicies[i]))
        holder.policyImage.setImageDrawable(imageDrawable)
        // Only disabled policies show the status label.
        if (!policy.isEnabled) {
            holder.statusText.visibility = View.VISIBLE
        } else {
            holder.statusText.visibility = View.GONE
        }
        // The tick is taken from selectedPolicies rather than from the view, so recycled and
        // refiltered rows show the right selection.
        if (selectedPolicies.contains(policy)) {
            holder.selectedIcon.visibility = View.VISIBLE
        } else {
            holder.selectedIcon.visibility = View.INVISIBLE
        }
    }
    /**
     * Maps each known configured key to its localized label and joins them with ", ", so ["tfa",
     * "allowedips"] gives the MFA label, then ", ", then the allowed-IPs label. Unknown keys are
     * skipped, and an empty list gives the not-configured string.
     */
    fun getConfiguredPolicies(i: Int): String {
        // The configured list must not be null, or the !! throws during binding.
        val configured = displayedPolicies[i].configured!!
        if (configured.size == 0) {
            return context.getString(R.string.common_zo_not_configured)
        } else {
            var configuredText = ""
            for (j in configured.indices) {
                when (configured[j]) {
                    "tfa" -> configuredText += context.getString(R.string.common_zo_securityPolicy_mfa_text) + ", "
                    "password_policy" -> configuredText += context.getString(R.string.common_zo_securityPolicy_password_policy) + ", "
                    "allowedips" -> configuredText += context.getString(R.string.common_zo_securityPolicy_allowedIPs) + ", "
                    "policy" -> configuredText += context.getString(R.string.common_zo_securityPolicy_advanced_settings) + ", "
                }
            }
            // Drops the trailing ", ". If no key was recognised the text is empty, substring(0,
            // -2) throws, and the exception is recorded before the literal fallback is returned.
            return try {
                configuredText.substring(0, configuredText.length - 2)
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
                "Not Configured"
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Case-insensitive substring match on displayName using the root locale, so "pass"
             * matches "Password Rules"; an empty query returns allPolicies itself. Filter runs
             * this off the main thread.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charString = constraint.toString()
                val matched: ArrayList<SecurityPolicy>
                if (charString.isEmpty()) {
                    matched = allPolicies
                } else {
                    val filteredList = ArrayList<SecurityPolicy>()
                    for (policy in allPolicies) {
                        if (policy.displayName.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))) {
                            filteredList.add(policy)
                        }
                    }
                    matched = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = matched
                return filterResults
            }

            /**
             * Runs on the main thread, where it swaps in the result list, updates the empty state
             * and redraws every row.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                displayedPolicies = results.values as ArrayList<SecurityPolicy>
                emptyStateListener.setEmptyState(displayedPolicies.isEmpty())
                notifyDataSetChanged()
            }
        }
    }


    override fun getItemCount(): Int {
        return if (displayedPolicies.isNotEmpty()) displayedPolicies.size else 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.fragment_security_policy_picker_recycler_view, parent, false)
        return PolicyViewHolder(view, this)
    }
    override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
        bindPolicy(holder, position)
    }

    /**
     * The position indexes displayedPolicies, so it refers to the current filtered list. Tapping
     * toggles the policy in or out of the selection and updates the tick on the tapped view
     * directly, then the tap is forwarded so the activity can update its add button.
     */
    override fun onClicked(v: View?, position: Int) {
        val selectedPolicy= displayedPolicies[position]
        val selectedPolicyIcon : ImageView = v!!.findViewById(R.id.selected_policy)
        if (!selectedPolicies.contains(selectedPolicy)) {
            selectedPolicies.add(selectedPolicy)
            selectedPolicyIcon.visibility= View.VISIBLE
        } else {
            selectedPolicies.remove(selectedPolicy)
            selectedPolicyIcon.visibility= View.GONE
        }
        clickListener.onClicked(v,position)
    }

    override fun onLongClicked(v: View?, position: Int): Boolean {
        return true
    }


    /**
     * Caches the row's views once per holder; every tap goes to the given listener, which here is
     * the adapter.
     */
    class PolicyViewHolder (v: View,private val listener:ListClickListener):RecyclerView.ViewHolder(v)  {
        val policyImage : ImageView = v.findViewById(R.id.policy_image)
        val policyName: TextView = v.findViewById(R.id.policy_name)
        val configuredMode: TextView = v.findViewById(R.id.configured_mode)
        val selectedIcon : ImageView = v.findViewById(R.id.selected_policy)
        val statusText: TextView = v.findViewById(R.id.policy_status)

        init {
            v.setOnClickListener { view -> onItemClicked(listener, view, v, this)}
        }
        private fun onItemClicked(
            listener: ListClickListener, view: View, v: View,
            userViewHolder: PolicyViewHolder
        ) {
            // adapterPosition is read at tap time, so it matches the row's current place in the
            // list; it is -1 (NO_POSITION) while the holder has no position.
            listener.onClicked(view, userViewHolder.adapterPosition)
        }

    }

}
