/*
 * Adapts a CliqResult for display, reading its chat metadata once at construction for the title,
 * owner ID and participant count. getImageResource picks a drawable from the chat and channel
 * type. getSubTitle builds the second line from the message, file name and comment, participant
 * count and sender. The only action is opening the parent app, whose URI is the fixed Cliq URI
 * with nothing taken from the result.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CliqResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatResultViewModel extends ResultViewModel {

    private CliqResult chatResult;
    /**
     * May be null; then the title is "", the image zuid null and the participant count 0.
     */
    private SpecificChatMetaData specificChatMetaData;
    public ChatResultViewModel(AbstractSearchResult dataClass1) {
        super(dataClass1);
        this.chatResult = (CliqResult) dataClass1;
        specificChatMetaData = chatResult.getChatMetaData();
    }

    @Override
    public List getActionList() {

        List actions = new ArrayList<> ();
        if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp()) {
            actions.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        return actions;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(IntentBuilderParams.Cliq.URI);
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    /**
     * Type 9 gives the bot drawable, type 8 a channel drawable for channel types 1 to 4, and type
     * 1 the group drawable only above two participants. Every other case, such as type 1 with two
     * participants, returns -1.
     */
    public int getImageResource() {
        int chatType = chatResult.getChatType();
        if(chatType == 9){
            return R.drawable.searchsdk_bot;
        }else if(chatType == 8){
            int channelType = chatResult.getChannelType();
            if(channelType == 1) return R.drawable.searchsdk_org_channel;
            else if(channelType == 2) return R.drawable.searchsdk_team_channel;
            else if(channelType == 3) return R.drawable.searchsdk_personal_channel;
            else if(channelType == 4) return R.drawable.searchsdk_external_channel;
        }else if(chatType == 1){
            if(getParticipantCount() > 2) return R.drawable.searchsdk_cliq_group_chat;
        }
        return -1;
    }

    public String getTime() {
        return DateUtils.getFormattedDate(chatResult.getMsgTime());
    }
    @Override
    public String getTitle() {
        if (specificChatMetaData != null) {
            return specificChatMetaData.getTitle();
        }
        return "";
    }

    public String getImageZuid() {
        if(specificChatMetaData != null){
            return String.valueOf(specificChatMetaData.getOwnerId());
        }
        return null;
    }
    public String getMessage() {
        return chatResult.getMessage();
    }

    public String getSenderName() {
        return chatResult.getSenderName();
    }

    public long getMessageTimeinMillSec() {
        return chatResult.getMsgTime();
    }

    public String getfName() {
        return chatResult.getFName();
    }

    public String getfComment() {
        return chatResult.getFComment();
    }

    /**
     * True only when both the message and the file name are empty.
     */
    public boolean isTitleMatch() {
        return (!isNotEmpty(chatResult.getMessage()) && !isNotEmpty(chatResult.getFName()));

    }

    public int getChatType() {
        return chatResult.getChatType();
    }

    public int getParticipantCount(){
        if (specificChatMetaData != null) {
            return specificChatMetaData.getParticipantCount();
        }
        return 0;
    }

    /**
     * Order matters: the fallback text is chosen first, the sender prefix is added next, and the
     * direct-chat text is used only if the result is still empty with two or fewer participants.
     * With no message, file "a.pdf", comment "see" and sender "S", the result is "S : a.pdf. see".
     * A sender with nothing else gives "S : ", so the direct-chat text is not used.
     */
    public String getSubTitle(){
        String subtitle = chatResult.getMessage();
        String sender = chatResult.getSenderName();
        if(!isNotEmpty(subtitle)){
            if(isNotEmpty(getfName())){
                if(isNotEmpty(getfComment()))
                    subtitle = getfName() + ". "+getfComment();
                else
                    subtitle = getfName();
            }else if(getParticipantCount() > 2){
                subtitle = getParticipantCount() + " " + ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_chat_group_chat_subtitle_suffix);
            }else{
                subtitle = "";
            }
        }
        if (isNotEmpty(sender))
            subtitle = sender + " : " + subtitle;

        if(subtitle.isEmpty() && getParticipantCount() <= 2){
            subtitle = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_chat_direct_chat_subtitle);
        }
        return subtitle;
    }
}
