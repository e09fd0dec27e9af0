package com.zoho.search.android.client.model.callout;

import android.content.Context;
import android.content.res.Resources;

import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.SearchClientResources;
import com.zoho.search.android.client.SearchClientSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper model to hold the data from the CLIQ callout
 * This class is used to store the parsed CLIQ chat data
 * and it is used to generate the CLIQ chat preview.
 **/
public class CliqMessageData {

    /**
     * Attachment fields are filled only when setMessage receives a JSONObject. After a String
     * message they keep whatever they held before.
     */
    private String attachmentName;
    private String attachmentSize;
    private String attachmentUrl;
    /**
     * Built by buildPreviewUrl. It stays null until an attachment with a non-empty url is set.
     */
    private String previewUrl;

    private String time;
    private String mode;
    /**
     * Type taken from the message body and the meta, and returned by getType. It is kept apart
     * from mType.
     */
    private ChatCallout.MSGTYPE type;

    private String sender;
    private String senderName;

    private String mtype;
    private String msgID;
    private boolean isSent=false;
    /**
     * Type taken only from the numeric code in setMessageTypeFromCode, and returned by getMsgType.
     * It stays null for every code except 63 and 64.
     */
    private ChatCallout.MSGTYPE mType;

    private int threadCount;
    private String threadID;

    private String mId;
    private String customSenderName;
    private String customImageURL;
    private boolean isCustomSender=false;

    private JSONObject meta;
    /**
     * Holds a String or a JSONObject, whichever setMessage accepted. A value of any other type
     * leaves it unchanged.
     */
    private Object message;

    /**  
     * Setter for the senderName parameter
     * @param senderName Contains the name of the sender of the message 
     */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public void setThreadID(String threadID) {
        this.threadID = threadID;
    }


    /**  
     * Setter for the time parameter
     * @param time Contains the time of the message.
     */
    public void setTime(String time) {
        this.time = time;
    }
    
    /**  
     * This parses and retrieves the file extension from the attachment's name
     * @return The extension of the attachment's name
     */
    public String getAttachmentExtension() {
        // Returns the text after the last dot, so "q3.report.pdf" gives "pdf". A name without a
        // dot gives an empty string. A JSONObject message must have been set first, since only
        // that fills attachmentName.
        if(attachmentName.contains(".")) {
            String[] arr = attachmentName.split("\\.");
            return arr[arr.length - 1];
        }
        else {
            return "";
        }
    }
    
    /**  
     * Getter for the attachmentName parameter
     * @return Name of the attachment
     */
    public String getAttachmentName() {
        return attachmentName;
    }
    
    /**  
     * Getter for the attachmentSize parameter
     * @return Size of the attachment
     */
    public String getAttachmentSize() {
        return attachmentSize;
    }

    public String getCustomImageURL() {
        return customImageURL;
    }

    public String getCustomSenderName() {
        return customSenderName;
    }

    //It can be a String or a JSONObject. It needs to be checked during parsing
    /**  
     * Getter for the message parameter
     * @return If the type is a message, it returns the actual message body associated with it.
     * If the type is a file attachment, then the file information
    */
    public Object getMessage() {
        return message;
    }

    public ChatCallout.MSGTYPE getMsgType() {
        return mType;
    }
    
    /**  
     * Getter for the meta parameter
     * @return The metadata associated with the chat message, if there is any
     */
    public JSONObject getMeta() {
        return meta;
    }

    /**
     * Getter for the msgID parameter
     * @return Message ID
     */
    public String getMsgID() {
        return msgID;
    }

    /**  
     * Getter for the previewUrl parameter
     * @return Preview URL of the attachment, if there is any
     */
    public String getPreviewUrl() {
        return previewUrl;
    }
    
    /**  
     * Getter for the sender parameter
     * @return Sender of the message
     */
    public String getSender() {
        return sender;
    }

    /**  
     * Getter for the senderName parameter
     * @return Name of the sender
     */
    public String getSenderName() {
        return senderName;
    }

    public int getThreadCount() {
        return threadCount;
    }

    
    public String getThreadID() {
        return threadID;
    }

    /**  
     * Getter for the time parameter
     * @return Time of the message as a string
     */
    public String getTime() {
        return time;
    }
    
    /**  
     * Getter for the type parameter
     * @return Type of the message as an object of type MSGTYPE
     */
    public ChatCallout.MSGTYPE getType() {
        return type;
    }

    public boolean isCustomSender() {
        return isCustomSender;
    }

    /**  
     * Setter for the mId parameter
     * @param mId Contains the message ID
     */
    public void setMId(String mId) {
        this.mId = mId;
    }

    /**
     * Stores the message; a JSONObject is treated as an attachment, a String as plain text
     */
    public void setMessage(Object message) {
        // Type detection runs first. If it throws, the exception is reported and the message and
        // attachment fields keep their old values.
        if(message instanceof JSONObject) {
            try{
                this.type = ChatCallout.detectMessageType((JSONObject) message);
                this.message = (JSONObject) message;
                // optString yields an empty string for a missing key, so these three fields are
                // never null after this branch.
                this.attachmentName = ((JSONObject) message).optString("fName");
                this.attachmentSize = ((JSONObject) message).optString("size");
                this.attachmentUrl = ((JSONObject) message).optString("url");
                // Only a non-empty url gets a preview link. Otherwise previewUrl keeps its
                // previous value.
                if(!this.attachmentUrl.isEmpty()) {
                    buildPreviewUrl();
                }
            }
            catch (RuntimeException e){
                NonFatalExceptionReporter.reportNonFatal(e);
            }
        }
        else if(message instanceof String) {
            this.message = (String) message;
            this.type = ChatCallout.MSGTYPE.MESSAGE;
        }
    }

    /**
     * Maps the numeric message type code to DELETED (63) or EDITINFO (64)
     */
    public void setMessageTypeFromCode(String mtype){
        // Null or empty codes are ignored. Any other code must be an integer string, because
        // Integer.parseInt throws NumberFormatException otherwise. Codes other than 63 and 64
        // leave mType as it was.
        if(mtype != null && !mtype.isEmpty()){
            if(Integer.parseInt(mtype) == 63){
                this.mType = ChatCallout.MSGTYPE.DELETED;
            }
            else if(Integer.parseInt(mtype) == 64){
                this.mType = ChatCallout.MSGTYPE.EDITINFO;
            }
        }
    }

    /**
     * Marks the entry as a "view more" item when the view type is "more" and the time is "-1"
     */
    public void applyViewMoreType(String viewType, String time) {
        // Both arguments must be non-null. The type changes only when both match exactly, as in
        // ("more", "-1").
        if(viewType.equals("more") && time.equals("-1")){
            this.type = ChatCallout.MSGTYPE.VIEWMORE;
        }
    }

    /**
     * Stores the metadata and derives the message type and custom sender details from it
     */
    public void setMeta(JSONObject meta) throws JSONException {
        // setMessage always assigns type, but this method assigns it only on a match. Calling
        // setMessage after setMeta therefore replaces EVENTS.
        this.meta = meta;

        // A null meta is stored but changes no type or sender field.
        if(meta != null){
            // native_widget must be a JSON object here, since getJSONObject throws JSONException
            // otherwise. That is why this method declares it.
            if(meta.has("native_widget") && meta.has("native_widget") && meta.getJSONObject("native_widget").has("type") && meta.optJSONObject("native_widget").optString("type").equals("events")
                    && (!meta.has("data") || !(meta.optJSONObject("data").opt("operation") instanceof String))){
                this.type = ChatCallout.MSGTYPE.EVENTS;
            }
            else if(meta.has("usermessagedetails")){
                    // The sender is flagged as custom even when usermessagedetails is not an
                    // object or lacks the name and image keys.
                    this.isCustomSender=true;
                    JSONObject object = meta.optJSONObject("usermessagedetails");
                    if(object != null){
                        if(object.has("custom_sender_name")){
                            this.customSenderName = object.optString("custom_sender_name");
                        }
                        if(object.has("custom_sender_imageurl")){
                            this.customImageURL = object.optString("custom_sender_imageurl");
                        }
                    }
                    this.type = ChatCallout.MSGTYPE.EVENTS;
                }
            else if(meta.has("formattedmsg")) {
                this.type = ChatCallout.MSGTYPE.EVENTS;
            }

            // This check sits outside the chain above, so customemoji forces EVENTS whichever
            // branch matched.
            if(meta.has("customemoji")){
                this.type = ChatCallout.MSGTYPE.EVENTS;
            }

        }
    }

    /**  
     * Setter for the mode parameter
     * @param mode Contains the mode of the chat
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Setter for the msgId parameter
     * @param msgID Contains the ID of the message
     */
    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    /**  
     * Generates a preview URL for the attachments
     */
    public void buildPreviewUrl() {
        // Needs the SDK context to be available. With transformed base URL B and attachment url
        // "abc", the result is B + "/api/v2/files/abc".
        Context context=SearchClientSDK.getContext();
        Resources res = context.getResources();
        previewUrl = res.getString(SearchClientResources.searchclientsdk_cliq_server_url);
        previewUrl = SearchClientSDK.getTransformedURL(previewUrl);
        previewUrl += "/api/v2/files/" + this.attachmentUrl;
    }
    
    /**  
     * Setter for the sender parameter
     * @param sender - Sender of the message.
     */
    public void setSender(String sender) {
        this.sender = sender;
    }


}
