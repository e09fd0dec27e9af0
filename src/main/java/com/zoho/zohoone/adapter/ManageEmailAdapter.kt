/*
 * Feeds a RecyclerView with a user's email addresses, kept in a mutable list sorted so that
 * primary addresses come first and verified ones come before unverified ones. Each row shows the
 * address, an icon for its state and a more button whose visibility depends on AccessPermissions.
 * Tapping more opens ManageEmailMoreBottomSheet on phone layouts or a CustomPopupWindow menu on
 * tablets. Both are given the row position, its Email and the ManageEmailListener. Callers change
 * the list through setEmails, removeEmailAt and updateEmail, and of these only updateEmail
 * notifies the adapter itself.
 */
package com.zoho.zohoone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.welvevel.admin.models.Email
import com.zoho.zohoone.R
import com.zoho.zohoone.managemail.ManageEmailMoreBottomSheet
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.CustomPopupWindow

class ManageEmailAdapter(
    private val context: Context,
    emails: List<Email>?,
    private val listener: ManageEmailListener,
    private val fragmentManager: FragmentManager,
    private val callingClass: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the Email of the row most recently bound and is overwritten on every onBindViewHolder
     * call, so it does not follow any particular row.
     */
    private var currentEmail: Email? = null
    @JvmField
    var emails: MutableList<Email>? = sortEmails(emails)

    // Primary addresses first, then verified ones
    private fun sortEmails(emails: List<Email>?): MutableList<Email>? {
        // sortedWith is stable, so addresses that are equal on both flags keep their input order.
        // The primary flag decides before the verified flag, so for example [unverified a,
        // verified b, primary c] becomes [c, b, a].
        return emails?.sortedWith { email1, email2 ->
            when {
                email1.isPrimary && !email2.isPrimary -> -1
                !email1.isPrimary && email2.isPrimary -> 1
                email1.isVerified && !email2.isVerified -> -1
                !email1.isVerified && email2.isVerified -> 1
                else -> 0
            }
        }?.toMutableList()
    }

    override fun getItemCount() = emails?.size ?: 0

    fun getEmailAt(position: Int) = emails?.get(position)!!

    fun indexOfEmail(email: Email): Int {
        return this.emails?.indexOf(email)!!
    }

    // Last primary address in the list, if any
    fun getPrimaryEmail(): Email? {
        return this.emails!!.findLast { it.isPrimary }
    }

    fun removeEmailAt(position: Int) {
        this.emails!!.removeAt(position)
    }

    fun setEmails(emails: List<Email>?){
        this.emails = sortEmails(emails)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmailViewHolder) {
            currentEmail = this.emails!!.get(position)
            holder.emailText.text = currentEmail!!.emailId
            if (currentEmail!!.isPrimary) {
                holder.emailIcon.visibility = View.VISIBLE
                holder.emailIcon.setImageResource(R.drawable.manage_email_address_primary)
                holder.moreButton.visibility = View.GONE
            } else {
                // Non-primary rows get the secondary icon when verified and the yet-to-verify icon
                // otherwise.
                if (currentEmail!!.isVerified) {
                    holder.emailIcon.setImageResource(R.drawable.manage_email_address_secondary)
                } else {
                    holder.emailIcon.setImageResource(R.drawable.manage_email_yet_to_verify)
                }
            }

            // This check runs after the state branch and decides the more button's visibility for
            // every row, primary rows included. The button is hidden only when this Email may
            // neither be deleted as a secondary address nor be updated as the primary one.
            if (!AccessPermissions.canDeleteSecondaryEmail(
                    context,
                    currentEmail
                ) && !AccessPermissions.canUpdatePrimaryEmail(context, currentEmail)
            )
                holder.moreButton.visibility = View.GONE
            else
                holder.moreButton.visibility = View.VISIBLE


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_email_list, parent, false)
        return EmailViewHolder(view)
    }

    inner class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var emailText: TextView = itemView.findViewById(R.id.email_id)
        var emailIcon: ImageView = itemView.findViewById(R.id.email_icon)
        var moreButton: ImageView = itemView.findViewById(R.id.more)

        init {
            moreButton.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (view.id == R.id.more) {
                // Phone layouts get a bottom sheet, while tablet layouts get a popup anchored to
                // the tapped more button.
                if (!ZohoOneUtils.isTabletLayout(context)) {
                    ManageEmailMoreBottomSheet.newInstance(
                        callingClass,
                        adapterPosition,
                        getEmailAt(adapterPosition), listener
                    ).show(fragmentManager, "")
                } else {
                    CustomPopupWindow().showManageEmailMenu(
                        context, callingClass, view.findViewById(R.id.more), adapterPosition, getEmailAt(
                            adapterPosition
                        ), listener
                    )
                }
            }
        }
    }

    fun updateEmail(email: Email) {
        // Finds the entry by Email equality. An address that is not in the list is ignored and
        // nothing is redrawn.
        val index = emails!!.indexOf(email)
        if (index != -1) {
            emails!!.set(index, email)
            notifyItemChanged(index)
        }
    }

    interface ManageEmailListener {
        fun onMoreClicked(view: View, position: Int)
        fun onEmailSelected(position: Int)
        fun onEmailRemoved(position: Int)
    }


}
