/*
 * Chat search result whose module type is fixed to "cliq". It stores the matched message, its
 * sender and time, channel and chat type codes, and an optional SpecificChatMetaData object with
 * the chat's details. Fields start at Java defaults (0 or null) and are set one by one after
 * construction, so chatMetaData stays null unless setChatMetaData is called.
 */
package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;

public class CliqResult extends AbstractSearchResult {


	private int channelType;
	/**
	 * Held by reference: the setter stores the given object itself, so later changes to that
	 * object show through getChatMetaData.
	 */
	private SpecificChatMetaData chatMetaData;
	private int chatType;
	private String message;
	private long msgTime;
	private String senderName;
	private String fComment;
	private String fName;


	public CliqResult(String portalID, int positionIndex, String displayTitle) {
		super("cliq", portalID, positionIndex, displayTitle);
	}

	public void setMsgTime( long msgTime ) {
		this.msgTime = msgTime;
	}

	public void setSenderName( String senderName ) {
		this.senderName = senderName;
	}

	public void setFComment(String fComment) {
		this.fComment = fComment;
	}

	public void setFName(String fName) {
		this.fName = fName;
	}


	public int getChannelType() {
		return channelType;
	}

	public SpecificChatMetaData getChatMetaData() {
		return chatMetaData;
	}

	public int getChatType() {
		return chatType;
	}

	public String getMessage() {
		return message;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public String getSenderName()
	{
		return senderName;
	}

	public String getFComment()
	{
		return fComment;
	}

	public String getFName()
	{
		return fName;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setChatMetaData(SpecificChatMetaData chatMetaData) {
		this.chatMetaData = chatMetaData;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
