/*
 * Represents one JSON:API "workspaces" resource, holding scalar attributes, the resource links and
 * many relationships whose data and links the converter fills in but never writes back out.
 * changeName, changeDescription and changeType record each edit in both the local field and the
 * inherited fieldMap, so the two stay in step. getStore ties this instance to a rest client by
 * building a ZTeamDriveNetworkStore and caching it, and getWorkspaceStore reads that cache back
 * later. Identity is workspaceId alone, and hashCode is constant to stay consistent with that
 * equals.
 */
package com.zoho.teamdrive.sdk.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.RelType;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.RelationshipLinks;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.client.ZTeamDriveNetworkStore;
import com.zoho.teamdrive.sdk.client.ZTeamDriveRestClient;
import com.zoho.teamdrive.sdk.util.Capabilities;
import com.zoho.teamdrive.sdk.util.StorageInfo;
import com.zoho.teamdrive.sdk.util.ViewPreferenceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Type("workspaces")
public class Workspace extends BaseModel implements Serializable {
  /**
   * Fixed serial identifier; altering it breaks deserialization of instances written under the
   * previous value.
   */
  private static final long serialVersionUID = 5174062546088171348L;
  /**
   * Receives the JSON:API resource id and is the sole value equals compares.
   */
  @Id
  private String            workspaceId;
  /**
   * The annotation is fully qualified because the imported Links is the converter's Links class,
   * and the two share a simple name.
   */
  @com.github.jasminb.jsonapi.annotations.Links
  private Links             workspaceLinks;
  /**
   * Public and directly writable, but a direct assignment leaves fieldMap untouched, whereas
   * changeName updates both.
   */
  public String             name;

  /**
   * Like name, writing this field directly skips fieldMap; changeDescription keeps both in step.
   */
  public String             description;

  private String            createdBy;
  private String            createdByZuid;
  private String            createdTime;
  /**
   * Numeric form of createdTime, filled separately; nothing here derives one from the other.
   */
  private Long              createdTimeInMilliseconds;
  private String            lastAccessedBy;
  private String            lastAccessedTime;
  private Long              lastAccessedTimeInMilliseconds;
  private String            parentId;
  private Boolean           isPinned;

  /**
   * JsonIgnore makes Jackson skip this property when reading and writing, so status stays null
   * unless setStatus is called.
   */
  @JsonIgnore
  private Integer           status;
  private Boolean           isCurrentUserAdmin;
  private Integer           roleId;
  private Long              groupsCount;
  private Integer           collaboratorsCount;
  private Boolean           isUnread;
  private Boolean           isDefault;
  private String            resourceId;

  /**
   * Public like name, and changeType is the path that also records the value in fieldMap.
   */
  public Boolean            isPublicWithinTeam;

  private Boolean           isShareAllowed;
  private Boolean           isBuiltIn;

  /**
   * A nested value object rather than a relationship; it stays null until a payload or
   * setCapabilities supplies one.
   */
  private Capabilities      capabilities = null;

  private Boolean           isPartialLib;
  private Boolean           isPartof;
  private Boolean           isAppAssociated;
  private Boolean           isAppOwned;
  private Boolean           isOrgTeamFolder;
  /**
   * Held as text, unlike the numeric counts above, so callers must parse it before doing
   * arithmetic.
   */
  private String            unreadCount;

  /**
   * With resolve false the converter keeps whatever related data the document carries and does not
   * fetch the related link. With serialise false the relationship is left out of any document
   * built from this object. Every relationship below uses serialise false, and all but
   * outgoingfiles and incomingfiles use resolve false.
   */
  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "copy")
  private Files             copy;
  /**
   * Captures the links object the server sends for the copy relationship, which stays available
   * because resolution is off.
   */
  @RelationshipLinks(value = "copy")
  private Links             copyLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "trashedfiles")
  private List<Files>       trashedFiles;
  @RelationshipLinks(value = "trashedfiles")
  private Links             trashedfilesLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "deletedfiles")
  private List<Files>       deletedFiles;
  @RelationshipLinks(value = "deletedfiles")
  private Links             deletedFilesLinks;

  /**
   * relType SELF, unlike RELATED elsewhere, picks the relationship's self link for resolution, so
   * it only matters if resolve is switched on.
   */
  @Relationship(resolve = false, serialise = false, relType = RelType.SELF, value = "appdata")
  private List<AppData>     appData;

  @RelationshipLinks(value = "appdata")
  private Links             appDataLinks;

  /**
   * The list that addAppEntity appends to; it is null until a payload, setAppEntity or
   * addAppEntity creates it.
   */
  @Relationship(resolve = false, serialise = false, relType = RelType.SELF, value = "entity")
  private List<AppEntity>   appEntity;

  @RelationshipLinks(value = "entity")
  private Links             appEntityLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "mydrafts")
  private List<Files>       mydrafts;
  @RelationshipLinks(value = "mydrafts")
  private Links             mydraftsLinks;

  /**
   * resolve true makes the converter follow this relationship's related link through its
   * registered resolver and load the files; incomingfiles below is set up the same way.
   */
  @Relationship(resolve = true, serialise = false, relType = RelType.RELATED, value = "outgoingfiles")
  private List<Files>       outgoingFiles;
  @RelationshipLinks(value = "outgoingfiles")
  private Links             outgoingfileslinks;

  @Relationship(resolve = true, serialise = false, relType = RelType.RELATED, value = "incomingfiles")
  private List<Files>       incomingFiles;
  @RelationshipLinks(value = "incomingfiles")
  private Links             incomingfileslinks;

  /**
   * Files and folders come from separate relationships and are held in separate lists, though both
   * use the Files type.
   */
  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "files")
  private List<Files>       files;
  @RelationshipLinks(value = "files")
  private Links             filesLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "folders")
  private List<Files>       folders;
  @RelationshipLinks(value = "folders")
  private Links             foldersLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "unreadfiles")
  private List<Files>       unreadFiles;
  @RelationshipLinks(value = "unreadfiles")
  private Links             unreadfilesLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "timeline")
  private List<Timeline>    timeline;
  @RelationshipLinks(value = "timeline")
  private Links             timelineLinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "permissions")
  private List<Permission>  permissions;

  @RelationshipLinks(value = "permissions")
  private Links             permissionsLinks;

  /**
   * The relationship itself is named links, so its own links object is kept in linksoflinks to
   * avoid a clash with this field.
   */
  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "links")
  private List<Link>        links;

  @RelationshipLinks(value = "links")
  private Links             linksoflinks;

  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "incomingfolders")
  private List<Files>       incomingFolders;
  @RelationshipLinks(value = "incomingfolders")
  private Links             incomingfoldersLinks;

  /**
   * A single Settings object rather than a list, unlike the other RELATED relationships here.
   */
  @Relationship(resolve = false, serialise = false, relType = RelType.RELATED, value = "settings")
  private Settings          settings;

  @RelationshipLinks(value = "settings")
  private Links             settingsLinks;
  /**
   * One of five independent ViewPreferenceInfo attributes: viewPref plus the shared, unread,
   * incomingfiles and files variants, each set and read on its own.
   */
  private ViewPreferenceInfo sharedViewPref;

  private ViewPreferenceInfo viewPref;

  private ViewPreferenceInfo unreadViewPref;

  private ViewPreferenceInfo incomingfilesViewPref;

  private ViewPreferenceInfo filesViewPref;
  private StorageInfo       storageInfo;

  /**
   * Package-private and unannotated. It holds the store last built by getStore or passed to
   * setWorkspaceStore, and it is null before either runs.
   */
  ZTeamDriveNetworkStore<Workspace> workspaceStore;

  public Workspace() {

  }

  /**
   * Creates the list on first use so callers need not initialise it. Entries are appended as
   * given, so duplicates and nulls are kept, and a list passed earlier to setAppEntity is appended
   * to in place.
   */
  public void addAppEntity(AppEntity entity) {
    if (appEntity == null) {
      appEntity = new ArrayList<AppEntity>();
    }
    appEntity.add(entity);
  }

  /**
   * Writes the value twice, into fieldMap under "description" and into the public field, so reads
   * through either agree afterwards.
   */
  public void changeDescription(String description) throws Exception {
    fieldMap.put("description", description);
    this.description = description;
  }

  /**
   * Same two-step update as changeDescription, keyed "name"; fieldMap is written first, then the
   * field.
   */
  public void changeName(String name) throws Exception {
    fieldMap.put("name", name);
    this.name = name;
  }

  /**
   * The fieldMap key matches the field name isPublicWithinTeam, and the Boolean is passed to both
   * places unchanged.
   */
  public void changeType(Boolean isPublicWithinTeam) throws Exception {
    fieldMap.put("isPublicWithinTeam", isPublicWithinTeam);
    this.isPublicWithinTeam = isPublicWithinTeam;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Workspace) {
      // Only workspaceId is compared. Without a workspaceId, an instance equals only itself. A
      // null or non-Workspace argument yields false.
      return workspaceId != null ? workspaceId.equals(((Workspace) obj).getWorkspaceId()) : this == obj;
    }
    return false;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller's changes show up in this workspace;
   * every list getter in this class behaves the same way.
   */
  public List<AppData> getAppData() {
    return appData;
  }

  public Links getAppDataLinks() {
    return appDataLinks;
  }

  /**
   * May be null when no payload, setter or addAppEntity call has supplied entities, so callers
   * should check before iterating.
   */
  public List<AppEntity> getAppEntity() {
    return appEntity;
  }

  public Links getAppEntityLinks() {
    return appEntityLinks;
  }

  public Capabilities getCapabilities() {
    return capabilities;
  }

  public Integer getCollaboratorsCount() {
    return collaboratorsCount;
  }

  public Files getCopy() {
    return copy;
  }

  public Links getCopyLinks() {
    return copyLinks;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public String getCreatedByZuid() {
    return createdByZuid;
  }

  public String getCreatedTime() {
    return createdTime;
  }

  public Long getCreatedTimeInMilliseconds() {
    return createdTimeInMilliseconds;
  }

  public List<Files> getDeletedFiles() {
    return deletedFiles;
  }

  public Links getDeletedFilesLinks() {
    return deletedFilesLinks;
  }

  public List<Files> getFiles() {
    return files;
  }

  public Links getFilesLinks() {
    return filesLinks;
  }

  public ViewPreferenceInfo getFilesViewPref() {
    return filesViewPref;
  }

  public List<Files> getFolders() {
    return folders;
  }

  public Links getFoldersLinks() {
    return foldersLinks;
  }

  public Long getGroupsCount() {
    return groupsCount;
  }

  public List<Files> getIncomingFiles() {
    return incomingFiles;
  }

  public List<Files> getIncomingFolders() {
    return incomingFolders;
  }

  public ViewPreferenceInfo getIncomingfilesViewPref() {
    return incomingfilesViewPref;
  }

  public Links getIncomingfileslinks() {
    return incomingfileslinks;
  }

  public Links getIncomingfoldersLinks() {
    return incomingfoldersLinks;
  }

  public Boolean getIsAppAssociated() {
    return isAppAssociated;
  }

  public Boolean getIsAppOwned() {
    return isAppOwned;
  }

  public Boolean getIsBuiltIn() {
    return isBuiltIn;
  }

  public Boolean getIsCurrentUserAdmin() {
    return isCurrentUserAdmin;
  }

  public Boolean getIsDefault() {
    return isDefault;
  }

  public Boolean getIsOrgTeamFolder() {
    return isOrgTeamFolder;
  }

  public Boolean getIsPartialLib() {
    return isPartialLib;
  }

  public Boolean getIsPartof() {
    return isPartof;
  }

  public Boolean getIsPinned() {
    return isPinned;
  }

  public Boolean getIsShareAllowed() {
    return isShareAllowed;
  }

  public Boolean getIsUnread() {
    return isUnread;
  }

  public String getLastAccessedBy() {
    return lastAccessedBy;
  }

  public String getLastAccessedTime() {
    return lastAccessedTime;
  }

  public Long getLastAccessedTimeInMilliseconds() {
    return lastAccessedTimeInMilliseconds;
  }

  public List<Link> getLinks() {
    return links;
  }

  public Links getLinksoflinks() {
    return linksoflinks;
  }

  public List<Files> getMydrafts() {
    return mydrafts;
  }

  public Links getMydraftsLinks() {
    return mydraftsLinks;
  }

  public List<Files> getOutgoingFiles() {
    return outgoingFiles;
  }

  public Links getOutgoingfileslinks() {
    return outgoingfileslinks;
  }

  public String getParentId() {
    return parentId;
  }

  public List<Permission> getPermissions() {
    return permissions;
  }

  public Links getPermissionsLinks() {
    return permissionsLinks;
  }

  public String getResourceId() {
    return resourceId;
  }

  public Integer getRoleId() {
    return roleId;
  }

  public Settings getSettings() {
    return settings;
  }

  public Links getSettingsLinks() {
    return settingsLinks;
  }

  public ViewPreferenceInfo getSharedViewPref() {
    return sharedViewPref;
  }

  /**
   * Because the field is JsonIgnored, this returns only what setStatus stored, never a value from
   * a response.
   */
  public Integer getStatus() {
    return status;
  }

  public StorageInfo getStorageInfo() {
    return storageInfo;
  }

  /**
   * Builds a new store on every call from the client and this workspace, then replaces the cached
   * workspaceStore. A store returned by an earlier call is no longer the one getWorkspaceStore
   * reports, and exceptions from the store constructor propagate to the caller.
   */
  public ZTeamDriveNetworkStore<Workspace> getStore(ZTeamDriveRestClient client) throws Exception {
    this.workspaceStore = new ZTeamDriveNetworkStore<Workspace>(client, this);
    return workspaceStore;
  }

  public List<Timeline> getTimeline() {
    return timeline;
  }

  public Links getTimelineLinks() {
    return timelineLinks;
  }

  public List<Files> getTrashedFiles() {
    return trashedFiles;
  }

  public Links getTrashedfilesLinks() {
    return trashedfilesLinks;
  }

  public String getUnreadCount() {
    return unreadCount;
  }

  public List<Files> getUnreadFiles() {
    return unreadFiles;
  }

  public ViewPreferenceInfo getUnreadViewPref() {
    return unreadViewPref;
  }

  public Links getUnreadfilesLinks() {
    return unreadfilesLinks;
  }

  public ViewPreferenceInfo getViewPref() {
    return viewPref;
  }

  public String getWorkspaceId() {
    return workspaceId;
  }

  public Links getWorkspaceLinks() {
    return workspaceLinks;
  }

  /**
   * Returns the store cached by the last getStore or setWorkspaceStore call, or null if neither
   * has run; it never builds one.
   */
  public ZTeamDriveNetworkStore<Workspace> getWorkspaceStore() {
    return workspaceStore;
  }

  /**
   * Keeps the caller's list reference without copying, so later edits to that list are visible
   * here; the other list setters do the same.
   */
  public void setAppData(List<AppData> appData) {
    this.appData = appData;
  }

  public void setAppDataLinks(Links appDataLinks) {
    this.appDataLinks = appDataLinks;
  }

  /**
   * Replaces the list that addAppEntity appends to; passing null makes the next addAppEntity start
   * a fresh list.
   */
  public void setAppEntity(List<AppEntity> appEntity) {
    this.appEntity = appEntity;
  }

  public void setAppEntityLinks(Links appEntityLinks) {
    this.appEntityLinks = appEntityLinks;
  }

  public void setCapabilities(Capabilities capabilities) {
    this.capabilities = capabilities;
  }

  public void setCollaboratorsCount(Integer collaboratorsCount) {
    this.collaboratorsCount = collaboratorsCount;
  }

  public void setCopy(Files copy) {
    this.copy = copy;
  }

  public void setCopyLinks(Links copyLinks) {
    this.copyLinks = copyLinks;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setCreatedByZuid(String createdByZuid) {
    this.createdByZuid = createdByZuid;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public void setCreatedTimeInMilliseconds(Long createdTimeInMilliseconds) {
    this.createdTimeInMilliseconds = createdTimeInMilliseconds;
  }

  public void setDeletedFiles(List<Files> deletedFiles) {
    this.deletedFiles = deletedFiles;
  }

  public void setDeletedFilesLinks(Links deletedFilesLinks) {
    this.deletedFilesLinks = deletedFilesLinks;
  }

  public void setFiles(List<Files> files) {
    this.files = files;
  }

  public void setFilesLinks(Links filesLinks) {
    this.filesLinks = filesLinks;
  }

  public void setFilesViewPref(ViewPreferenceInfo filesViewPref) {
    this.filesViewPref = filesViewPref;
  }

  public void setFolders(List<Files> folders) {
    this.folders = folders;
  }

  public void setFoldersLinks(Links foldersLinks) {
    this.foldersLinks = foldersLinks;
  }

  public void setGroupsCount(Long groupsCount) {
    this.groupsCount = groupsCount;
  }

  public void setIncomingFiles(List<Files> incomingFiles) {
    this.incomingFiles = incomingFiles;
  }

  public void setIncomingFolders(List<Files> incomingFolders) {
    this.incomingFolders = incomingFolders;
  }

  public void setIncomingfilesViewPref(ViewPreferenceInfo incomingfilesViewPref) {
    this.incomingfilesViewPref = incomingfilesViewPref;
  }

  public void setIncomingfileslinks(Links incomingfileslinks) {
    this.incomingfileslinks = incomingfileslinks;
  }

  public void setIncomingfoldersLinks(Links incomingfoldersLinks) {
    this.incomingfoldersLinks = incomingfoldersLinks;
  }

  public void setIsAppAssociated(Boolean isAppAssociated) {
    this.isAppAssociated = isAppAssociated;
  }

  public void setIsAppOwned(Boolean isAppOwned) {
    this.isAppOwned = isAppOwned;
  }

  public void setIsBuiltIn(Boolean isBuiltIn) {
    this.isBuiltIn = isBuiltIn;
  }

  public void setIsCurrentUserAdmin(Boolean isCurrentUserAdmin) {
    this.isCurrentUserAdmin = isCurrentUserAdmin;
  }

  public void setIsDefault(Boolean isDefault) {
    this.isDefault = isDefault;
  }

  public void setIsOrgTeamFolder(Boolean isOrgTeamFolder) {
    this.isOrgTeamFolder = isOrgTeamFolder;
  }

  public void setIsPartialLib(Boolean isPartialLib) {
    this.isPartialLib = isPartialLib;
  }

  public void setIsPartof(Boolean isPartof) {
    this.isPartof = isPartof;
  }

  public void setIsPinned(Boolean isPinned) {
    this.isPinned = isPinned;
  }

  public void setIsShareAllowed(Boolean isShareAllowed) {
    this.isShareAllowed = isShareAllowed;
  }

  public void setIsUnread(Boolean isUnread) {
    this.isUnread = isUnread;
  }

  public void setLastAccessedBy(String lastAccessedBy) {
    this.lastAccessedBy = lastAccessedBy;
  }

  public void setLastAccessedTime(String lastAccessedTime) {
    this.lastAccessedTime = lastAccessedTime;
  }

  public void setLastAccessedTimeInMilliseconds(Long lastAccessedTimeInMilliseconds) {
    this.lastAccessedTimeInMilliseconds = lastAccessedTimeInMilliseconds;
  }

  public void setLinks(List<Link> links) {
    this.links = links;
  }

  public void setLinksoflinks(Links linksoflinks) {
    this.linksoflinks = linksoflinks;
  }

  public void setMydrafts(List<Files> mydrafts) {
    this.mydrafts = mydrafts;
  }

  public void setMydraftsLinks(Links mydraftsLinks) {
    this.mydraftsLinks = mydraftsLinks;
  }

  public void setOutgoingFiles(List<Files> outgoingFiles) {
    this.outgoingFiles = outgoingFiles;
  }

  public void setOutgoingfileslinks(Links outgoingfileslinks) {
    this.outgoingfileslinks = outgoingfileslinks;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public void setPermissions(List<Permission> permissions) {
    this.permissions = permissions;
  }

  public void setPermissionsLinks(Links permissionsLinks) {
    this.permissionsLinks = permissionsLinks;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public void setRoleId(Integer roleId) {
    this.roleId = roleId;
  }

  public void setSettings(Settings settings) {
    this.settings = settings;
  }

  public void setSettingsLinks(Links settingsLinks) {
    this.settingsLinks = settingsLinks;
  }

  public void setSharedViewPref(ViewPreferenceInfo sharedViewPref) {
    this.sharedViewPref = sharedViewPref;
  }

  /**
   * The only way status gets a value, because Jackson ignores this property.
   */
  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setStorageInfo(StorageInfo storageInfo) {
    this.storageInfo = storageInfo;
  }

  public void setTimeline(List<Timeline> timeline) {
    this.timeline = timeline;
  }

  public void setTimelineLinks(Links timelineLinks) {
    this.timelineLinks = timelineLinks;
  }

  public void setTrashedFiles(List<Files> trashedFiles) {
    this.trashedFiles = trashedFiles;
  }

  public void setTrashedfilesLinks(Links trashedfilesLinks) {
    this.trashedfilesLinks = trashedfilesLinks;
  }

  public void setUnreadCount(String unreadCount) {
    this.unreadCount = unreadCount;
  }

  public void setUnreadFiles(List<Files> unreadFiles) {
    this.unreadFiles = unreadFiles;
  }

  public void setUnreadViewPref(ViewPreferenceInfo unreadViewPref) {
    this.unreadViewPref = unreadViewPref;
  }

  public void setUnreadfilesLinks(Links unreadfilesLinks) {
    this.unreadfilesLinks = unreadfilesLinks;
  }

  public void setViewPref(ViewPreferenceInfo viewPref) {
    this.viewPref = viewPref;
  }

  /**
   * Changing the id changes which workspaces this one equals. Because hashCode is constant, hashed
   * collections still locate the instance afterwards.
   */
  public void setWorkspaceId(String workspaceId) {
    this.workspaceId = workspaceId;
  }

  public void setWorkspaceLinks(Links workspaceLinks) {
    this.workspaceLinks = workspaceLinks;
  }

  /**
   * Sets the cache directly without building a store, so getWorkspaceStore returns exactly this
   * value, null included.
   */
  public void setWorkspaceStore(ZTeamDriveNetworkStore<Workspace> workspaceStore) {
    this.workspaceStore = workspaceStore;
  }

  @Override
  public int hashCode() {
    // A constant hash for every instance keeps the contract with the id-based equals, including
    // when workspaceId is null or later changes. The cost is that all workspaces share one hash
    // bucket.
    return 0;
  }

}
