/*
 * Extends CommonResponse with the list of CustomFields objects found under the JSON key "fields".
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.CustomFields;

import java.util.List;

public class CustomFieldsResponse extends CommonResponse {

    /**
     * Unannotated, so the JSON key is the field name itself, and renaming the field changes the
     * key.
     */
    private List<CustomFields> fields;

    public List<CustomFields> getFields() {
        return fields;
    }

    public void setFields(List<CustomFields> fields) {
        this.fields = fields;
    }
}
