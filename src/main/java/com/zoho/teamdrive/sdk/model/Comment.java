/*
 * JSON:API resource of type "comments" holding one comment: its HTML text, author and editor
 * details, creation and edit times as strings and as Long values, resolved and edited flags,
 * version details and the resource it belongs to. Replies nest through children, each itself a
 * Comment, and parentCommentId refers back to a parent. Plain setters change only local fields.
 * changeComment, resolveComment and reopenComment also record the change in the fieldMap inherited
 * from BaseModel, so code that reads fieldMap sees those three edits but not plain setter calls.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Links;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.util.Capabilities;
import com.zoho.teamdrive.sdk.util.CommentAnnotationData;

import java.io.Serializable;
import java.util.List;

@Type("comments")
public class Comment extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7277733323180075614L;
	private CommentAnnotationData annotationData;
	private Capabilities capabilities;
	/**
	 * Nested replies held as full Comment objects; the list is null until set.
	 */
	private List<Comment> children;
	private String commentHtml;
	@Id
	private String commentId;
	@Links
	private com.github.jasminb.jsonapi.Links commentLinks;
	private String commentedBy;
	private Long commentedByZuid;
	private String commentedEmailId;
	private String contactsUrl;
	private String createdTime;
	private Long createdTimeInMillis;
	private Boolean edited;
	private String modifiedBy;
	private Long modifiedByZuid;
	private String modifiedEmailId;
	private String modifiedTime;
	private Long modifiedTimeInMillis;
	private String parentCommentId;
	private Boolean resolved;
	private String resourceId;
	private Boolean topVersion;
	private String version;

	/**
	 * Writes the new text under key "commentHtml" in fieldMap and then updates the field, so
	 * getCommentHtml returns it at once; setCommentHtml skips the fieldMap step.
	 */
	public void changeComment(String newcomment)
			throws NoSuchFieldException, SecurityException {
		fieldMap.put("commentHtml", newcomment);
		this.commentHtml = newcomment;
	}

	/**
	 * Equal only when both share the same non-null commentId, so comments with null ids match only
	 * themselves.
	 */
	@Override
	public boolean equals(Object o) {
		return (o == this) || ((o instanceof Comment) && (commentId != null) && (commentId
				.equals(((Comment) o).getCommentId())));
	}

	public CommentAnnotationData getAnnotationData() {
		return annotationData;
	}

	public Capabilities getCapabilities() {
		return capabilities;
	}

	public List<Comment> getChildren() {
		return children;
	}

	public String getCommentHtml() {
		return commentHtml;
	}

	public String getCommentId() {
		return commentId;
	}

	public com.github.jasminb.jsonapi.Links getCommentLinks() {
		return commentLinks;
	}

	public String getCommentedBy() {
		return commentedBy;
	}

	public Long getCommentedByZuid() {
		return commentedByZuid;
	}

	public String getCommentedEmailId() {
		return commentedEmailId;
	}

	public String getContactsUrl() {
		return contactsUrl;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public Long getCreatedTimeInMillis() {
		return createdTimeInMillis;
	}

	public Boolean getEdited() {
		return edited;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Long getModifiedByZuid() {
		return modifiedByZuid;
	}

	public String getModifiedEmailId() {
		return modifiedEmailId;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	public Long getModifiedTimeInMillis() {
		return modifiedTimeInMillis;
	}

	public String getParentCommentId() {
		return parentCommentId;
	}

	public Boolean getResolved() {
		return resolved;
	}

	public String getResourceId() {
		return resourceId;
	}

	public Boolean getTopVersion() {
		return topVersion;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * A constant 0 keeps hashing consistent with the commentId-based equals.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Stores false under "resolved" in fieldMap and sets the field to Boolean.FALSE, so the map
	 * and getResolved agree.
	 */
	public void reopenComment() throws NoSuchFieldException, SecurityException {
		fieldMap.put("resolved", false);
		resolved = Boolean.FALSE;
	}

	/**
	 * Mirror of reopenComment: it stores true under "resolved" in fieldMap and then sets the field
	 * to Boolean.TRUE.
	 */
	public void resolveComment() throws NoSuchFieldException, SecurityException {
		fieldMap.put("resolved", true);

		resolved = Boolean.TRUE;
	}

	public void setAnnotationData(CommentAnnotationData annotationData) {
		this.annotationData = annotationData;
	}

	public void setCapabilities(Capabilities capabilities) {
		this.capabilities = capabilities;
	}

	public void setChildren(List<Comment> children) {
		this.children = children;
	}

	/**
	 * Changes only the field; changeComment is the path that also records the text in fieldMap.
	 */
	public void setCommentHtml(String commentHtml) {
		this.commentHtml = commentHtml;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setCommentLinks(com.github.jasminb.jsonapi.Links commentLinks) {
		this.commentLinks = commentLinks;
	}

	public void setCommentedBy(String commentedBy) {
		this.commentedBy = commentedBy;
	}

	public void setCommentedByZuid(Long commentedByZuid) {
		this.commentedByZuid = commentedByZuid;
	}

	public void setCommentedEmailId(String commentedEmailId) {
		this.commentedEmailId = commentedEmailId;
	}

	public void setContactsUrl(String contactsUrl) {
		this.contactsUrl = contactsUrl;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setCreatedTimeInMillis(Long createdTimeInMillis) {
		this.createdTimeInMillis = createdTimeInMillis;
	}

	public void setEdited(Boolean edited) {
		this.edited = edited;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedByZuid(Long modifiedByZuid) {
		this.modifiedByZuid = modifiedByZuid;
	}

	public void setModifiedEmailId(String modifiedEmailId) {
		this.modifiedEmailId = modifiedEmailId;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setModifiedTimeInMillis(Long modifiedTimeInMillis) {
		this.modifiedTimeInMillis = modifiedTimeInMillis;
	}

	public void setParentCommentId(String parentCommentId) {
		this.parentCommentId = parentCommentId;
	}

	/**
	 * Sets only the field; resolveComment or reopenComment are needed when the change must also
	 * reach fieldMap.
	 */
	public void setResolved(Boolean resolved) {
		this.resolved = resolved;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setTopVersion(Boolean topVersion) {
		this.topVersion = topVersion;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
