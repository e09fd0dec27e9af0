package com.zoho.search.android.client.model.callout;

/**Comment of post and answer*/
public class ConnectComment {

	/**
	 * Numeric account ID of the author. It is 0 until setAuthorZUID runs.
	 */
	private long authorZUID;
	
	/**
	 * 0 until setCommentID runs.
	 */
	private long commentID;
	
	/**
	 * All three are stored exactly as given. displayTime is display text and is not parsed here.
	 */
	private String authorDisplayName,commentText,displayTime;
	/** Gets authorDisplayName
	 * @return authorDisplayName
	 */
	public String getAuthorDisplayName() {
		return authorDisplayName;
	}
	/** Gets authorZUID
	 * @return authorZUID
	 */
	public long getAuthorZUID() {
		return authorZUID;
	}
	/** Gets commentText
	 * @return commentText
	 */
	public String getCommentText() {
		return commentText;
	}
	/** Gets displayTime
	 * @return displayTime
	 */
	public String getDisplayTime() {
		return displayTime;
	}
	/** Sets the value of authorDisplayName
	 * @param authorDisplayName the authorDisplayName to set
	 */
	public void setAuthorDisplayName(String authorDisplayName) {
		this.authorDisplayName = authorDisplayName;
	}
	/** Sets the value of authorZUID
	 * @param authorZUID the authorZUID to set
	 */
	public void setAuthorZUID(long authorZUID) {
		this.authorZUID = authorZUID;
	}
	/** Sets the value of commentID
	 * @param commentID the commentID to set
	 */
	public void setCommentID(long commentID) {
		this.commentID = commentID;
	}
	/** Sets the value of commentText
	 * @param commentText the commentText to set
	 */
	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
	/** Sets the value of displayTime
	 * @param displayTime the displayTime to set
	 */
	public void setDisplayTime(String displayTime) {
		this.displayTime = displayTime;
	}
	
}
