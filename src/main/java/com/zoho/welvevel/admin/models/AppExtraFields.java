/*
 * Describes one extra field an app can ask for, read by Gson from the JSON keys field_name and
 * is_mandatory, and lists known field names as constants. Two instances count as the same field
 * when their names match, so sets and list lookups treat fields with one name as one entry.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class AppExtraFields {
    @SerializedName("field_name")
    private String fieldName;
    @SerializedName("is_mandatory")
    private boolean isMandatory;

    /**
     * Known field_name values; all but last_employee_id also appear as JSON keys on AppMember,
     * such as submittedto and org_location_id.
     */
    public static final String POLICY_ID ="policy_id";
    public static final String SUBMITTED_TO ="submittedto";
    public static final String APPROVER ="approver";
    public static final String EMPLOYEE_NUMBER ="employee_number";
    public static final String LAST_EMPLOYEE_ID ="last_employee_id";
    public static final String ORG_DESIGNATION_ID ="org_designation_id";
    public static final String ORG_DEPARTMENT_ID ="org_department_id";
    public static final String ORG_LOCATION_ID ="org_location_id";



    /**
     * Equal when the field names match, whatever isMandatory holds, so a mandatory and an optional
     * entry for "policy_id" are equal; this object's fieldName must be non-null because equals is
     * called on it.
     */
    @Override
    public boolean equals(Object o) {
        AppExtraFields appExtraFields = (AppExtraFields)o;
        return fieldName.equals(appExtraFields.getFieldName());
    }

    /**
     * Hashes fieldName alone, 0 when it is null, so equal fields always share a hash.
     */
    @Override
    public int hashCode() {
        return fieldName != null ? fieldName.hashCode() : 0;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }
}
