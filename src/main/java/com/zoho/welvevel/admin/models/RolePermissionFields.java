/*
 * Holds one role-permission field as parsed by Gson, with its name, type, nested app fields, and
 * optional dropdown options and key. It also defines constants for four roles, each with a display
 * name, a numeric ID and a JSON flag key. The groups line up by role: Admin, 11102 and "is_admin";
 * Agent, 11101 and "is_agent"; Light Agent, 11103 and "is_light_agent"; Custom, 11104 and
 * "is_advanced".
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolePermissionFields {

    public final static String ADMIN = "Admin";
    public final static String AGENT = "Agent";
    public final static String LIGHT_AGENT = "Light Agent";
    public final static String CUSTOM = "Custom";

    public final static int ID_AGENT = 11101;
    public final static int ID_ADMIN = 11102;
    public final static int ID_LIGHT_AGENT = 11103;
    public final static int ID_CUSTOM = 11104;

    /**
     * The custom role's flag key is "is_advanced", not a key built from its display name.
     */
    public final static String AGENT_KEY = "is_agent";
    public final static String ADMIN_KEY = "is_admin";
    public final static String LIGHT_AGENT_KEY = "is_light_agent";
    public final static String CUSTOM_KEY = "is_advanced";

    @SerializedName("field_name")
    private String fieldName;

    @SerializedName("field_type")
    private String fieldType;

    /**
     * Nested fields belong to this field. The list is null when the JSON has no "fields" key.
     */
    @SerializedName("fields")
    private List<AppFields> fields;

    /**
     * Options and the dropdown key are read from "dropdown_options" and "dropdown_key", and both
     * stay null when absent.
     */
    @SerializedName("dropdown_options")
    private List<RolePermissionDropDownOptions> dropDownOptions;

    @SerializedName("dropdown_key")
    private String dropDownKey;



    public String getDropDownKey() {
        return dropDownKey;
    }

    public List<RolePermissionDropDownOptions> getDropDownOptions() {
        return dropDownOptions;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public List<AppFields> getFields() {
        return fields;
    }

    public void setDropDownKey(String dropDownKey) {
        this.dropDownKey = dropDownKey;
    }

    public void setDropDownOptions(List<RolePermissionDropDownOptions> dropDownOptions) {
        this.dropDownOptions = dropDownOptions;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFields(List<AppFields> fields) {
        this.fields = fields;
    }
}
