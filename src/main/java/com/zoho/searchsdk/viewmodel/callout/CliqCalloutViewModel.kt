/*
 * Presents a Cliq chat callout for display by reading the wrapped ChatCallout. When the class is
 * built with a ChatResultViewModel, chat type, message, sender, time and attachment name and
 * comment come from that view model first and fall back to the callout. Derived values such as the
 * tiny icon and the subtitle combine the chat type, the participant count from the chat metadata,
 * the message and the attachment fields. getMsgTypeforData sorts a single message JSON object by
 * the keys it carries. The clear and add methods change the callout's total message list in place,
 * so anyone reading cliqMessageDataListTotal sees their effect.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ChatCallout
import com.zoho.search.android.client.model.callout.CliqMessageData
import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructors cast their arguments: a callout that is not a ChatCallout, or a view model
 * that is not a ChatResultViewModel, throws ClassCastException.
 */
class CliqCalloutViewModel : CalloutViewModel {
    private var chatCallout: ChatCallout
    /**
     * Null when built with the one-argument constructor; every getter that would prefer it then
     * reads the callout alone.
     */
    private var chatResultViewModel: ChatResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        chatCallout = abstractCalloutResult as ChatCallout
    }

    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        chatCallout = abstractCalloutResult as ChatCallout
        chatResultViewModel = resultViewModel as ChatResultViewModel
    }

    /**
     * This method returns Action List Supported
     */
    override val actionList: List<ResultActionObject>? get() {
        var superActionList: MutableList<ResultActionObject> = mutableListOf<ResultActionObject>()
        // isDeepLinkingSupported is always true here, so the list always holds exactly the
        // open-in-app action.
        if (isDeepLinkingSupported) {
            superActionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        }
        return superActionList
    }

    /**
     * This method returns Chat Type
     * (1 for direct or group chats, 8 for channels, 9 for bots)
     */
    val chatType: Int
        get() {
            // The result view model's chat type wins whenever that view model is present, even if
            // the callout carries a different value.
            if (chatResultViewModel != null) {
                return chatResultViewModel!!.chatType
            }
            return chatCallout.chatType
        }



    /**
     * This method returns CliqMessageData List
     */
    val cliqMessageDataList: List<CliqMessageData>?
        get() = chatCallout.getCliqMessageDataList() as List<CliqMessageData>?

    /**
     * This method returns CliqMessageData List Total
     */
    val cliqMessageDataListTotal: List<CliqMessageData>?
        get() = chatCallout.getCliqMessageDataListTotal() as List<CliqMessageData>?

    /**
     * This method returns DeepLinking URI
     */
    override val deepLinkingURI: Uri? get() {
        // Parses the fixed Cliq URI constant on every call, so the value does not depend on the
        // chat.
        return Uri.parse(IntentBuilderParams.Cliq.URI)
    }

    override val isDeepLinkingSupported: Boolean
        get() = true

    /**
     * This method returns CliqTinyImage Resource ID
     */
    val imageResource: Int
        get() = when (chatType) {
            // -1 is returned whenever no tiny icon applies, while type 9 always gets the bot icon.
            9 -> R.drawable.searchsdk_bot
            1 -> {
                // Only more than two participants counts as a group: 3 gives the group icon, while
                // 2, or 0 when metadata is missing, gives -1.
                if ((participantCount)!! > 2)
                    R.drawable.searchsdk_cliq_group_chat
                else
                    -1
            }
            8 -> {
                // Channel types 1 to 4 each pick their own drawable, and any other channel type
                // falls through to -1.
                val channelType = chatCallout.getChannelType()
                when (channelType) {
                    1 -> R.drawable.searchsdk_org_channel
                    2 -> R.drawable.searchsdk_team_channel
                    3 -> R.drawable.searchsdk_personal_channel
                    4 -> R.drawable.searchsdk_external_channel
                    else -> -1
                }
            }
            else -> -1
        }

    /**
     * This method returns Imagezuid of Cliq
     */
    val imageZuid: String?
        get() {
            // Null when there is no chat metadata; otherwise the owner id is converted to its
            // string form.
            return if (specificChatMetaData != null)
                specificChatMetaData?.getOwnerId().toString()
            else
                null
        }

    /**
     * This method returns CliqMessage
     */
    val message: String
        get() {
            return chatResultViewModel?.message ?: chatCallout.getMessage()
        }

    /**
     * This method returns Message TimeinMillisec
     */
    val messageTimeinMillSec: Long
        get() = chatCallout.getTime()

    /**
     * This method returns MessageType
     */
    @Throws(JSONException::class)
    fun getMsgTypeforData(messageData: JSONObject): MSGTYPE? {
        // Starts as MESSAGE, so a message carrying none of the checked keys stays a plain message,
        // and the result is never null despite the nullable return type.
        var msgType = MSGTYPE.MESSAGE
        // opt returns null for a missing key, which is what the chain below tests; a content value
        // that is not a string makes the casts throw ClassCastException.
        var attFile = messageData.opt("content")
        // With a null fallback, userID stays null when mode is absent, so USERINFO is chosen only
        // if that key exists.
        val userID = messageData.optString("mode", null)
        messageData.optString("content")
        val attFileSize = messageData.opt("extras")
        val location = messageData.opt("lat")
        val events = messageData.opt("allday")
        // optInt falls back to 0, so imageWidth is non-null whenever a dim object exists, whatever
        // keys it holds.
        val jsonFile = messageData.optJSONObject("dim")
        val imageWidth = jsonFile?.optInt("width")
        // Branch order sets precedence, so any content value beats lat, extras, allday and mode.
        // Example: content "image/png" with a dim object gives ATTIMAGE; the same content without
        // dim matches neither video nor audio and ends as ATTOTHER; no content but lat and mode
        // gives LOCATION.
        if (attFile != null && (attFile as String).startsWith("image") && imageWidth != null) {
            msgType = MSGTYPE.ATTIMAGE
        } else if (attFile != null && (attFile as String).startsWith("video") && jsonFile != null) {
            msgType = MSGTYPE.ATTVIDEO
        } else if (attFile != null && (attFile as String).startsWith("audio")) {
            msgType = MSGTYPE.ATTAUDIO
        } else if (attFile != null) {
            msgType = MSGTYPE.ATTOTHER
        } else if (location != null) {
            msgType = MSGTYPE.LOCATION
        } else if (attFileSize != null) {
            msgType = MSGTYPE.ATTCONTACT
        } else if (events != null) {
            msgType = MSGTYPE.EVENTS
        } else if (userID != null) {
            msgType = MSGTYPE.USERINFO
        }
        return msgType
    }

    /**
     * This method returns Participant Count for Group Chat titlesubtitle
     */
    val participantCount: Int?
        get() {
            // Returns 0 when the chat metadata is absent, so imageResource and subTitle treat a
            // missing count as not a group.
            if (specificChatMetaData != null) {
                return specificChatMetaData?.getParticipantCount()
            } else
                return 0
        }


    /**
     * getMsgTypeforData produces only MESSAGE through LOCATION; VISIBLEONLYTOU, BOTTOMMESSAGE,
     * DELETED, EDITINFO and VIEWMORE are not assigned anywhere in this class.
     */
    enum class MSGTYPE {
        MESSAGE,
        ATTIMAGE,
        ATTVIDEO,
        ATTAUDIO,
        ATTOTHER,
        USERINFO,
        ATTCONTACT,
        EVENTS,
        LOCATION,
        VISIBLEONLYTOU,
        BOTTOMMESSAGE,
        DELETED,
        EDITINFO,
        VIEWMORE
    }


    /**
     * This method returns Sender Name of the Cliq message
     */
    val senderName: String
        get() {
            // The callout's sender name is used only when there is no view model or its sender
            // name is null.
            return chatResultViewModel?.senderName ?: chatCallout.getSenderName()
        }

    /**
     * This method returns Chat Metadata
     */
    val specificChatMetaData: SpecificChatMetaData?
        get() = chatCallout.getSpecificChatMetaData()

    /**
     * This method returns cliqMessageSubTitle
     */
    val subTitle: String
        get() {
            var cliqMessageSubTitle: String

            // Takes the first non-empty source: the message, then the attachment name with its
            // comment, then a participant-count line for groups.
            cliqMessageSubTitle = message
            val senderName = senderName
            val attachCommentName = fName
            val attachCommentComment = fComment

            // A non-empty message is kept unchanged as the subtitle body.
            if (isNotEmpty(cliqMessageSubTitle)) {
            } else if (isNotEmpty(attachCommentName)) {
                // Example: attachment "a.pdf" with comment "see this" gives "a.pdf. see this", and
                // without a comment just "a.pdf".
                cliqMessageSubTitle = if (isNotEmpty(attachCommentComment))
                    "$attachCommentName. $attachCommentComment"
                else
                    "$attachCommentName"
            } else {
                // With no message or attachment, 5 participants give "5 " followed by the group
                // subtitle suffix string, while two or fewer leave the body empty.
                if ((participantCount!!) > 2)
                    cliqMessageSubTitle = "$participantCount " + ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_chat_group_chat_subtitle_suffix)
                else
                    cliqMessageSubTitle = ""
            }
            // The sender prefix applies in every case: sender "Ann" with message "hi" gives "Ann :
            // hi", and an empty body with a sender still gives "Ann : ".
            if (isNotEmpty(senderName)) {
                cliqMessageSubTitle = "$senderName : $cliqMessageSubTitle"
            }
            // The direct-chat text replaces the subtitle only when nothing at all was built, which
            // also needs an empty sender name.
            if (cliqMessageSubTitle.length == 0 && (participantCount!!) <= 2)
                cliqMessageSubTitle = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_chat_direct_chat_subtitle)
            return cliqMessageSubTitle
        }

    /**
     * This method returns Formatted Time
     */
    val time: String?
        get() {
            // A non-null time string from the view model is used as is; otherwise the callout's
            // millisecond time is formatted here.
            if (chatResultViewModel != null && chatResultViewModel!!.time != null)
                return chatResultViewModel!!.time
            return DateUtils.getFormattedTime(chatCallout.getTime())
        }

    /**
     * This method returns Title of Chat
     */
    override val title: String? get() {
        // Falls back to an empty string, not null, when the chat metadata is missing.
        return if (specificChatMetaData != null)
            specificChatMetaData?.getTitle()
        else
            ""
    }

    /**
     * This method returns Attachment Comment
     */
    val fComment: String
        get() {
            // Uses the view model's value first, and the callout's when the view model is absent
            // or returns null.
            return chatResultViewModel?.getfComment() ?: chatCallout.getFComment()
        }

    /**
     * This method returns Attachment Name
     */
    val fName: String
        get() {
            // subTitle turns to this value when the message is empty.
            return chatResultViewModel?.getfName() ?: chatCallout.getFName()
        }

    /**
     * This method checks whether both the message and the attachment name are empty
     */
    val isTitleMatch: Boolean
        get() {
            // With a view model present, only its values are checked. A null message or name makes
            // the length test false, so the result is false, and the callout is not consulted.
            if (chatResultViewModel != null) {
                if (chatResultViewModel?.message?.length == 0 && chatResultViewModel?.getfName()?.length == 0)
                    return true
                else
                    return false
            }

            else{
                // Without a view model, both callout fields must be empty strings for the result
                // to be true.
                if (chatCallout.getMessage().isEmpty() && chatCallout.getFName().isEmpty())
                    return true
                else
                    return false
            }
        }

    /**
     * This method sets the CliqMessage data list
     */
    fun setCliqMessageDataList(cliqMessageDataList: List<CliqMessageData>?) {
        // Replaces the callout's current message list; the total list changes only through the
        // clear and add methods below.
        chatCallout.setCliqMessageDataList(cliqMessageDataList)
    }

    /**
     * This method clear a data CliqMessage list Total
     */
    fun clearCliqMessageDataListTotal() {
        // Clears the callout's own total list in place, so a reference taken earlier from
        // cliqMessageDataListTotal also becomes empty; a null or already empty list is left as is.
        if (chatCallout.getCliqMessageDataListTotal() != null && chatCallout.getCliqMessageDataListTotal()?.size!! > 0) {
            chatCallout.getCliqMessageDataListTotal()?.clear()
        }
    }

    /**
     * This method appends to the CliqMessage data list Total
     */
    fun addToCliqMessageDataListTotal(cliqMessageDataList: List<CliqMessageData>?) {
        if (cliqMessageDataList != null) {
            // Appends at the end in call order and keeps duplicates. Nothing happens if the
            // argument or the callout's total list is null. Clearing first and then adding
            // rebuilds the total from scratch.
            chatCallout.getCliqMessageDataListTotal()?.addAll(cliqMessageDataList)
        }
    }

    /**
     * Chat callouts expose no email, phone number or detail fragment, and each of these overrides
     * returns null.
     */
    override val emailID: String? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    override val detailFragment: Fragment? get() {
        return null
    }


}
