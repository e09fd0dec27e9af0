/*
 * Metadata for the support service holding a department ID parsed from text and a department name.
 */
package com.zoho.search.android.client.model.search.metadata;

public class DeskMetaData extends MetaDataObject {

    private long deptId;
    private String deptName;

    public DeskMetaData() {
        super("support");
    }

    public void setDeptId(String deptId) {
        // Long.parseLong throws NumberFormatException on null, empty or non-numeric text.
        this.deptId = Long.parseLong(deptId);
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
