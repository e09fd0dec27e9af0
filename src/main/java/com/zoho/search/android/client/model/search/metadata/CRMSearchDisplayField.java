/*
 * Holds one display field by its internal name, which is fixed at construction, and a data type
 * that stays null until setDataType is called.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;

public class CRMSearchDisplayField implements Serializable {
	private String internalName;
	private String dataType;

	public CRMSearchDisplayField(String internalName) {
		this.internalName = internalName;
	}

    public String getDataType() {
        return dataType;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
