package com.zoho.search.android.client.model.callout;

/**
 * Holds various properties of contact result
 */
public class ContactCallout extends AbstractCalloutResult {
	
	/**
	 * Fields without a modifier are package-private. Other classes in this package can read and
	 * write them directly, without the setters.
	 */
	String deptNme,reportingFirstName,reportingLastName;
	
	/**
	 * false until setSameOrg runs.
	 */
	boolean isSameOrg;
	/**
	 * This class has no setter for departmentEmail. It is separate from deptMail, and setDeptMail
	 * does not fill it.
	 */
	String departmentEmail;
	
	/**
	 * zuid and pkId are kept as Strings, unlike the long zuid in CreatorCallout and
	 * EventAttendeeData, so nothing here parses them as numbers.
	 */
	String zuid,pkId,email,extn,photo,location,fullname,gender,designation;

	/**
	 * These are private, so they change only through their setters.
	 */
	private String deptMail,reportingTo,reportingToPkId,empId;
	
	/**
	 * mobileNo and mobile are independent fields, each with its own setter and getter. Setting one
	 * leaves the other unchanged.
	 */
	private String mobileNo;

	String mobile;
	
	/** Gets photo
	 * @return the photo
	 */
	public String getPhoto() {
		return photo;
	}

	/** Gets whether the contact is in the same organisation
	 * @return isSameOrg
	 */
	public boolean isSameOrg() {
		return isSameOrg;
	}
	/** Gets pkId
	 * @return pkId
	 */
	public String getPkId() {
		return pkId;
	}

	/** Gets reportingFirstName
	 * @return reportingFirstName
	 */
	public String getReportingFirstName() {
		return reportingFirstName;
	}
	/** Gets reportingLastName
	 * @return reportingLastName
	 */
	public String getReportingLastName() {
		return reportingLastName;
	}
	/** Gets reportingTo
	 * @return reportingTo
	 */
	public String getReportingTo() {
		return reportingTo;
	}
	/**Gets reportingToPkId
	 * @return reportingToPkId
	 */
	public String getReportingToPkId() {
		return reportingToPkId;
	}
	/** Gets zuid
	 * @return zuid
	 */
	public String getZuid() {
		return zuid;
	}
	/** Sets deptMail
	 * @param deptMail the deptMail to set
	 */
	public void setDeptMail(String deptMail) {
		this.deptMail = deptMail;
	}
	/** Sets deptNme
	 * @param deptNme the deptNme to set
	 */
	public void setDeptNme(String deptNme) {
		this.deptNme = deptNme;
	}
	/** Sets designation
	 * @param designation the designation to set
	 */
	public void setDesignation(String designation) {
		this.designation = designation;
	}
	/** Sets email
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/** Sets empId
	 * @param empId the empId to set
	 */
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	/** Sets extn
	 * @param extn the extn to set
	 */
	public void setExtn(String extn) {
		this.extn = extn;
	}
	/** Sets fullname
	 * @param fullname the fullname to set
	 */
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	/** Sets gender
	 * @param gender the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}
	/** Sets location
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	/** Sets mobile
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/** Sets mobileNo
	 * @param mobileNo the mobileNo to set
	 */
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	/** Sets the value of 'photo'
	 * @param photo photo
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	/** Sets pkId
	 * @param pkId the pkId to set
	 */
	public void setPkId(String pkId) {
		this.pkId = pkId;
	}
	/** Sets reportingTo
	 * @param reportingTo the reportingTo to set
	 */
	public void setReportingTo(String reportingTo) {
		this.reportingTo = reportingTo;
	}
	/** Sets reportingToPkId
	 * @param reportingToPkId the reportingToPkId to set
	 */
	public void setReportingToPkId(String reportingToPkId) {
		this.reportingToPkId = reportingToPkId;
	}
	/**
	 * @param isSameOrg the isSameOrg to set
	 */
	public void setSameOrg(boolean isSameOrg) {
		this.isSameOrg = isSameOrg;
	}
	/** Sets zuid
	 * @param zuid the zuid to set
	 */
	public void setZuid(String zuid) {
		this.zuid = zuid;
	}
	/** Gets departmentEmail
	 * @return departmentEmail
	 */
	public String getDepartmentEmail() {
		return departmentEmail;
	}
	/** Gets deptMail
	 * @return deptMail
	 */
	public String getDeptMail() {
		return deptMail;
	}
	/** Gets deptNme
	 * @return deptNme
	 */
	public String getDeptNme() {
		return deptNme;
	}
	/** Gets designation
	 * @return designation
	 */
	public String getDesignation() {
		return designation;
	}
	/** Gets email
	 * @return email
	 */
	public String getEmail() {
		return email;
	}
	/** Gets empId
	 * @return empId
	 */
	public String getEmpId() {
		return empId;
	}
	/** Gets extn
	 * @return extn
	 */
	public String getExtn() {
		return extn;
	}
	/** Gets fullname
	 * @return fullname
	 */
	public String getFullname() {
		return fullname;
	}
	/** Gets gender
	 * @return gender
	 */
	public String getGender() {
		return gender;
	}
	/** Gets location
	 * @return location
	 */
	public String getLocation() {
		return location;
	}
	/** Gets mobile
	 * @return mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/** Gets mobileNo
	 * @return mobileNo
	 */
	public String getMobileNo() {
		return mobileNo;
	}
}
