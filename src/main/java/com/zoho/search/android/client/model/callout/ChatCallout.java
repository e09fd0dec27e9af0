/*
 * Callout result for a chat: sender, message text, chat and channel types, a time value, chat
 * metadata and lists of CliqMessageData. A static helper sorts a raw JSON message into a MSGTYPE
 * by checking which keys it has. setCliqMessageDataList also resets the companion total list, so
 * that setter decides when the total list exists.
 */
package com.zoho.search.android.client.model.callout;

import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatCallout extends AbstractCalloutResult {
    private  String fComment;
    private  String fName;

    private  int chatType;
    private  int channelType;
    private  long time;
    private  List<CliqMessageData> cliqMessageDataList;
    private  List<CliqMessageData> cliqMessageDataListTotal;
    private  String message;
    private  String senderName;
    private SpecificChatMetaData specificChatMetaData;

    /**
     * Checks keys in a fixed order and returns the first match. content comes first, split into
     * image, video and audio by prefix, with any other content counted as other; then lat, extras,
     * allday and mode follow. An object with none of these keys is MESSAGE. content, when present,
     * must be a string, since it is cast without a check and any other type throws
     * ClassCastException.
     */
    public static MSGTYPE detectMessageType(JSONObject message) {
        MSGTYPE msgType = MSGTYPE.MESSAGE;
        Object content = message.opt("content");
        String mode = message.optString("mode", null);
        message.optString("content");
        Object extraobj = message.opt("extras");
        Object latobj = message.opt("lat");
        Object alldayobj = message.opt("allday");
        JSONObject dimobj = message.optJSONObject("dim");
        // optInt yields 0 for a missing width, so w is non-null whenever a dim object exists, and
        // the image branch needs only dim. For example, {content:"image/png", dim:{}} gives
        // ATTIMAGE, while {content:"image/png"} without dim falls through to ATTOTHER.
        Integer w = dimobj != null ? (Integer) dimobj.optInt("width"):null;
        if (content != null && ((String) content).startsWith("image") && w != null)
        {
            msgType = MSGTYPE.ATTIMAGE;//image
        } else if (content != null && ((String) content).startsWith("video") && dimobj != null)
        {
            msgType = MSGTYPE.ATTVIDEO;//video
        } else if (content != null && ((String) content).startsWith("audio")) {
            msgType = MSGTYPE.ATTAUDIO;//audio
        } else if (content != null) {
            msgType = MSGTYPE.ATTOTHER;//other
        } else if (latobj != null) {
            msgType = MSGTYPE.LOCATION;//Location
        }
        else if (extraobj != null) {
            msgType = MSGTYPE.ATTCONTACT;//Attcontact
        } else if (alldayobj != null) {
            msgType = MSGTYPE.EVENTS;//event
        } else if (mode != null) {
            msgType = MSGTYPE.USERINFO;
        }
        return msgType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCliqMessageDataList(List cliqMessageDataList) {
        this.cliqMessageDataList = cliqMessageDataList;
        // Replaces the total list with a new empty one on every call; before the first call,
        // getCliqMessageDataListTotal returns null.
        this.cliqMessageDataListTotal = new ArrayList<>();
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSpecificChatMetaData(SpecificChatMetaData specificChatMetaData) {
        this.specificChatMetaData = specificChatMetaData;
    }

    public void setFComment(String FComment) {
        this.fComment = FComment;
    }

    public void setFName(String FName) {
        this.fName = FName;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getChatType() {
        return chatType;
    }

    public List getCliqMessageDataList() {
        return cliqMessageDataList;
    }

    public List getCliqMessageDataListTotal() {
        return cliqMessageDataListTotal;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public SpecificChatMetaData getSpecificChatMetaData() {
        return specificChatMetaData;
    }

    public long getTime() {
        return time;
    }

    public String getFComment() {
        return fComment;
    }

    public String getFName() {
        return fName;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * detectMessageType produces only the first nine constants; VISIBLEONLYTOU through VIEWMORE
     * are never returned by it.
     */
    public enum MSGTYPE {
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
}
