package com.zoho.search.android.client.model.callout;

/**
 * Holds various properties of external connector result
 */
public class ConnectorCallOut extends AbstractCalloutResult {

	/**
	 * Plain holder. Every setter stores its argument as given, with no validation or trimming.
	 * Every field starts as null, false or 0.
	 */
	private String connectorId;
	private String connectorName;
	private String title;
	private String summary;
	private String url;
	/**
	 * false until setWiki runs. The setter is named setWiki, not setIsWiki.
	 */
	private boolean isWiki;
	private String wikiId;
	private String wikiName;
	private String workSpaceName;
	private String wikiCatId;
	private String description;
	/**
	 * Stored as a raw int. This class neither maps nor range-checks it.
	 */
	private int previewType;
	private String docId;
	private String objectId;
	/**
	 * The contact phone, telephone and extension are three separate fields. Setting one never
	 * fills another.
	 */
	private String contactName;
	private String contactLocation;
	private String contactEmailID;
	private String contactPhoneNumber;
	private String contactTelephoneNum;
	private String contactDepartment;
	private String contactExtension;
	/**
	 * The department fields are independent of contactDepartment. setContactDepartment does not
	 * touch deptName, and setDeptName does not touch contactDepartment.
	 */
	private String deptName;
	private String deptMailID;
	private String deptSupportMail;
	private String deptSupportExtn;
	private String deptCliqChannelURL;

    /**
     * content and summary are separate fields. Setting one leaves the other unchanged.
     */
    private String content;

    public String getDeptName() {
		return deptName;
	}
	public String getDeptSupportExtn() {
		return deptSupportExtn;
	}
	
	public String getDeptSupportMail() {
		return deptSupportMail;
	}
	/**Gets description
	 * @return description
	 */
	public String getDescription() {
		return description;
	}
	/**gets docId as string
	 * @return docId
	 */
	public String getDocId() {
		return docId;
	}
	/**Gets ObjectId as string
	 * @return objectId
	 */
	public String getObjectId() {
		return objectId;
	}
	/**Gets previewType as int
	 * @return previewType
	 */
	public int getPreviewType() {
		return previewType;
	}
	/**Gets summary
	 * @return summary
	 */
	public String getSummary() {
		return summary;
	}
	/**Gets url of page where the instance is available as String 
	 * @return url
	 */
	public String getUrl() {
		return url;
	}
	/** Gets wikiCatId
	 * @return wikiCatId
	 */
	public String getWikiCatId() {
		return wikiCatId;
	}
	/** Gets wikiId
	 * @return wikiId
	 */
	public String getWikiId() {
		return wikiId;
	}
	/** Gets wikiName
	 * @return wikiName
	 */
	public String getWikiName() {
		return wikiName;
	}
	/**Gets workSpaceName as string
	 * @return workSpaceName
	 */
	public String getWorkSpaceName() {
		return workSpaceName;
	}
	/**returns whether the result is a wiki
	 * @return isWiki
	 */
	public boolean isWiki() {
		return isWiki;
	}
	/** Sets value of connectorId
	 * @param connectorId the connectorId to set
	 */
	public void setConnectorId(String connectorId) {
		this.connectorId = connectorId;
	}
	/** Sets value of connectorName
	 * @param connectorName the connectorName to set
	 */
	public void setConnectorName(String connectorName) {
		this.connectorName = connectorName;
	}
	/** Sets value of contactDepartment
	 * @param contactDepartment the contactDepartment to set
	 */
	public void setContactDepartment(String contactDepartment) {
		this.contactDepartment = contactDepartment;
	}
	/** Sets value of contactEmailID
	 * @param contactEmailID the contactEmailID to set
	 */
	public void setContactEmailID(String contactEmailID) {
		this.contactEmailID = contactEmailID;
	}
	/** Sets the value of contactExtension
	 * @param contactExtension the contactExtension to set
	 */
	public void setContactExtension(String contactExtension) {
		this.contactExtension = contactExtension;
	}
	/** Sets value of contactLocation
	 * @param contactLocation the contactLocation to set
	 */
	public void setContactLocation(String contactLocation) {
		this.contactLocation = contactLocation;
	}
	/** Sets value of contactName
	 * @param contactName the contactName to set
	 */
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	/** Sets value of contactPhoneNumber
	 * @param contactPhoneNumber the contactPhoneNumber to set
	 */
	public void setContactPhoneNumber(String contactPhoneNumber) {
		this.contactPhoneNumber = contactPhoneNumber;
	}
	/** Gets title
	 * @return title
	 */
	@Override
	public String getTitle() {
		// Reads the title field declared in this class. The overriding setTitle below writes the
		// same field, so the two must change together.
		return title;
	}
    /** Sets value of contactTelephoneNum
     * @param contactTelephoneNum the contactTelephoneNum to set
     */
    public void setContactTelephoneNum(String contactTelephoneNum) {
        this.contactTelephoneNum = contactTelephoneNum;
    }
    /** Sets the value of content
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }
	/** Sets value of deptCliqChannelURL
	 * @param deptCliqChannelURL the deptCliqChannelURL to set
	 */
	public void setDeptCliqChannelURL(String deptCliqChannelURL) {
		this.deptCliqChannelURL = deptCliqChannelURL;
	}
	/** Sets value of deptMailID
	 * @param deptMailID the deptMailID to set
	 */
	public void setDeptMailID(String deptMailID) {
		this.deptMailID = deptMailID;
	}
	/** Sets value deptName
	 * @param deptName the deptName to set
	 */
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	/** Sets value title
	 * @param title the title to set
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	/** Sets value of deptSupportExtn
	 * @param deptSupportExtn the deptSupportExtn to set
	 */
	public void setDeptSupportExtn(String deptSupportExtn) {
		this.deptSupportExtn = deptSupportExtn;
	}

    /**
     * Returns the value passed to setConnectorId, or null if it was never set.
     */
    public String getConnectorId() {
		return connectorId;
	}
    /** Sets value of deptSupportMail
     * @param deptSupportMail the deptSupportMail to set
     */
    public void setDeptSupportMail(String deptSupportMail) {
        this.deptSupportMail = deptSupportMail;
    }
    /** Gets connectorName
     * @return connectorName
     */
    public String getConnectorName() {
        return connectorName;
    }
    /** Sets description
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /** Sets docId
     * @param docId the docId to set
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }
    /** Sets objectId
     * @param objectId the objectId to set
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
    /** Sets previewType
     * @param previewType the previewType to set
     */
    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }
    /** Gets contactDepartment
     * @return contactDepartment
     */
    public String getContactDepartment() {
        return contactDepartment;
    }
    /**Sets summary
     *
     * @param summary the summary to set
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }
    /** Gets contactEmailID
     * @return contactEmailID
     */
    public String getContactEmailID() {
        return contactEmailID;
    }
    /**Sets url of page where the instance is available as String
     *
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }
    /** Gets contactExtension
     * @return contactExtension
     */
    public String getContactExtension() {
        return contactExtension;
    }
    /** Sets the value of isWiki
     * @param isWiki the isWiki to set
     */
    public void setWiki(boolean isWiki) {
        this.isWiki = isWiki;
    }
    /** Sets the value of wikiCatId
     * @param wikiCatId the wikiCatId to set
     */
    public void setWikiCatId(String wikiCatId) {
        this.wikiCatId = wikiCatId;
    }
    /** Gets contactLocation
     * @return contactLocation
     */
    public String getContactLocation() {
        return contactLocation;
    }
    /** Sets the value of wikiId
     * @param wikiId the wikiId to set
     */
    public void setWikiId(String wikiId) {
        this.wikiId = wikiId;
    }
    /** Gets contactName
     * @return contactName
     */
    public String getContactName() {
        return contactName;
    }
    /** Sets the value of wikiName
     * @param wikiName the wikiName to set
     */
    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }
    /** Sets the value of workSpaceName
     * @param workSpaceName the workSpaceName to set
     */
    public void setWorkSpaceName(String workSpaceName) {
        this.workSpaceName = workSpaceName;
    }
    /** Gets contactPhoneNumber
     * @return contactPhoneNumber
     */
    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }
    /** getContactTelephoneNum
     * @return contactTelephoneNum
     */
    public String getContactTelephoneNum() {
        return contactTelephoneNum;
    }
    /** Gets content
     * @return content
     */
    public String getContent() {
        return content;
    }
    /** Gets deptCliqChannelURL
     * @return deptCliqChannelURL
     */
    public String getDeptCliqChannelURL() {
        return deptCliqChannelURL;
    }
    /** Gets deptMailID
     * @return deptMailID
     */
    public String getDeptMailID() {
        return deptMailID;
    }
}
