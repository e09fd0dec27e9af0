/*
 * Mutable, serializable holder for chat details (owner ID, participant count, title) that
 * CliqResult carries. Every field starts at its Java default, 0 or null, until its setter runs.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;

public class SpecificChatMetaData implements Serializable {
	private long ownerId;
	private int participantCount;
	private String title;


	public long getOwnerId() {
		return ownerId;
	}

	public int getParticipantCount() {
		return participantCount;
	}

	public String getTitle() {
		return title;
	}

	public void setOwnerId(long ownerId) {
		this.ownerId = ownerId;
	}

	public void setParticipantCount(int participantCount) {
		this.participantCount = participantCount;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
