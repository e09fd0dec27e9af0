/*
 * Pairs a field name, read from the JSON key field_name, with a list of RolePermissionFields, and
 * lists known field names as constants.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppFields {
    @SerializedName("field_name")
    private String fieldName;
    private List<RolePermissionFields> fields;

    /**
     * Known field_name values; monitor_user is also a boolean JSON key on AppMember.
     */
    public static final String PROFILES = "profiles";
    public static final String ROLES_PERMISSION = "roles_and_permissions";
    public static final String PERMISSIONS = "permissions";
    public static final String ROLES = "roles";
    public static final String DEPARTMENTS = "departments";
    public static final String MONITOR_USER = "monitor_user";


    public String getFieldName() {
        return fieldName;
    }

    public List<RolePermissionFields> getFields() {
        return fields;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFields(List<RolePermissionFields> fields) {
        this.fields = fields;
    }
}
