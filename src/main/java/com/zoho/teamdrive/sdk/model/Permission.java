package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Links;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.constants.ZTeamDriveRoles;
import com.zoho.teamdrive.sdk.util.AppShareData;
import com.zoho.teamdrive.sdk.util.SharedToEntityInformation;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * The {@code Permission} class represents class that contains the share information
 */
@Type("permissions")
public class Permission extends BaseModel implements Serializable
{
	/**
	 * Fixed so serialized instances stay readable after fields are added or removed; PrivateSpace
	 * uses the same value, which has no effect across different classes.
	 */
	private static final long serialVersionUID = -7277733323180075614L;
	private static final Logger LOGGER = Logger.getLogger(Permission.class.getName());
	/**
	 * Marks the JSON:API resource id; equals and setPermissionid both depend on this field.
	 */
	@Id
	public String permissionid;
	/**
	 * The fields carrying this annotation mirror attributes of the permissions resource; the
	 * annotation only silences unused-field warnings and does not change mapping.
	 */
	@SuppressWarnings("unused")
	private Boolean allowDownload;
	@SuppressWarnings("unused")
	private Boolean allowSharingOutside;
	@SuppressWarnings("unused")
	private String avatarUrl;
	@SuppressWarnings("unused")
	private Boolean canLinkToDocs;
	@SuppressWarnings("unused")
	private String displayName;
	@SuppressWarnings("unused")
	private String emailId;
	/**
	 * Kept as a plain string exactly as set; nothing here parses or checks the date format.
	 */
	private String expirationDate = null;
	@SuppressWarnings("unused")
	private Boolean isPasswordProtected;
	@SuppressWarnings("unused")
	private Boolean isRestricted;
	@SuppressWarnings("unused")
	private Boolean isSharedToPartOfLib;
	@SuppressWarnings("unused")
	private String libraryId;
	@SuppressWarnings("unused")
	private String message;
	private String password;
	@SuppressWarnings("unused")
	private String permalink;
	/**
	 * Receives the resource-level links object of this permission, not the links of any
	 * relationship.
	 */
	@Links
	@SuppressWarnings("unused")
	private com.github.jasminb.jsonapi.Links permissionLinks;
	@SuppressWarnings("unused")
	private String role;
	/**
	 * Public, so code can assign it directly, but only changeRole also writes the value into
	 * fieldMap; direct assignment or setRoleId leaves fieldMap untouched.
	 */
	public Integer roleId;
	public String resourceId;
	@SuppressWarnings("unused")
	private Boolean sendNotificationMail;
	@SuppressWarnings("unused")
	private String shareTo;
	@SuppressWarnings("unused")
	private SharedToEntityInformation shareToEntityInfo;
	@SuppressWarnings("unused")
	private Integer shareTypeConstant;
	@SuppressWarnings("unused")
	private String sharedBy;
	@SuppressWarnings("unused")
	private String sharedByZuid;
	@SuppressWarnings("unused")
	private String sharedStatus;
	@SuppressWarnings("unused")
	private String sharedToEntity;
	@SuppressWarnings("unused")
	private Integer sharedToMemberType;
	public String sharedType;

	private AppShareData appShareData = null;
	
	/**
	 * Changes the role of the shared to entity
	 *
	 * @param role the new zteamdrive role
	 * @throws Exception declared by this method
	 * @see ZTeamDriveRoles
	 */
	public void changeRole(ZTeamDriveRoles role) throws Exception
	{
		// Writes the id into the inherited fieldMap as well as the field, so the two stay in step.
		// A null role throws NullPointerException before either is updated, so nothing is
		// half-changed.
		fieldMap.put("roleId", role.getRoleId());
		this.roleId = role.getRoleId();
	}

	@Override
	public boolean equals(Object obj)
	{
		// Identity is the permission id alone; every other attribute is ignored. This instance's
		// id may be null, in which case the instance equals only itself. A
		// subclass instance with the same id also counts as equal.
		return obj == this || (obj instanceof Permission && permissionid != null && permissionid.equals(((Permission)obj).getPermissionid()));
	}

	/**
	 * Getter to retrieve allowDownload of the share
	 * 
	 * @return allowDownload
	 */
	public Boolean getAllowDownload()
	{
		return allowDownload;
	}

	/**
	 * Getter to retrieve allowSharingOutside of the share
	 * 
	 * @return allowSharingOutside
	 */
	public Boolean getAllowSharingOutside()
	{
		return allowSharingOutside;
	}

	/**
	 * Getter to retrieve the app share data of the share
	 * 
	 * @return AppShareData instance
	 */
	public AppShareData getAppShareData()
	{
		return appShareData;
	}

	/**
	 * Getter to retrieve the avatar url of the shared to entity
	 * 
	 * @return avatarUrl
	 */
	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	/**
	 * Getter to retrieve the canLinkToDocs of the share
	 * 
	 * @return canLinkToDocs
	 */
	public Boolean getCanLinkToDocs()
	{
		return canLinkToDocs;
	}

	/**
	 * Getter to retrieve the displayName of the shared to entity
	 * 
	 * @return displayName
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Getter to retrieve the emailId of the shared to entity
	 * 
	 * @return emailId
	 */
	public String getEmailId()
	{
		return emailId;
	}

	/**
	 * Getter to retrieve the expiration date of the share
	 * 
	 * @return expirationDate
	 */
	public String getExpirationDate()
	{
		return expirationDate;
	}

	/**
	 * Getter to retrieve isPasswordProtected of the share
	 * 
	 * @return isPasswordProtected
	 */
	public Boolean getIsPasswordProtected()
	{
		return isPasswordProtected;
	}

	/**
	 * Getter to retrieve isRestricted of the share
	 * 
	 * @return isRestricted
	 */
	public Boolean getIsRestricted()
	{
		return isRestricted;
	}

	/**
	 * Getter to retrieve isSharedToPartOfLib of the share
	 * 
	 * @return isSharedToPartOfLib
	 */
	public Boolean getIsSharedToPartOfLib()
	{
		return isSharedToPartOfLib;
	}

	/**
	 * Getter to retrieve libraryId of the share
	 * 
	 * @return libraryId
	 */
	public String getLibraryId()
	{
		return libraryId;
	}

	/**
	 * Getter to retrieve the message of the share
	 * 
	 * @return message
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * Getter to retrieve password of the share
	 * 
	 * @return password
	 */
	public String getPassword()
	{
		return password;
	}

	/**
	 * Getter to retrieve the permalink of the share
	 * 
	 * @return permalink
	 */
	public String getPermalink()
	{
		return permalink;
	}

	/**
	 * Getter to retrieve permissionLinks
	 * 
	 * @return permissionLinks
	 * @see com.github.jasminb.jsonapi.Links
	 */
	public com.github.jasminb.jsonapi.Links getPermissionLinks()
	{
		return permissionLinks;
	}

	/**
	 * Getter to retrieve permissionid of the share
	 * 
	 * @return permissionid
	 */
	public String getPermissionid()
	{
		return this.permissionid;
	}

	/**
	 * Getter to retrieve resourceId of the share
	 *
	 * @return resourceId
	 */
	public String getResourceId()
	{
		return resourceId;
	}

	/**
	 * Getter to retrieve the role of the shared to entity
	 * 
	 * @return role
	 */
	public String getRole()
	{
		return role;
	}

	/**
	 * Getter to retrieve the shared to entity's role id
	 * 
	 * @return roleId
	 */
	public Integer getRoleId()
	{
		return roleId;
	}

	/**
	 * Getter to retrieve send notification mail of the share
	 * 
	 * @return sendNotificationMail
	 */
	public Boolean getSendNotificationMail()
	{
		return sendNotificationMail;
	}

	/**
	 * Getter to retrieve the shared to entity
	 * 
	 * @return shareTo
	 */
	public String getShareTo()
	{
		return shareTo;
	}

	/**
	 * Getter to retrieve SharedToEntityInformation object
	 * 
	 * @return shareToEntityInfo
	 * @see SharedToEntityInformation
	 */
	public SharedToEntityInformation getShareToEntityInfo()
	{
		return shareToEntityInfo;
	}

	/**
	 * Getter to retrieve the share type constant
	 * 
	 * @return shareTypeConstant
	 */
	public Integer getShareTypeConstant()
	{
		return shareTypeConstant;
	}

	/**
	 * Getter to retrieve the shared by entity
	 * 
	 * @return sharedBy
	 */
	public String getSharedBy()
	{
		return sharedBy;
	}

	/**
	 * Getter to retrieve the zuid of the shared by entity
	 * 
	 * @return sharedByZuid
	 */
	public String getSharedByZuid()
	{
		return sharedByZuid;
	}

	/**
	 * Getter to retrieve the shared status of the share
	 * 
	 * @return sharedStatus
	 */
	public String getSharedStatus()
	{
		return sharedStatus;
	}

	/**
	 * Getter to retrieve the shared to entity id
	 * 
	 * @return sharedToEntity
	 */
	public String getSharedToEntity()
	{
		return sharedToEntity;
	}

	/**
	 * Getter to retrieve the shared to member type of the shared to entity
	 * 
	 * @return sharedToMemberType
	 */
	public Integer getSharedToMemberType()
	{
		return sharedToMemberType;
	}

	/**
	 * Getter to retrieve the shared type of the share
	 * 
	 * @return sharedType
	 */
	public String getSharedType()
	{
		return sharedType;
	}

	/**
	 * Setter to set Allow Download
	 * 
	 * @param allowDownload
	 *            allow download
	 */
	public void setAllowDownload(Boolean allowDownload)
	{
		this.allowDownload = allowDownload;
	}

	/**
	 * Setter to set Allow Sharing Outside
	 * 
	 * @param allowSharingOutside
	 *            allow sharing outside
	 */
	public void setAllowSharingOutside(Boolean allowSharingOutside)
	{
		this.allowSharingOutside = allowSharingOutside;
	}

	/**
	 * Setter to set the app share data
	 * 
	 * @param appShareData
	 *            app share data
	 * @see AppShareData
	 */
	public void setAppShareData(AppShareData appShareData)
	{
		this.appShareData = appShareData;
	}

	/**
	 * Setter to set the avatar url of the shared to entity
	 * 
	 * @param avatarUrl
	 *            avatar url
	 */
	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}

	/**
	 * Setter to set Can Link To Docs
	 * 
	 * @param canLinkToDocs
	 *            can link to docs
	 */
	public void setCanLinkToDocs(Boolean canLinkToDocs)
	{
		this.canLinkToDocs = canLinkToDocs;
	}

	/**
	 * Setter to set the display name of the shared to entity
	 * 
	 * @param displayName
	 *            display name
	 */
	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	/**
	 * Setter to set the emailId of the shared to entity
	 * 
	 * @param emailId
	 *            email id of shared to entity
	 */
	public void setEmailId(String emailId)
	{
		this.emailId = emailId;
	}

	/**
	 * Setter to set expiration date of the share
	 * 
	 * @param expirationDate
	 *            expiration date
	 */
	public void setExpirationDate(String expirationDate)
	{
		this.expirationDate = expirationDate;
	}

	/**
	 * Setter to set Is Password Protected
	 * 
	 * @param isPasswordProtected
	 *            password protection status
	 */
	public void setIsPasswordProtected(Boolean isPasswordProtected)
	{
		this.isPasswordProtected = isPasswordProtected;
	}

	/**
	 * Setter to set Is Restricted
	 * 
	 * @param isRestricted
	 *            Is restricted
	 */
	public void setIsRestricted(Boolean isRestricted)
	{
		this.isRestricted = isRestricted;
	}

	/**
	 * Setter to set Is Shared To Part Of Lib
	 * 
	 * @param isSharedToPartOfLib
	 *            Is shared to part of lib
	 */
	public void setIsSharedToPartOfLib(Boolean isSharedToPartOfLib)
	{
		this.isSharedToPartOfLib = isSharedToPartOfLib;
	}

	/**
	 * Setter to set libraryId of the share
	 * 
	 * @param libraryId
	 *            library id
	 */
	public void setLibraryId(String libraryId)
	{
		this.libraryId = libraryId;
	}

	/**
	 * Setter to set Message of the shared entity
	 * 
	 * @param message
	 *            message
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}

	/**
	 * Setter to set password
	 * 
	 * @param password
	 *            password
	 */
	public void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * Setter to set the permalink of the shared entity
	 * 
	 * @param permalink
	 *            permalink
	 */
	public void setPermalink(String permalink)
	{
		this.permalink = permalink;
	}

	/**
	 * Setter to set Permission Links
	 * 
	 * @param permissionLinks
	 *            permission links
	 * @see com.github.jasminb.jsonapi.Links
	 */
	public void setPermissionLinks(com.github.jasminb.jsonapi.Links permissionLinks)
	{
		this.permissionLinks = permissionLinks;
	}

	/**
	 * Setter to set permission id
	 * 
	 * @param permissionid
	 *            permission id
	 */
	public void setPermissionid(String permissionid)
	{
		// Changing the id changes what equals reports. Because hashCode is constant, an instance
		// already held in a hash set or map stays in the same bucket after this call.
		this.permissionid = permissionid;
	}

	/**
	 * Setter to set resource id
	 *
	 * @param resourceId
	 *            resource id
	 */
	public void setResourceId(String resourceId)
	{
		this.resourceId = resourceId;
	}

	/**
	 * Setter to set role
	 * 
	 * @param role
	 *            role
	 */
	public void setRole(String role)
	{
		this.role = role;
	}

	/**
	 * Setter to set role id
	 * 
	 * @param role
	 *            role whose id is set
	 */
	public void setRoleId(ZTeamDriveRoles role)
	{
		// Stores only the numeric id. It neither records the change in fieldMap nor updates the
		// role string, so getRole may then disagree with getRoleId. A null role throws
		// NullPointerException and leaves roleId unchanged.
		this.roleId = role.getRoleId();
	}

	/**
	 * Setter to set Send Notification Mail
	 * 
	 * @param sendNotificationMail
	 *            send notification mail
	 */
	public void setSendNotificationMail(Boolean sendNotificationMail)
	{
		this.sendNotificationMail = sendNotificationMail;
	}

	/**
	 * Setter to set the shareTo
	 * 
	 * @param shareTo
	 *            sharedTo id
	 */
	public void setShareTo(String shareTo)
	{
		this.shareTo = shareTo;
	}

	/**
	 * Setter to set SharedToEntityInformation object
	 * 
	 * @param shareToEntityInfo
	 *            shareToEntityInfo
	 * @see SharedToEntityInformation
	 */
	public void setShareToEntityInfo(SharedToEntityInformation shareToEntityInfo)
	{
		this.shareToEntityInfo = shareToEntityInfo;
	}

	/**
	 * Setter to set the share type constant
	 * 
	 * @param shareTypeConstant
	 *            share type constant
	 */
	public void setShareTypeConstant(Integer shareTypeConstant)
	{
		this.shareTypeConstant = shareTypeConstant;
	}

	/**
	 * Setter to set the shared by entity
	 * 
	 * @param sharedBy
	 *            shared by entity
	 */
	public void setSharedBy(String sharedBy)
	{
		this.sharedBy = sharedBy;
	}

	/**
	 * Setter to set the zuid of the shared by entity
	 * 
	 * @param sharedByZuid
	 *            shared by zuid
	 */
	public void setSharedByZuid(String sharedByZuid)
	{
		this.sharedByZuid = sharedByZuid;
	}

	/**
	 * Setter to set the shared status
	 * 
	 * @param sharedStatus
	 *            shared status
	 */
	public void setSharedStatus(String sharedStatus)
	{
		this.sharedStatus = sharedStatus;
	}

	/**
	 * Setter to set the shared to entity id
	 * 
	 * @param sharedToEntity
	 *            shared to entity id
	 */
	public void setSharedToEntity(String sharedToEntity)
	{
		this.sharedToEntity = sharedToEntity;
	}

	/**
	 * Setter to set the shared to member type
	 * 
	 * @param sharedToMemberType
	 *            shared to member type
	 */
	public void setSharedToMemberType(Integer sharedToMemberType)
	{
		this.sharedToMemberType = sharedToMemberType;
	}

	/**
	 * Setter to set the shared type
	 * 
	 * @param sharedType
	 *            shared type
	 */
	public void setSharedType(String sharedType)
	{
		this.sharedType = sharedType;
	}

	@Override
	public int hashCode()
	{
		// Every instance hashes to 0. This keeps hashCode consistent with equals even when the id
		// is set or changed after insertion, and hash collections then resolve every lookup
		// through equals.
		return 0;
	}
}
