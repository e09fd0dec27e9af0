/*
 * Models a shared-link resource that is exchanged as JSON:API data of type "links". The converter
 * fills the annotated fields, and the plain setters, from responses. The change-style methods edit
 * a value in two steps: they put it under its field name in the fieldMap inherited from BaseModel,
 * then assign the field through its setter. The password and register relationships are never
 * resolved or serialised. Only their relationship links are kept. Every field starts out null
 * until it is set.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.RelType;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.RelationshipLinks;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.util.DownloadLink;
import com.zoho.teamdrive.sdk.util.EmbedMode;
import com.zoho.teamdrive.sdk.util.Field;
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The converter maps JSON:API resources whose type is "links" onto this class, and writes this
 * type back out.
 */
@Type(value = "links")
public class Link extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The JSON:API id of the resource, which getLinkId and setLinkId also expose.
	 */
	@Id
	public String linkId;
	public String linkName;
	public String resourceId;
	public String passwordText;
	public String expirationDate;

	public Boolean allowDownload;
	private String downloadUrl;
	/**
	 * With resolve false, the converter does not fetch the related password resource. With
	 * serialise false, it leaves the relationship out of outgoing documents. SELF names the
	 * relationship link that resolving would use.
	 */
	@Relationship(value = "password", resolve = false, 
			serialise = false, relType = RelType.SELF)
	private Password password;
	/**
	 * Holds the password relationship's own links, so they stay reachable even though the
	 * relationship itself is not resolved.
	 */
	@RelationshipLinks("password")
	private Links passwordLinks;
	private String createdBy;
	private String createdTime;
	private String createdTimeI18;
	private Long createdTimeInMillis;
	/**
	 * Like password, this list relationship is neither fetched nor sent. Only its links are kept,
	 * in registerLinks.
	 */
	@Relationship(value = "register", resolve = false, 
			serialise = false, relType = RelType.SELF)
	private List<Register> register;
	@RelationshipLinks("register")
	private Links registerLinks;
	private String fileName;
	private String linkType;
	private Integer status;
	
	private String link;
	private String modifiedTime;
	private String modifiedTimeI18;
	private Long modifiedTimeInMillis;
	private Long expirationDateInMillis;
	private Boolean isPasswordProtected;
	private String notes;
	public Boolean requestUserData;
	private Integer resourceStatus;
	private Boolean canDisplayProfile;
	private String resourceExtension;
	private Integer roleId;
	private Boolean useShortenLink;
	private ViewPreferenceInfo view;
	private String serviceName;
	/**
	 * Receives the links object of the resource itself, as opposed to the links of one
	 * relationship.
	 */
	@com.github.jasminb.jsonapi.annotations.Links
	private Links selfLinks;
	/**
	 * Stays null until setInputFields runs, which stores an empty list instead of a null argument.
	 */
	private List<Field> inputFields = null;
	private EmbedMode embedLinkMode = null;
	private DownloadLink downloadLink = null;
	
	
	/**
	 * BaseModel's constructor is declared to throw, so every caller that creates a Link must
	 * handle Exception.
	 */
	public Link() throws Exception {
		super();
		
	}
	
	/**
	 * Follows the same pattern as the other change-style methods: the map entry is written under
	 * the exact field name first, then the field is assigned, so both hold the same value
	 * afterwards.
	 */
	public void allowDownload(Boolean allowDownload) throws NoSuchFieldException, SecurityException {
		fieldMap.put("allowDownload", allowDownload);
		this.setAllowDownload(allowDownload);
	}
	
	/**
	 * The date string is stored as given. expirationDateInMillis is not touched, so it keeps
	 * whatever value it had before.
	 */
	public void changeExpirationDate(String expirationDate) throws NoSuchFieldException, SecurityException {
		fieldMap.put("expirationDate", expirationDate);
		this.setExpirationDate(expirationDate);
	}
	
	/**
	 * For a null argument, fieldMap receives null while the field gets the empty list that
	 * setInputFields substitutes, so the two no longer match.
	 */
	public void changeInputFields(List<Field> inputFields) throws NoSuchFieldException, SecurityException {
		fieldMap.put("inputFields", inputFields);
		this.setInputFields(inputFields);
	}
	
	public void changeLinkName(String linkName) throws NoSuchFieldException, SecurityException {
		fieldMap.put("linkName", linkName);
		this.setLinkName(linkName);
	}
	
	/**
	 * Only the status field and its map entry change. resourceStatus is a separate value.
	 */
	public void changeLinkStatus(Integer status) throws NoSuchFieldException, SecurityException {
		fieldMap.put("status", status);
		this.setStatus(status);
	}
	
	/**
	 * Records the new password text in fieldMap and in passwordText. isPasswordProtected is not
	 * changed here and needs its own call.
	 */
	public void changePassword(String passwordText) throws NoSuchFieldException, SecurityException {
		fieldMap.put("passwordText", passwordText);
		this.setPasswordText(passwordText);
	}
	
	public void changeRoleId(Integer roleId) throws NoSuchFieldException, SecurityException {
		fieldMap.put("roleId", roleId);
		this.setRoleId(roleId);
	}
	
	public Boolean getAllowDownload() {
		return allowDownload;
	}
	
	public Boolean getCanDisplayProfile() {
		return canDisplayProfile;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreatedTime() {
		return createdTime;
	}
	
	public String getCreatedTimeI18() {
		return createdTimeI18;
	}
	
	public Long getCreatedTimeInMillis() {
		return createdTimeInMillis;
	}
	
	public DownloadLink getDownloadLink() {
		return downloadLink;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
	
	public EmbedMode getEmbedLinkMode() {
		return embedLinkMode;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public Long getExpirationDateInMillis() {
		return expirationDateInMillis;
	}

	public String getFileName() {
		return fileName;
	}
	
	public List<Field> getInputFields() {
		return inputFields;
	}
	
	public Boolean getIsPasswordProtected() {
		return isPasswordProtected;
	}

	public String getLink() {
		return link;
	}

	public String getLinkId() {
		return linkId;
	}
	
	public String getLinkName() {
		return linkName;
	}

	public String getLinkType() {
		return linkType;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}
	
	public String getModifiedTimeI18() {
		return modifiedTimeI18;
	}

	public Long getModifiedTimeInMillis() {
		return modifiedTimeInMillis;
	}
	
	public String getNotes() {
		return notes;
	}

	public String getPasswordText() {
		return passwordText;
	}

	public Links getRegisterLinks() {
		return registerLinks;
	}

	public Boolean getRequestUserData() {
		return requestUserData;
	}

	public String getResourceExtension() {
		return resourceExtension;
	}

	public String getResourceId() {
		return resourceId;
	}
	
	public Integer getResourceStatus() {
		return resourceStatus;
	}
		
	public Integer getRoleId() {
		return roleId;
	}

	public Links getSelfLinks() {
		return selfLinks;
	}
	
	public String getServiceName() {
		return serviceName;
	}

	public Integer getStatus() {
		return status;
	}
	
	public Boolean getUseShortenLink() {
		return useShortenLink;
	}
	
	public ViewPreferenceInfo getView() {
		return view;
	}

	/**
	 * Unlike its getter, this method writes the flag both into fieldMap and into the field.
	 */
	public void isPasswordProtected(Boolean isPasswordProtected) throws NoSuchFieldException, SecurityException {
		fieldMap.put("isPasswordProtected", isPasswordProtected);
		this.setIsPasswordProtected(isPasswordProtected);
	}
	
	public void registerUserData() throws NoSuchFieldException, SecurityException {
	}
	
	/**
	 * Records the flag in fieldMap under "requestUserData" and also assigns it through the setter.
	 */
	public void requestUserData(Boolean requestUserData) throws NoSuchFieldException, SecurityException {
		fieldMap.put("requestUserData", requestUserData);
		this.setRequestUserData(requestUserData);
	}
	
	public void setAllowDownload(Boolean allowDownload) {
		this.allowDownload = allowDownload;
	}
	
	public void setCanDisplayProfile(Boolean canDisplayProfile) {
		this.canDisplayProfile = canDisplayProfile;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	
	public void setCreatedTimeI18(String createdTimeI18) {
		this.createdTimeI18 = createdTimeI18;
	}

	public void setCreatedTimeInMillis(Long createdTimeInMillis) {
		this.createdTimeInMillis = createdTimeInMillis;
	}
	
	public void setDownloadLink(DownloadLink downloadLink) {
		this.downloadLink = downloadLink;
	}
	
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	
	public void setEmbedLinkMode(EmbedMode embedLinkMode) {
		this.embedLinkMode = embedLinkMode;
	}
	
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
	
	public void setExpirationDateInMillis(Long expirationDateInMillis) {
		this.expirationDateInMillis = expirationDateInMillis;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	/**
	 * Replacing null with a new empty list means that, once this setter runs, getInputFields
	 * returns an empty list rather than null. For example, setInputFields(null) followed by
	 * getInputFields() yields a list of size 0.
	 */
	public void setInputFields(List<Field> inputFields) {
		if(inputFields == null) {
			inputFields = new ArrayList<>();
		}
		this.inputFields = inputFields;
	}

	public void setIsPasswordProtected(Boolean isPasswordProtected) {
		this.isPasswordProtected = isPasswordProtected;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	
	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
	
	public void setModifiedTimeI18(String modifiedTimeI18) {
		this.modifiedTimeI18 = modifiedTimeI18;
	}

	public void setModifiedTimeInMillis(Long modifiedTimeInMillis) {
		this.modifiedTimeInMillis = modifiedTimeInMillis;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setPasswordText(String passwordText) {
		this.passwordText = passwordText;
	}

	public void setRegisterLinks(Links registerLinks) {
		this.registerLinks = registerLinks;
	}

	public void setRequestUserData(Boolean requestUserData) {
		this.requestUserData = requestUserData;
	}

	public void setResourceExtension(String resourceExtension) {
		this.resourceExtension = resourceExtension;
	}
	
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	
	public void setResourceStatus(Integer resourceStatus) {
		this.resourceStatus = resourceStatus;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	
	public void setSelfLinks(Links selfLinks) {
		this.selfLinks = selfLinks;
	}
	
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public void setUseShortenLink(Boolean useShortenLink) {
		this.useShortenLink = useShortenLink;
	}
	
	public void setView(ViewPreferenceInfo view) {
		this.view = view;
	}
}
