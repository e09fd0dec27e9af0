/*
 * Lists apps to choose for a light-user add-on, with a checkbox and a role line on each row. It
 * works in one of two modes, set by which secondary constructor is used. In the normal mode it
 * takes `AppAccount` items, `selectedAccounts` and the `appRemove` listener. In compact mode it
 * takes `UserAppAccount` items, `selectedApps` and the `appRemoveListener`, and shows role names
 * resolved per account. Role names chosen elsewhere are stored in `roleNameMap` under an
 * "addonId_appId" key through `putRoleName`, and are shown for selected rows in the normal mode or
 * used as a fallback in compact mode.
 */
package com.zoho.zohoone.lightuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

class LightUserAppAdapter(
    private val context: Context?,
    private val clickListener: ListClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows for the normal mode; it is set only by the constructor that takes an add-on.
     */
    var appAccounts: MutableList<Any>? = null
        private set
    var addon: LightUserAddon? = null
        private set
    /**
     * Chooses which list `getItemCount` reads and which role text logic `bind` uses; it also trims
     * the card layout in `AppViewHolder`'s init.
     */
    var isCompact = false
        private set
    var selectedApps: MutableList<Any>? = null
        private set
    var userAppAccounts: MutableList<Any>? = null
    var accountList = ArrayList<Any>()
    /**
     * Maps keys built by `buildAppKey` or `buildUserAppKey` to role names set through
     * `putRoleName`.
     */
    var roleNameMap = HashMap<String, String>()
    /**
     * Only the compact-mode constructor assigns this lateinit listener; reading it before it is
     * assigned throws.
     */
    lateinit var appRemoveListener: AppSelectionListener
    /**
     * Only the normal-mode constructor assigns this lateinit listener.
     */
    lateinit var appRemove: AppSelectListener
    var selectedAccounts: MutableList<Any>? = null

    constructor(context: Context?, appAccount: ArrayList<Any>, selectedAccounts: ArrayList<Any>?, addon: LightUserAddon, clickListener: ListClickListener, listener: AppSelectListener) : this(context, clickListener) {
        this.appAccounts = appAccount
        this.addon = addon
        // A null selection becomes a new empty list, so the `!!` reads of `selectedAccounts` later
        // in this adapter work in this mode.
        this.selectedAccounts = selectedAccounts ?: ArrayList()
        this.appRemove = listener
    }

    fun isSelectedAccountsEmpty(): Boolean {
        return selectedAccounts!!.isEmpty()
    }

    constructor(
        toDisplayRoleName: Boolean,
        context: Context?,
        userAppAccounts: MutableList<Any>,
        selectedApps: MutableList<Any>,
        clickListener: ListClickListener,
        appRemoveListener: AppSelectionListener,
    ) : this(context, clickListener) {
        this.userAppAccounts = userAppAccounts
        isCompact = toDisplayRoleName
        this.selectedApps = selectedApps
        this.appRemoveListener = appRemoveListener
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // The row count follows `isCompact`, so the list that matches the chosen mode must have
        // been given.
        return if (isCompact) {
            userAppAccounts!!.size
        } else {
            appAccounts!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AppViewHolder, position)
    }

    private fun bindItem(holder: AppViewHolder, position: Int) {
        // Binding picks whichever list is non-null, and `appAccounts` is checked first.
        if (appAccounts != null) {
            holder.bind(appAccounts!![position])
        } else if (userAppAccounts != null) {
            holder.bind(userAppAccounts!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_choose_app, parent, false)
        return AppViewHolder(view)
    }

    fun putRoleName(lightUserAddon: LightUserAddon, appAccount: AppAccount, roleName: String?) {
        // Null or empty role names are ignored, so they never overwrite a name already stored for
        // that key.
        if (roleName == null || roleName.isEmpty()) {
            return
        }
        val key: String = buildAppKey(lightUserAddon, appAccount)
        roleNameMap[key] = roleName
    }

    /**
     * With add-on id 5 and app id 12 this gives "5_12"; a null add-on gives "null_12", because
     * Kotlin's `toString` on null returns "null".
     */
    fun buildAppKey(addon: LightUserAddon?, appAccount: AppAccount): String {
        return addon?.addon_id.toString() + "_" + appAccount.appId
    }

    fun buildUserAppKey(addon: LightUserAddon?, appAccount: UserAppAccount): String {
        return addon?.addon_id.toString() + "_" + "${appAccount.appId}"
    }

    /**
     * The adapter keeps the caller's list itself rather than a copy, so later changes the caller
     * makes are seen on the next bind. Every row is then redrawn.
     */
    fun updateSelectedApps(selectedAccount: MutableList<Any>) {
        if (selectedApps == null) {
            selectedApps = ArrayList()
        }
        selectedApps = selectedAccount
        notifyDataSetChanged()
    }

    fun replaceUserAppAccount(_userAppAccount: UserAppAccount) {
        // `indexOf` finds the entry by `equals`, so an updated object that equals the old one
        // replaces it in place. If none matches, nothing changes.
        val index = userAppAccounts!!.indexOf(_userAppAccount)
        if (index != -1) {
            userAppAccounts!![index] = _userAppAccount
            notifyItemChanged(index)
        }
    }

    inner class AppViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val card: ConstraintLayout = itemView.findViewById(R.id.card)

        private val appIcon: ImageView = itemView.findViewById(R.id.iv_app_icon)

        private val appNameText: TextView = itemView.findViewById(R.id.tv_app_name)

        private val appRoleText: TextView = itemView.findViewById(R.id.tv_app_role)

        private val selectionBox: AppCompatCheckBox = itemView.findViewById(R.id.cb_selection)
        /**
         * `item` must be either an `AppAccount` or a `UserAppAccount`; anything that is not an
         * `AppAccount` is cast to `UserAppAccount`.
         */
        fun bind(item: Any) {
            var appName: String
            var roleName: CharSequence = ""
            var imageName: String
            if (item is AppAccount) {
                val appAccount: AppAccount = item as AppAccount
                appName = appAccount.getAppDisplayName(context)
                imageName = appAccount.appNameForImage
                // A row tap decides whether to add or remove from the checkbox state, while a
                // checkbox tap decides from list membership. In both cases the box is then set
                // unchecked.
                itemView.setOnClickListener {
                    if (!selectionBox.isChecked) {
                        selectedAccounts?.add(item)
                        clickListener.onClicked(it, bindingAdapterPosition)
                    } else {
                        selectedAccounts?.remove(item)
                        appRemove.onAppSelected(item as AppAccount)

                    }
                    selectionBox.isChecked = false
                }
                selectionBox.setOnClickListener {
                    if (!selectedAccounts!!.contains(item)) {
                        selectedAccounts?.add(item)
                        clickListener.onClicked(it, bindingAdapterPosition)
                    } else {
                        // Deselecting clears the role shown for this row.
                        appRoleText.text = ""
                        selectedAccounts!!.remove(item)
                        appRemove.onAppSelected(item as AppAccount)
                    }
                    selectionBox.isChecked = false
                }
                // The real checked state is restored from `selectedAccounts` on each bind.
                selectionBox.isChecked = selectedAccounts!!.contains(item)
            } else {
                val userAppAccount = item as UserAppAccount
                appName = userAppAccount.getAppDisplayName(context)
                roleName = Util.getAccountRoleName(context, userAppAccount)
                imageName = userAppAccount.appNameForImage
                // In compact mode a row tap only passes the position on, and selection changes
                // only through the checkbox.
                itemView.setOnClickListener {
                    clickListener.onClicked(it, bindingAdapterPosition)
                }
                selectionBox.setOnClickListener {
                    if (!selectedApps!!.contains(item)) {
                        selectedApps!!.add(item)
                        appRemoveListener.onAppUnselected(userAppAccount)

                    } else {
                        selectedApps!!.remove(userAppAccount)
                        appRemoveListener.onAppSelected(userAppAccount)
                    }
                }
                selectionBox.isChecked = selectedApps!!.contains(item)
            }
            appNameText.text = appName
            // In the normal mode a stored role name is shown only for selected accounts;
            // unselected rows keep their text unchanged.
            if (!isCompact) {
                if (selectedAccounts!!.contains(item)) {
                    appRoleText.text = roleNameMap[buildAppKey(addon, item as AppAccount)]
                }
            }
            if (isCompact) {
                // In compact mode the account's own role name is used first, and the stored one
                // only when that is empty.
                if (roleName.isEmpty()) {
                    appRoleText.text = roleNameMap[buildUserAppKey(addon, item as UserAppAccount)]
                } else {
                    appRoleText.text = roleName
                }
            }
            ZohoOneUtils.loadAppIcon(context, 0, imageName, appIcon)
        }

        /**
         * Runs once when the holder is created, so the compact styling applies to every row.
         * `setPadding` takes pixel values, not dp.
         */
        init {
            if (isCompact) {
                card.setPadding(0, 16, 16, 16)
                val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = 0
                card.layoutParams
                card.background = null
            }
        }
    }
}
