/*
 * Holds one settings resource, which the jsonapi-converter library maps to the JSON:API type
 * "settings", with nested static classes grouping the related sub-settings. Each change method
 * writes the new value into the fieldMap inherited from BaseModel under a fixed attribute key and
 * then updates the matching field. The set methods update only the field, so in this class
 * fieldMap receives only values passed through the change methods. Identity comes from settingId:
 * equals compares ids, and hashCode is constant so that it stays consistent with equals.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Links;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

/**
 * The converter uses this type name to match the resource type when reading or writing, so
 * changing the string changes which resources bind to this class.
 */
@Type("settings")
public class Settings extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1570071809672976511L;
	/**
	 * The converter fills this field with the resource's links object, which is separate from the
	 * setting attributes below.
	 */
	@Links
	private com.github.jasminb.jsonapi.Links selfLinks;
	private CollectionSettings collectionSettings;
	private EmailIn emailIn;
	private ExternalShare teamExternalShare;
	/**
	 * The converter reads the resource id into this field, and equals depends on it, so two
	 * instances that share an id compare equal even if their other fields differ.
	 */
	@Id
	private String settingId;
	private String signatureMessage;
	/**
	 * The setting is held as an Integer, not a Boolean, and both changeAllowCreateWs and
	 * setAllowCreateWs store the value as given without checking its range.
	 */
	private Integer allowCreateWs;
	private Boolean allowWsToChangeConversion;
	private Boolean isSyncEnabled;
	private Boolean isExternalShareEnabled;
	/**
	 * This field and the millisecond field below are stored separately, and nothing in this class
	 * keeps them in step.
	 */
	private String externalShareExpiryTime;
	private Long externalShareExpiryTimeInMillisecond;
	private Boolean isMobileEnabled;
	private Boolean isDocumentConversion;
	private Boolean canViewerDownload;
	private Boolean allowEmbedDownload;
	private Boolean receiveExternalResource;
	private Boolean createFileAsDraft;
	/**
	 * This field is public, so it can be assigned directly, but that skips fieldMap just as
	 * setAllowExternalSharing does; only changeAllowExternalSharing records the value there.
	 */
	public Boolean allowExternalSharing;
	private Boolean allowExternalSharingForPrivatespace;
	private Boolean allowCreatePrivateTeamFolder;
	private PasswordPropeties passwordPolicySettings;
	private Boolean allowMyFolderToChangeConversion;
	private String additionalOcrLanguage;
	private Long deleteToPurgeDays;
	private Long trashToRetentionDays;
	private Boolean enableOrgLogo;
	private Boolean enableMyspaceStorageRestriction;
	private DataTemplateSetting dataTemplateSetting;

	/**
	 * The map key must match the attribute name exactly; for example, changeAllowCreateWs(2) puts
	 * "allowCreateWs" → 2 in fieldMap and sets the field to 2, and a null argument is stored the
	 * same way.
	 */
	public void changeAllowCreateWs(Integer allowCreateWs) {
		this.fieldMap.put("allowCreateWs", allowCreateWs);
		this.allowCreateWs = allowCreateWs;
	}

	public void changeAllowExternalSharing(Boolean allowExternalSharing) {
		this.fieldMap.put("allowExternalSharing", allowExternalSharing);
		this.allowExternalSharing = allowExternalSharing;
	}

	public void changeAllowWsToChangeConversion(Boolean allowWsToChangeConversion) {
		this.fieldMap.put("allowWsToChangeConversion", allowWsToChangeConversion);
		this.allowWsToChangeConversion = allowWsToChangeConversion;
	}

	public void changeCanViewerDownload(Boolean canViewerDownload) {
		this.fieldMap.put("canViewerDownload", canViewerDownload);
		this.canViewerDownload = canViewerDownload;
	}

	public void changeCreateFileAsDraft(Boolean createFileAsDraft) {
		this.fieldMap.put("createFileAsDraft", createFileAsDraft);
		this.createFileAsDraft = createFileAsDraft;
	}

	/**
	 * The map key is "isDocumentConversion", not the method's name, and the field is set through
	 * setIsDocumentConversion rather than assigned directly.
	 */
	public void changeDocumentConversion(Boolean documentConversion) {
		this.fieldMap.put("isDocumentConversion", documentConversion);
		this.setIsDocumentConversion(documentConversion);
	}

	public void changeIsExternalShareEnabled(Boolean isExternalShareEnabled) {
		this.fieldMap.put("isExternalShareEnabled", isExternalShareEnabled);
		this.isExternalShareEnabled = isExternalShareEnabled;
	}

	public void changeIsMobileEnabled(Boolean isMobileEnabled) {
		this.fieldMap.put("isMobileEnabled", isMobileEnabled);
		this.isMobileEnabled = isMobileEnabled;
	}

	public void changeIsSyncEnabled(Boolean isSyncEnabled) {
		this.fieldMap.put("isSyncEnabled", isSyncEnabled);
		this.isSyncEnabled = isSyncEnabled;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Settings)) {
			return false;
		}
		// When settingId is set, only the ids are compared, so two instances with id "a" are
		// equal. When it is null, only the same instance is equal, because an instance with a null
		// id never equals a separate object, even one whose id is also null.
		return this.settingId != null ? this.settingId.equals(((Settings) obj).getSettingId()) : this == obj;
	}

	public String getAdditionalOcrLanguage() {
		return this.additionalOcrLanguage;
	}

	public Boolean getAllowCreatePrivateTeamFolder() {
		return allowCreatePrivateTeamFolder;
	}

	public Integer getAllowCreateWs() {
		return this.allowCreateWs;
	}

	public Boolean getAllowEmbedDownload() {
		return allowEmbedDownload;
	}

	public Boolean getAllowExternalSharing() {
		return allowExternalSharing;
	}

	public Boolean getAllowExternalSharingForPrivatespace() {
		return allowExternalSharingForPrivatespace;
	}

	public Boolean getAllowMyFolderToChangeConversion() {
		return this.allowMyFolderToChangeConversion;
	}

	public Boolean getAllowWsToChangeConversion() {
		return this.allowWsToChangeConversion;
	}

	public Boolean getCanViewerDownload() {
		return canViewerDownload;
	}

	public CollectionSettings getCollectionSettings() {
		return collectionSettings;
	}

	public Boolean getCreateFileAsDraft() {
		return createFileAsDraft;
	}

	public DataTemplateSetting getDataTemplateSetting() {
		return dataTemplateSetting;
	}

	public Long getDeleteToPurgeDays() {
		return deleteToPurgeDays;
	}

	public EmailIn getEmailIn() {
		return this.emailIn;
	}

	public Boolean getEnableMyspaceStorageRestriction() {
		return this.enableMyspaceStorageRestriction;
	}

	public Boolean getEnableOrgLogo() {
		return enableOrgLogo;
	}

	public String getExternalShareExpiryTime() {
		return externalShareExpiryTime;
	}

	public Long getExternalShareExpiryTimeInMillisecond() {
		return externalShareExpiryTimeInMillisecond;
	}

	public Boolean getIsDocumentConversion() {
		return this.isDocumentConversion;
	}

	public Boolean getIsExternalShareEnabled() {
		return isExternalShareEnabled;
	}

	public Boolean getIsMobileEnabled() {
		return isMobileEnabled;
	}

	public Boolean getIsSyncEnabled() {
		return isSyncEnabled;
	}

	public PasswordPropeties getPasswordPolicySettings() {
		return passwordPolicySettings;
	}

	public Boolean getReceiveExternalResource() {
		return receiveExternalResource;
	}

	public com.github.jasminb.jsonapi.Links getSelfLinks() {
		return this.selfLinks;
	}

	public String getSettingId() {
		return this.settingId;
	}

	public String getSignatureMessage() {
		return this.signatureMessage;
	}

	public ExternalShare getTeamExternalShare() {
		return this.teamExternalShare;
	}

	public Long getTrashToRetentionDays() {
		return this.trashToRetentionDays;
	}

	@Override
	public int hashCode() {
		// Every instance returns the same hash, so objects that equals treats as equal always
		// share a hash code, whichever branch equals takes.
		return 0;
	}

	/**
	 * This setter and the others in this group change only the field; to have a value added to
	 * fieldMap, use the matching change method where one exists.
	 */
	public void setAdditionalOcrLanguage(String additionalOcrLanguage) {
		this.additionalOcrLanguage = additionalOcrLanguage;
	}

	public void setAllowCreatePrivateTeamFolder(Boolean allowCreatePrivateTeamFolder) {
		this.allowCreatePrivateTeamFolder = allowCreatePrivateTeamFolder;
	}

	/**
	 * Unlike changeAllowCreateWs, this leaves fieldMap untouched, so the two methods are not
	 * interchangeable.
	 */
	public void setAllowCreateWs(Integer allowCreateWs) {
		this.allowCreateWs = allowCreateWs;
	}

	public void setAllowEmbedDownload(Boolean allowEmbedDownload) {
		this.allowEmbedDownload = allowEmbedDownload;
	}

	public void setAllowExternalSharing(Boolean allowExternalSharing) {
		this.allowExternalSharing = allowExternalSharing;
	}

	public void setAllowExternalSharingForPrivatespace(Boolean allowExternalSharingForPrivatespace) {
		this.allowExternalSharingForPrivatespace = allowExternalSharingForPrivatespace;
	}

	public void setAllowMyFolderToChangeConversion(Boolean allowMyFolderToChangeConversion) {
		this.allowMyFolderToChangeConversion = allowMyFolderToChangeConversion;
	}

	public void setAllowWsToChangeConversion(Boolean allowWsToChangeConversion) {
		this.allowWsToChangeConversion = allowWsToChangeConversion;
	}

	public void setCanViewerDownload(Boolean canViewerDownload) {
		this.canViewerDownload = canViewerDownload;
	}

	public void setCollectionSettings(CollectionSettings collectionSettings) {
		this.collectionSettings = collectionSettings;
	}

	public void setCreateFileAsDraft(Boolean createFileAsDraft) {
		this.createFileAsDraft = createFileAsDraft;
	}

	public void setDataTemplateSetting(DataTemplateSetting dataTemplateSetting) {
		this.dataTemplateSetting = dataTemplateSetting;
	}

	public void setDeleteToPurgeDays(Long deleteToPurgeDays) {
		this.deleteToPurgeDays = deleteToPurgeDays;
	}

	public void setEmailIn(EmailIn emailIn) {
		this.emailIn = emailIn;
	}

	public void setEnableMyspaceStorageRestriction(Boolean enableMyspaceStorageRestriction) {
		this.enableMyspaceStorageRestriction = enableMyspaceStorageRestriction;
	}

	public void setEnableOrgLogo(Boolean enableOrgLogo) {
		this.enableOrgLogo = enableOrgLogo;
	}

	public void setExternalShareExpiryTime(String externalShareExpiryTime) {
		this.externalShareExpiryTime = externalShareExpiryTime;
	}

	public void setExternalShareExpiryTimeInMillisecond(Long externalShareExpiryTimeInMillisecond) {
		this.externalShareExpiryTimeInMillisecond = externalShareExpiryTimeInMillisecond;
	}

	/**
	 * changeDocumentConversion calls this after writing its map entry, so any logic added here
	 * also runs on that path.
	 */
	public void setIsDocumentConversion(Boolean isDocumentConversion) {
		this.isDocumentConversion = isDocumentConversion;
	}

	public void setIsExternalShareEnabled(Boolean isExternalShareEnabled) {
		this.isExternalShareEnabled = isExternalShareEnabled;
	}

	public void setIsMobileEnabled(Boolean isMobileEnabled) {
		this.isMobileEnabled = isMobileEnabled;
	}

	public void setIsSyncEnabled(Boolean isSyncEnabled) {
		this.isSyncEnabled = isSyncEnabled;
	}

	public void setPasswordPolicySettings(PasswordPropeties passwordPolicySettings) {
		this.passwordPolicySettings = passwordPolicySettings;
	}

	public void setReceiveExternalResource(Boolean receiveExternalResource) {
		this.receiveExternalResource = receiveExternalResource;
	}

	public void setSelfLinks(com.github.jasminb.jsonapi.Links selfLinks) {
		this.selfLinks = selfLinks;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

	public void setSignatureMessage(String signatureMessage) {
		this.signatureMessage = signatureMessage;
	}

	public void setTeamExternalShare(ExternalShare teamExternalShare) {
		this.teamExternalShare = teamExternalShare;
	}

	public void setTrashToRetentionDays(Long trashToRetentionDays) {
		this.trashToRetentionDays = trashToRetentionDays;
	}

	/**
	 * The nested classes have public fields and no accessors, so their values are read and written
	 * directly, and a change to one of them puts nothing into fieldMap.
	 */
	public static class CollectionSettings {
		public String availability;
		public Boolean showCreatorName;
	}

	public static class DataTemplateSetting {
		public String appliedTo;
		public Boolean clearDataTemplateSetting;
		/**
		 * This nested value's type is declared outside this file and is held as a reference.
		 */
		public DataTemplates dataTemplate;
	}

	public static class EmailIn {
		/**
		 * The explicit null initialisers match Java's default for object fields, so an EmailIn
		 * built here starts with every setting unset.
		 */
		public Boolean isEnabled = null;
		public Boolean receiveExternalMail = null;
		public String emailId = null;
		public String destinationId = null;
		public Boolean destinationAvailable = null;
		public Boolean regenerate = null;
	}

	public static class ExternalShare {
		/**
		 * Expiry is carried both as expiresIn and as expirationDate, both strings, and nothing
		 * here checks that they agree.
		 */
		public Boolean mandatePassword = null;
		public Boolean mandateExpiry = null;
		public String expiresIn = null;
		public String expirationDate = null;
	}

	/**
	 * The password rules are boxed types, so null marks a rule that is unset, as distinct from
	 * false or zero, and no minimum is range-checked.
	 */
	public static class PasswordPropeties {
		public Boolean isMixedAlphaEnabled = null;
		public Integer minPasswordLen = null;
		public Integer minSpecialCharLen = null;
		public Integer minNumericCharLen = null;
	}

}
