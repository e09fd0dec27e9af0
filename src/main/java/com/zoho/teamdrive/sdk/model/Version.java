/*
 * Holds one file version read from a JSON:API "versions" resource. The id and resource links
 * arrive through the converter annotations, and the remaining fields are plain attributes set
 * through the setters. Apart from the accessors, only equals and hashCode carry logic, and
 * together they identify a version by versionId alone.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Links;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

@Type("versions")
public class Version extends BaseModel implements Serializable {
  /**
   * Fixed serial identifier; changing it makes instances serialized under the old value fail to
   * deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 756820267314765562L;
  /**
   * Receives the JSON:API resource id and is the only key equals compares, so two versions with
   * equal ids are equal even if every attribute differs.
   */
  @Id
  private String            versionId;
  /**
   * Filled with the links object of the version resource itself, not with the links of any
   * relationship.
   */
  @Links
  private com.github.jasminb.jsonapi.Links versionLinks;
  private String            notes;
  private String            createdBy;
  private String            revertTo;
  private String            createdTime;
  private String            resourceId;
  /**
   * Numeric companion of createdTime; the two are stored independently and nothing in this class
   * keeps them in agreement.
   */
  private Long              createdTimeInMilliseconds;
  private Long              fileSize;
  private Long              delTime;
  private Long              fileId;
  private Boolean           isLocked;

  /**
   * Stored as text rather than a number, so any ordering by this value must parse it first, or
   * "10" sorts before "9".
   */
  private String            versionNumber;

  public Version() {

  }

  public String getCreatedBy() {
    return createdBy;
  }

  public String getCreatedTime() {
    return createdTime;
  }

  public Long getCreatedTimeInMilliseconds() {
    return createdTimeInMilliseconds;
  }

  public Long getDelTime() {
    return delTime;
  }

  public Long getFileId() {
    return fileId;
  }

  public Long getFileSize() {
    return fileSize;
  }

  public Boolean getIsLocked() {
    return isLocked;
  }

  public String getNotes() {
    return notes;
  }

  public String getResourceId() {
    return resourceId;
  }

  public String getRevertTo() {
    return revertTo;
  }

  public String getVersionId() {
    return versionId;
  }

  public com.github.jasminb.jsonapi.Links getVersionLinks() {
    return versionLinks;
  }

  public String getVersionNumber() {
    return versionNumber;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public void setCreatedTimeInMilliseconds(Long createdTimeInMilliseconds) {
    this.createdTimeInMilliseconds = createdTimeInMilliseconds;
  }

  public void setDelTime(Long delTime) {
    this.delTime = delTime;
  }

  public void setFileId(Long fileId) {
    this.fileId = fileId;
  }

  public void setFileSize(Long fileSize) {
    this.fileSize = fileSize;
  }

  public void setIsLocked(Boolean isLocked) {
    this.isLocked = isLocked;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public void setRevertTo(String revertTo) {
    this.revertTo = revertTo;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public void setVersionLinks(com.github.jasminb.jsonapi.Links versionLinks) {
    this.versionLinks = versionLinks;
  }

  public void setVersionNumber(String versionNumber) {
    this.versionNumber = versionNumber;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Version) {
      // Only versionId is compared. Without a versionId, an instance equals only itself. Every
      // other field is ignored, and a null argument fails instanceof and yields false.
      return versionId != null ? versionId.equals(((Version) obj).versionId) : this == obj;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Returns one constant for every instance. This keeps the hashCode contract whatever versionId
    // holds, null included, because equal objects always share a hash, but every version lands in
    // the same hash bucket.
    return 0;
  }
}
