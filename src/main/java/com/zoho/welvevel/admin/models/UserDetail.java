/*
 * Holds the full profile of one user as parsed from JSON by Gson, adding address, department, mail
 * settings, manager and custom fields to the basic fields inherited from User. Most accessors
 * return fields directly, and a few helpers derive values. The phone, mobile and address-string
 * getters all read the first address through getUserAddress, getCustomField searches the custom
 * field list, and the role checks read the inherited user role. setUser copies identity fields
 * from a plain User, and setMobileNumber rebuilds the address list.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserDetail extends User {
    /**
     * Gson fills this list from the "address" array; the helpers below only ever read its first
     * entry.
     */
    @SerializedName("address")
    private List<UserAddress> address;
    @SerializedName("auth_type")
    private String authType;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("customFields")
    private List<CustomFields> customFields;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("date_of_joining")
    private String dateOfJoining;
    @SerializedName("department_info")
    private UserDepartment department;
    @SerializedName("designation_id")
    private String designationId;
    @SerializedName("employee_id")
    private String employeeId;
    private String gender;
    @SerializedName("is_admin")
    private boolean isAdmin;
    @SerializedName("language_code")
    private String languageCode;
    @SerializedName("mailsettings")
    private UserMailSetting mailSetting;
    @SerializedName("reporting_to")
    private User reportingTo;
    @SerializedName("timezone")
    private String timeZone;
    @SerializedName("work_location")
    private String workLocation;

    public UserDetail() {
    }

    public List<UserAddress> getAddress() {
        return address;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Builds a probe carrying only the given field id and finds it with indexOf, which relies on
     * CustomFields equality. A miss gives index -1, so get(-1) throws IndexOutOfBoundsException
     * and null is returned; a null list throws NullPointerException and also yields null.
     */
    public CustomFields getCustomField(String fieldId) {
        var fields = new CustomFields();
        fields.setFieldId(fieldId);
        try {
            var index = customFields.indexOf(fields);
            return customFields.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public List<CustomFields> getCustomFields() {
        return customFields;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public UserDepartment getDepartment() {
        return department;
    }

    /**
     * Returns an empty string, not null, when no department info is set.
     */
    public String getDepartmentName() {
        if (department != null) {
            return department.getGroupName();
        }
        return "";
    }

    public String getDesignationId() {
        return designationId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getGender() { return gender;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public UserMailSetting getMailSetting() {
        return mailSetting;
    }

    /**
     * With no first address, getUserAddress returns null and the getMobile call throws
     * NullPointerException, which is turned into a null result.
     */
    public String getMobileNumber() {
        try {
            var mobileNumber = getUserAddress().getMobile();
            return mobileNumber;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Follows the same path as getMobileNumber, but reads the phone field of the first address.
     */
    public String getPhoneNumber() {
        try {
            var phoneNumber = getUserAddress().getPhone();
            return phoneNumber;
        } catch (NullPointerException e) {
            return null;
        }
    }

    public User getReportingTo() {
        return reportingTo;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Only the first element counts as the user's address; a null list and an empty one both give
     * null instead of an exception.
     */
    public UserAddress getUserAddress() {
        try {
            return address.get(0);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns null unless street, city, state and postal code are all present. For street S, city
     * C, state T and code P the result is "S,\nC,T,P": a line break after the street, then plain
     * commas between the rest.
     */
    public String getUserAddressString() {
        var address = getUserAddress();
        if (address != null) {
            if (address.getStreet() != null && address.getCity() != null && address.getState() != null && address.getPostalCode() != null) {
                return address.getStreet() + ",\n" + address.getCity() + "," + address.getState() + "," + address.getPostalCode();
            }
        }
        return null;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    /**
     * Role codes as tested here are 0 for a plain user, 1 for an admin and 2 for a super admin,
     * all read from the inherited user role.
     */
    public boolean isAdmin() {
        return getUserRole() == 1;
    }

    public boolean isSuperAdmin() {
        return getUserRole() == 2;
    }

    public boolean isUser() {
        return getUserRole() == 0;
    }

    public void setAddress(List<UserAddress> address) { this.address = address;
    }

    public void setAdmin(boolean admin) {
        this.isAdmin = admin;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomFields(List<CustomFields> customFields) {
        this.customFields = customFields;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDepartment(UserDepartment department) {
        this.department = department;
    }

    public void setDesignationId(String designationId) { this.designationId = designationId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMailSetting(UserMailSetting mailSetting) {
        this.mailSetting = mailSetting;
    }

    /**
     * Replaces the whole address list with one new address holding only this mobile number. Any
     * earlier street, city or phone is dropped, and getMobileNumber then returns the value just
     * set.
     */
    public void setMobileNumber(String mobileNumber) {
        try {
            List<UserAddress> addresses = new ArrayList<>();
            UserAddress address = new UserAddress();
            address.setMobile(mobileNumber);
            addresses.add(address);
            setAddress(addresses);
        } catch (NullPointerException | IndexOutOfBoundsException e) { }
    }

    public void setReportingTo(User reportingTo) {
        this.reportingTo = reportingTo;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Copies ten identity and status fields from a plain User into the inherited part of this
     * object; detail fields such as address and department are left as they are. A null user
     * throws NullPointerException at the first line.
     */
    public void setUser(User user) {
        super.setDisplayName(user.getDisplayName());
        super.setEmail(user.getEmail());
        super.setFirstName(user.getFirstName());
        super.setLastName(user.getLastName());
        super.setLightUser(user.isLightUser());
        super.setPendingUserEmail(user.getPendingUserEmail());
        super.setUserStatus(user.getUserStatus());
        super.setUserType(user.getUserType());
        super.setUserId(user.getUserId());
        super.setUserRole(user.getUserRole());
    }

    public void setWorkLocation(String workLocation) {
        this.workLocation = workLocation;
    }
}
