/*
 * Adapts a mixed list of User, Permission, Groups, Contact, Contacts and String objects for a
 * chip-input widget. It draws each selected item as a removable chip and each suggestion as a
 * drop-down row. getItemViewType(Any?) decides the kind of every object, and each kind gets its
 * own ChipsHolder subclass that is kept in the row's tag and reused when the row is recycled.
 * Avatars are drawn through AvatarImageView.setMember, using OAuth credentials fetched with
 * runBlocking, so every chip or row bind blocks the calling thread until the token lookup returns.
 * Filtering either returns the current list as it is or matches a normalized query locally, then
 * removes section header strings whose section has no matches left.
 */
package com.zoho.work.drive.kit.share

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zoho.contactchips.xml.ChipsAdapter
import com.zoho.teamdrive.sdk.model.Contacts
import com.zoho.teamdrive.sdk.model.Groups
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.teamdrive.sdk.model.User
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.interfaces.IChipsSelectionListener
import com.zoho.work.drive.kit.core.utils.General
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.StringUtil
import com.zoho.work.drive.kit.core.views.AvatarImageView
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.Contact
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * dropDownObjectList is a var so setDropDownObjects can swap it. isSetPadding is passed to every
 * setMember call. isContactAPIFiltering makes performFilter skip local matching entirely.
 */
class ZMemberContactListAdapter(private var dropDownObjectList: ArrayList<Any>, private val mContext: Context, private val isSetPadding: Boolean, private val isContactAPIFiltering: Boolean) : ChipsAdapter(dropDownObjectList) {

    /**
     * These view-type codes run from 0 to 4 with no gaps, matching getViewTypeCount's 5. Android
     * adapters require every type returned by getItemViewType to be in the range 0 to count minus
     * 1, so any new kind needs a new code and a larger count.
     */
    companion object {
        private const val USER_TYPE = 0
        private const val PERMISSION_TYPE = 1
        private const val GROUPS_TYPE = 2
        private const val CONTACT_TYPE = 3
        private const val HEADER_TYPE = 4
    }

    /**
     * Stays null until setChipsClickCallBack is called. While it is null, delete taps on chips are
     * only logged and nothing else happens.
     */
    private var mIChipsSelectionListener: IChipsSelectionListener? = null

    /**
     * Looks up the item and uses the object overload, so lookups by position and by object always
     * classify the same way.
     */
    override fun getItemViewType(position: Int): Int {
        val user = getItem(position)
        return getItemViewType(user)
    }

    @SuppressLint("SetTextI18n")
    override fun getViewForChipItem(parent: ViewGroup?, chipObject: Any, chipItemPosition: Int): View? {
        parent ?: return null
        if (chipObject !is String) {
            val inflater = parent.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val chipView: LinearLayout = inflater.inflate(R.layout.wd_compose_chip_main_view, parent, false) as LinearLayout

            val nameView = chipView.findViewById<TextView>(R.id.name)
            val chipImage = chipView.findViewById<AvatarImageView>(R.id.chip_image)
            val deleteView = chipView.findViewById<ImageView>(R.id.chip_delete)
            var name: String? = null
            var emailID: String? = null

            // The tag holds the chip's own object, so the click handler gives the listener the
            // exact item to delete rather than a position that could shift.
            deleteView?.tag = chipObject
            deleteView?.setOnClickListener { view ->
                if (view.id == R.id.chip_delete) {
                    if (mIChipsSelectionListener != null && view.tag != null) {

                        Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem-------", "", 1)

                        mIChipsSelectionListener!!.onDeleteIconClicked(view.tag)
                    } else {
                        Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem NULL-------", "", 1)

                    }
                }
            }

            // Fetches credentials once per chip, with resourceId "avatar". The result is nullable,
            // so the token and the IAM map are passed to setMember as null when no credentials
            // come back.
            val credentials = runBlocking {
                InternalCoreModule.authHelper.getOAuthToken(resourceId = "avatar")
            }

            when (chipObject) {
                is Permission -> {
                    name = chipObject.displayName
                    emailID = chipObject.emailId
                    val initialLetter = StringUtil.getInitialStrings(chipObject.displayName)

                    // Prefers an avatar URL built from shareTo and falls back to the Permission's
                    // own avatarUrl when shareTo is null.
                    val url = if (chipObject.shareTo != null) InternalCoreModule.urlProvider.getAvatarURL(chipObject.shareTo) else chipObject.avatarUrl
                    chipImage?.setMember(chipObject, url, false, initialLetter, General.avatarTextColorValue(chipObject.displayName), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)
                }

                is User -> {
                    name = chipObject.displayName
                    emailID = chipObject.emailId
                    val initialLetter = StringUtil.getInitialStrings(chipObject.displayName)
                    // Uses the same fallback as Permission, but keyed on zuid. Note that the
                    // seventh setMember argument is false here, where the Permission branch passes
                    // true.
                    val url = if (chipObject.zuid != null) InternalCoreModule.urlProvider.getAvatarURL(chipObject.zuid) else chipObject.avatarUrl
                    chipImage?.setMember(chipObject, url, false, initialLetter, General.avatarTextColorValue(chipObject.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                }

                is Groups -> {
                    name = chipObject.name
                    // createdBy is stored as emailID. If the group name is blank or contains '@',
                    // the label falls back to the part of createdBy before its last '@'.
                    emailID = chipObject.createdBy
                    // Groups always show the bundled group drawable, loaded with Glide. No
                    // credentials or initials are used.
                    Glide.with(mContext).load(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).placeholder(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).into(chipImage)
                }
                is Contact -> {
                    // The integer attributes.type picks the branch. Types 1 and 4 build the avatar
                    // URL from entityId. Types 2, 5 and 6 show the group drawable. 1111 gets its
                    // own path, and every other value uses attributes.avatarUrl.
                    when (chipObject.attributes.type) {
                        1 -> {
                            name = chipObject.attributes.displayName
                            emailID = chipObject.attributes.emailId
                            val initialLetter = StringUtil.getInitialStrings(name)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts User:$name:$emailID:$initialLetter", "", 1)
                            chipImage.setMember(chipObject, InternalCoreModule.urlProvider.getAvatarURL(chipObject.attributes.entityId), false, initialLetter, General.avatarTextColorValue(chipObject.attributes.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                        }

                        // Only the name is set here, so emailID stays null. A blank name therefore
                        // leaves the chip label null.
                        2, 5, 6 -> {
                            name = chipObject.attributes.displayName
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contact Groups:$name", "", 1)
                            Glide.with(mContext).load(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).placeholder(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).into(chipImage)
                        }

                        // Two setMember calls run on the same view. The first uses email initials
                        // and no URL. The second uses the entityId URL and name initials, and it
                        // is the call made last.
                        1111 -> {
                            emailID = chipObject.attributes.emailId
                            val initialLetter = StringUtil.getInitialStrings(emailID)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contact DUMMY_CONTACT:$emailID", "", 1)
                            chipImage.setMember(chipObject, null, false, initialLetter, General.avatarTextColorValue(emailID), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)
                            name = chipObject.attributes.displayName
                            emailID = chipObject.attributes.emailId
                            val nameInitialLetter = StringUtil.getInitialStrings(name)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contact User 4:$name:$emailID:$nameInitialLetter", "", 1)
                            chipImage.setMember(chipObject, InternalCoreModule.urlProvider.getAvatarURL(chipObject.attributes.entityId), false, nameInitialLetter, General.avatarTextColorValue(chipObject.attributes.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                        }

                        4 -> {
                            name = chipObject.attributes.displayName
                            emailID = chipObject.attributes.emailId
                            val initialLetter = StringUtil.getInitialStrings(name)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contact User 4:$name:$emailID:$initialLetter", "", 1)
                            chipImage.setMember(chipObject, InternalCoreModule.urlProvider.getAvatarURL(chipObject.attributes.entityId), false, initialLetter, General.avatarTextColorValue(chipObject.attributes.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                        }

                        else -> {
                            name = chipObject.attributes.displayName
                            emailID = chipObject.attributes.emailId
                            val initialLetter = StringUtil.getInitialStrings(chipObject.attributes.displayName)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contact default:$name:$emailID:$initialLetter", "", 1)
                            chipImage.setMember(chipObject, chipObject.attributes.avatarUrl, false, initialLetter, General.avatarTextColorValue(chipObject.attributes.displayName), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)

                        }
                    }

                }
                is Contacts -> {
                    // Follows the same type branching as the Contact case, but reads the fields
                    // straight off the Contacts object instead of from an attributes block.
                    when (chipObject.type) {
                        1 -> {
                            name = chipObject.displayName
                            emailID = chipObject.emailId
                            val initialLetter = StringUtil.getInitialStrings(name)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts User:$name:$emailID:$initialLetter", "", 1)
                            chipImage.setMember(chipObject, InternalCoreModule.urlProvider.getAvatarURL(chipObject.entityId), false, initialLetter, General.avatarTextColorValue(chipObject.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                        }

                        2, 5, 6 -> {
                            name = chipObject.displayName
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts Groups:$name", "", 1)
                            Glide.with(mContext).load(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).placeholder(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).into(chipImage)
                        }

                        1111 -> {
                            emailID = chipObject.emailId
                            val initialLetter = StringUtil.getInitialStrings(emailID)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts DUMMY_CONTACT:$emailID", "", 1)
                            chipImage.setMember(chipObject, null, false, initialLetter, General.avatarTextColorValue(emailID), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)
                            name = chipObject.displayName
                            emailID = chipObject.emailId
                            val nameInitialLetter = StringUtil.getInitialStrings(name)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts User 4:$name:$emailID:$nameInitialLetter", "", 1)
                            chipImage.setMember(chipObject, InternalCoreModule.urlProvider.getAvatarURL(chipObject.entityId), false, nameInitialLetter, General.avatarTextColorValue(chipObject.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)

                        }

                        4 -> {
                            name = chipObject.displayName
                            emailID = chipObject.emailId
                            val initialLetter = StringUtil.getInitialStrings(name)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts User 4:$name:$emailID:$initialLetter", "", 1)
                            chipImage.setMember(chipObject, InternalCoreModule.urlProvider.getAvatarURL(chipObject.entityId), false, initialLetter, General.avatarTextColorValue(chipObject.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)

                        }

                        else -> {
                            name = chipObject.displayName
                            emailID = chipObject.emailId
                            val initialLetter = StringUtil.getInitialStrings(chipObject.displayName)
                            Logger.print("-----Check ZMemberContactListAdapter getViewForChipItem Contacts default:$name:$emailID:$initialLetter", "", 1)
                            chipImage.setMember(chipObject, chipObject.avatarUrl, false, initialLetter, General.avatarTextColorValue(chipObject.displayName), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)

                        }
                    }

                }
            }

            // A name that is null, blank or contains '@' is discarded. For example, a displayName
            // of the form local@domain is dropped, and the label then becomes whatever is before
            // the last '@' in emailID.
            name = if (name.isNullOrBlank() || name.contains("@")) null else name
            // If emailID has no '@', substringBeforeLast returns the whole string. If emailID is
            // null, the label ends up null.
            name = name ?: emailID?.substringBeforeLast("@")
            nameView.text = name

            return chipView
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun getViewForDropDownItem(convertView: View?, viewGroup: ViewGroup?, viewObject: Any): View {
        val viewType = getItemViewType(viewObject)
        var view: View? = convertView
        var viewHolder: ChipsHolder? = null

        when (viewType) {
            USER_TYPE -> {
                if (view == null) {
                    view = LayoutInflater.from(viewGroup?.context)
                        .inflate(R.layout.wd_dropdown, viewGroup, false)
                    viewHolder = MemberChip(view)
                    view.tag = viewHolder
                } else
                    viewHolder = view.tag as ChipsHolder
            }
            PERMISSION_TYPE -> {
                if (view == null) {
                    view = LayoutInflater.from(viewGroup?.context)
                        .inflate(R.layout.wd_dropdown, viewGroup, false)
                    viewHolder = PermissionChip(view)
                    view.tag = viewHolder
                } else
                    viewHolder = view.tag as ChipsHolder
            }
            GROUPS_TYPE -> {
                if (view == null) {
                    view = LayoutInflater.from(viewGroup?.context)
                        .inflate(R.layout.wd_groups_dropdown, viewGroup, false)
                    viewHolder = GroupsChip(view)
                    view.tag = viewHolder
                } else
                    viewHolder = view.tag as ChipsHolder

            }

            CONTACT_TYPE -> {
                if (view == null) {
                    view = LayoutInflater.from(viewGroup?.context)
                        .inflate(R.layout.wd_dropdown, viewGroup, false)
                    viewHolder = ContactChip(view)
                    view.tag = viewHolder
                } else
                    viewHolder = view.tag as ChipsHolder

            }

            HEADER_TYPE -> {
                if (view == null) {
                    val inflater: LayoutInflater = LayoutInflater.from(viewGroup?.context);
                    view = inflater.inflate(R.layout.wd_chip_header_layout, viewGroup, false);
                    viewHolder = ChipsHeaderView(view)
                    view.tag = viewHolder
                } else
                    viewHolder = view.tag as ChipsHolder

            }
        }

        // Binding runs on every call, whether the view is new or recycled, so each holder must
        // reset every field it shows.
        viewHolder?.doUiOp(viewObject)
        return view!!
    }

    /**
     * This is an inner class so it can read isSetPadding. It shows the name, the email and an
     * avatar for a User.
     */
    private inner class MemberChip(view: View) : ChipsHolder() {
        var memberName: TextView = view.findViewById(R.id.member_name)
        var mailId: TextView = view.findViewById(R.id.mail_id)
        var memberThumbnailImage: AvatarImageView = view.findViewById(R.id.avatar_layout)

        @SuppressLint("SetTextI18n")
        override fun doUiOp(any: Any) {
            // The cast relies on getItemViewType sending only User objects to this holder. Any
            // other object would throw ClassCastException.
            val user: User = any as User

            memberName.text = user.displayName
            mailId.text = user.emailId
            val name = user.displayName
            val initialLetter = StringUtil.getInitialStrings(name)
            val url = if (user.zuid != null) InternalCoreModule.urlProvider.getAvatarURL(user.zuid) else user.avatarUrl

            // The token lookup here is keyed by zuid with a null resourceId, unlike the chip path,
            // which asks for resourceId "avatar".
            val credentials = runBlocking {
                InternalCoreModule.authHelper.getOAuthToken(zUid = user.zuid, resourceId = null)
            }

            memberThumbnailImage.setMember(user, url, false, initialLetter, General.avatarTextColorValue(user.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)

        }
    }

    /**
     * Accepts both Contact and Contacts. A Contacts is first copied into a new Contact, so a
     * single rendering path handles both.
     */
    private inner class ContactChip(view: View) : ChipsHolder() {
        var memberName: TextView = view.findViewById(R.id.member_name)
        var mailId: TextView = view.findViewById(R.id.mail_id)
        var memberThumbnailImage: AvatarImageView = view.findViewById(R.id.avatar_layout)

        override fun doUiOp(any: Any) {

            var contact: Any? = null

            if (any is Contact) {
                contact = any
            } else if (any is Contacts) {
                // id and attributes.entityId both come from entityId, and orgUserId comes from
                // contactId. avatarUrl fills both avatarUrl and photoUrl. The type is converted
                // with toInt before it is compared with the Int branches below.
                val contact1 = Contact().apply {
                    id = any.entityId
                    links = Links()
                    orgUserId = any.contactId
                    type = "contacts"

                    val attributesS = Contact.Attributes().apply {
                        avatarUrl = any.avatarUrl
                        displayName = any.displayName
                        emailId = any.emailId
                        entityId = any.entityId
                        type = any.type.toInt()
                        photoUrl = any.avatarUrl
                        type = any.type.toInt()
                    }
                    attributes = attributesS
                }
                contact = contact1
            }


            // For any other object the method returns without touching the views. A recycled row
            // would then keep the content of its previous item.
            if (contact == null)
                return
            // The name line is hidden when displayName is null or the type is 1111. In the 1111
            // case the email takes its place.
            if ((contact as Contact).attributes.displayName != null && (contact as Contact).attributes.type != 1111) {
                memberName.text = contact.attributes.displayName
                memberName.visibility = View.VISIBLE
            } else
                memberName.visibility = View.GONE


            // Credentials are keyed by attributes.entityId and fetched on every bind.
            val credentials = runBlocking {
                InternalCoreModule.authHelper.getOAuthToken(zUid = (contact as Contact).attributes.entityId, resourceId = null)
            }

            when ((contact as Contact).attributes.type) {
                1 -> {
                    val initialLetter = StringUtil.getInitialStrings(contact.attributes.displayName)
                    memberThumbnailImage.setMember(contact, InternalCoreModule.urlProvider.getAvatarURL(contact.attributes.entityId), false, initialLetter, General.avatarTextColorValue(contact.attributes.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                    mailId.text = contact.attributes.emailId
                    mailId.visibility = View.VISIBLE
                }
                // Group-like types hide the email line but keep the name shown above, and they use
                // the bundled group drawable.
                2, 5, 6 -> {
                    mailId.visibility = View.GONE
                    Glide.with(mContext).load(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).placeholder(com.zoho.work.drive.kit.core.ui.resources.R.drawable.wd_new_ic_groups).into(memberThumbnailImage)
                    Logger.print("-----Check ZMemberContactListAdapter ContactChip Groups:${contact.attributes.displayName}", "", 1)
                }

                // Shows the email and initials taken from the email, with no avatar URL.
                1111 -> {
                    val emailID = contact.attributes.emailId
                    mailId.text = emailID
                    mailId.visibility = View.VISIBLE
                    val initialLetter = StringUtil.getInitialStrings(emailID)
                    memberThumbnailImage.setMember(contact, null, false, initialLetter, General.avatarTextColorValue(emailID), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)
                }

                4 -> {
                    val initialLetter = StringUtil.getInitialStrings(contact.attributes.displayName)
                    memberThumbnailImage.setMember(contact, InternalCoreModule.urlProvider.getAvatarURL(contact.attributes.entityId), false, initialLetter, General.avatarTextColorValue(contact.attributes.displayName), isSetPadding, false, credentials?.oAuthToken, credentials?.iamHashMap)
                    mailId.text = contact.attributes.emailId
                    mailId.visibility = View.VISIBLE
                }

                else -> {
                    // Any type not handled above uses the contact's own avatarUrl instead of one
                    // built from entityId.
                    val initialLetter = StringUtil.getInitialStrings(contact.attributes.displayName)
                    memberThumbnailImage.setMember(contact, contact.attributes.avatarUrl, false, initialLetter, General.avatarTextColorValue(contact.attributes.displayName), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)
                    mailId.text = contact.attributes.emailId
                    mailId.visibility = View.VISIBLE
                }
            }


        }
    }

    /**
     * Not an inner class, since it needs no adapter state. It sets no avatar, which matches the
     * group layout inflated for it.
     */
    private class GroupsChip(view: View) : ChipsHolder() {

        var memberName: TextView = view.findViewById(R.id.member_name)
        var mailId: TextView = view.findViewById(R.id.mail_id)

        @SuppressLint("SetTextI18n")
        override fun doUiOp(any: Any) {
            val groups = any as Groups
            memberName.text = groups.name
            mailId.text = groups.description
            // The description line is hidden when the description is null or empty, so rows
            // without one do not show a blank second line.
            if (!TextUtils.isEmpty(groups.description)) {
                mailId.visibility = View.VISIBLE
            } else {
                mailId.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors MemberChip for Permission objects. The avatar URL is built from shareTo when
     * present, otherwise avatarUrl is used, and credentials are looked up by shareTo.
     */
    private inner class PermissionChip(view: View) : ChipsHolder() {
        var memberName: TextView = view.findViewById(R.id.member_name)
        var mailId: TextView = view.findViewById(R.id.mail_id)
        var memberThumbnailImage: AvatarImageView = view.findViewById(R.id.avatar_layout)

        @SuppressLint("SetTextI18n")
        override fun doUiOp(any: Any) {
            val permission: Permission = any as Permission

            memberName.text = permission.displayName
            mailId.text = permission.emailId
            val url = if (permission.shareTo != null) InternalCoreModule.urlProvider.getAvatarURL(permission.shareTo) else permission.avatarUrl
            val credentials = runBlocking {
                InternalCoreModule.authHelper.getOAuthToken(zUid = permission.shareTo, resourceId = null)
            }
            val initialLetter = StringUtil.getInitialStrings(permission.displayName)
            memberThumbnailImage.setMember(permission, url, false, initialLetter, General.avatarTextColorValue(permission.displayName), isSetPadding, true, credentials?.oAuthToken, credentials?.iamHashMap)
        }
    }

    /**
     * Binds section header rows, whose items are plain Strings. performFilter may remove these
     * rows.
     */
    private class ChipsHeaderView(view: View) : ChipsHolder() {
        var chipHeaderView: TextView = view.findViewById(com.zoho.work.drive.kit.share.R.id.chip_header_txt)
        override fun doUiOp(any: Any) {
            val headerText: String = any as String
            chipHeaderView.text = headerText
        }

    }

    /**
     * This common base lets getViewForDropDownItem store any holder in a view tag and bind it
     * without knowing the concrete type.
     */
    abstract class ChipsHolder {
        abstract fun doUiOp(any: Any)
    }

    /**
     * Passing null clears the listener, after which delete taps are only logged.
     */
    fun setChipsClickCallBack(listener: IChipsSelectionListener?) {
        this.mIChipsSelectionListener = listener
    }

    /**
     * Returns the adapter's own list instance, not a copy, so any change the caller makes shows up
     * in the adapter's data.
     */
    fun getDropDownObjects(): ArrayList<Any> {
        return dropDownObjectList
    }

    /**
     * Replaces the list reference and asks the widget to redraw.
     */
    fun setDropDownObjects(dropDownObjects: ArrayList<Any>) {
        dropDownObjectList = dropDownObjects
        notifyDataSetChanged()
    }

    /**
     * Contact and Contacts share one code because ContactChip renders both. Anything unrecognized,
     * including null, maps to PERMISSION_TYPE, whose holder casts the object to Permission.
     */
    fun getItemViewType(item: Any?): Int {
        return when (item) {
            is User -> USER_TYPE
            is Groups -> GROUPS_TYPE
            is Contact -> CONTACT_TYPE
            is Contacts -> CONTACT_TYPE
            is String -> HEADER_TYPE
            else -> PERMISSION_TYPE
        }
    }

    /**
     * Five codes, 0 to 4, one per constant in the companion object.
     */
    override fun getViewTypeCount(): Int {
        return 5 // 4 + 1
    }

    /**
     * When isContactAPIFiltering is set, the current dropDownObjectList is returned as it is, and
     * both originalIterator and the query are ignored. Otherwise matching runs over
     * originalIterator.
     */
    override fun performFilter(originalIterator: List<Any>, charSequence: CharSequence): MutableList<Any> {

        if (isContactAPIFiltering)
            return dropDownObjectList

        // The query is lowercased, trimmed, and then has one leading '@' removed. "  @Ann "
        // becomes "ann". Trimming runs before the prefix is removed, so "@ ann" becomes " ann",
        // keeping its leading space.
        val query: String = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }.removePrefix("@")
        val filteredList: MutableList<Any> = mutableListOf()


        // An empty query matches everything, because startsWith("") and contains("") are always
        // true. A User matches on an email prefix or a name substring. A Permission matches the
        // other way round, on an email substring or a name prefix. Groups and Contact match on a
        // substring of the name. Strings are always kept. Any other type, including Contacts, is
        // logged and dropped.
        for (value in originalIterator) {
            if (value is User) {
                if (value.emailId != null && value.emailId.lowercase(Locale.getDefault()).startsWith(query)) {
                    filteredList.add(value)
                } else if (value.displayName != null && value.displayName.lowercase(Locale.getDefault()).contains(query)) {
                    filteredList.add(value)
                }
            } else if (value is Permission) {
                if (value.emailId.lowercase(Locale.getDefault()).contains(query) || value.displayName.lowercase(Locale.getDefault()).startsWith(query)) {
                    filteredList.add(value)
                }
            } else if (value is com.zoho.teamdrive.sdk.model.Groups) {
                if (value.name.lowercase(Locale.getDefault()).contains(query)) {
                    filteredList.add(value)
                }
            } else if (value is Contact) {


                if (value.attributes.displayName!!.lowercase(Locale.getDefault()).contains(query)) {
                    filteredList.add(value)
                }
            } else if (value is String) {
                filteredList.add(value)

            } else {
                Logger.print("-----Check ZMemberContactListAdapter performFilter ELSE-------", "", 1)
            }

        }

        // These flags record whether any Groups or User survived the filter. No other kind of item
        // sets them.
        var groups = false
        var member = false

        filteredList.forEach {
            if (it is com.zoho.teamdrive.sdk.model.Groups) {
                groups = true
            }
            if (it is User) {
                member = true
            }
        }


        // Removes the first String equal to the localized groups or members header when its
        // section is empty. Any other header strings are left in place.
        if (!groups) {
            filteredList.remove(mContext.resources.getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_groups))
        }
        if (!member) {
            filteredList.remove(mContext.resources.getString(com.zoho.work.drive.kit.core.ui.resources.R.string.wd_members))
        }

        // The returned list keeps the order of originalIterator.
        return filteredList
    }
}
