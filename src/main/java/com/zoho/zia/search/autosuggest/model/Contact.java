package com.zoho.zia.search.autosuggest.model;

/**
 * A contact suggested for a query, one row of the Contact table (ContactDAO_Impl). The fetch API
 * writes it under the server's names (name, id, photoUrl, type, org) and the screens read it under
 * theirs (name, emailId, imageUrl); each pair stands for one column.
 */
public class Contact {

    private String email;
    private String primaryKey;
    private String fullName;
    private String nickName;
    private String zuid;
    private String photoURl;
    private String contactType;
    private String userZuID;
    private Boolean isOrg;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getEmailId() { return email; }

    public String getPrimaryKey() { return primaryKey; }
    public void setPrimaryKey(String primaryKey) { this.primaryKey = primaryKey; }
    public String getId() { return primaryKey; }
    public void setId(String id) { this.primaryKey = id; }

    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getName() { return fullName; }
    public void setName(String name) { this.fullName = name; }

    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getZuid() { return zuid; }
    public void setZuid(String zuid) { this.zuid = zuid; }

    public String getPhotoURl() { return photoURl; }
    public void setPhotoURl(String photoURl) { this.photoURl = photoURl; }
    public String getImageUrl() { return photoURl; }
    public void setPhotoUrl(String photoUrl) { this.photoURl = photoUrl; }

    public String getContactType() { return contactType; }
    public void setContactType(String contactType) { this.contactType = contactType; }
    /** Where the contact comes from: PEOPLE, CONTACTS or ORG_CONTACTS. */
    public void setType(String type) { this.contactType = type; }

    /** The server's "cz" value, kept with the contact but not stored. */
    private String cz;
    public String getCz() { return cz; }
    public void setCz(String cz) { this.cz = cz; }

    public String getUserZuID() { return userZuID; }
    public void setUserZuID(String userZuID) { this.userZuID = userZuID; }

    public Boolean getIsOrg() { return isOrg; }
    public void setIsOrg(Boolean isOrg) { this.isOrg = isOrg; }
    public void setOrg(boolean org) { this.isOrg = org; }
}
