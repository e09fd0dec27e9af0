/*
 * Adds a message type to the visibility, title and content kept by HelpMessage, and includes that
 * type in equals and hashCode. Both read the type through getMsgType rather than the field.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ErrorCode.MsgType;

public class ErrorMessage extends HelpMessage {

    private ErrorCode.MsgType msgType = MsgType.ERROR;

    public ErrorMessage(MsgType msgType, boolean visible, String title, String content) {
        super(visible, title, content);
        this.msgType = msgType;
    }

    public ErrorMessage clone() {
        return (ErrorMessage) super.clone();
    }
 
    /**
     * A null type is replaced on first read by STOP and stored, so equals and hashCode never
     * compare or hash a null type.
     */
    public MsgType getMsgType() {
    	if(msgType==null){
    		msgType=MsgType.STOP;
    	}
        return msgType;
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || !(object instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage help = (ErrorMessage) object;
        return super.equals(help) && this.getMsgType() == help.getMsgType();
    }

    public int hashCode() {
        return (111 + super.hashCode()) * 37 + getMsgType().hashCode();
    }
}
