/*
 * Holds one module's name, its mandatory field and an ordered list of display columns that grows
 * through addSearchDisplayColumn.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * CRM module meta data bean class
 */
public class CRMModuleMetaData implements Serializable {

    /**
     * Null until the first column is added, so getSearchDisplayColumns returns null, not an empty
     * list, when no column was added.
     */
    private List<CRMSearchDisplayField> searchDisplayColumns;
    private String moduleName;
    private String mandatoryField;

    public CRMModuleMetaData(String moduleName, String mandatoryField) {
        this.moduleName = moduleName;
        this.mandatoryField = mandatoryField;
    }

    public void addSearchDisplayColumn(CRMSearchDisplayField searchDisplayColumnBean) {
        if (searchDisplayColumns == null) {
            searchDisplayColumns = new ArrayList<>();
        }
        // Keeps insertion order, and a column added twice appears twice.
        searchDisplayColumns.add(searchDisplayColumnBean);
    }

    public String getMandatoryField() {
        return mandatoryField;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * Returns the stored list itself as a raw List, so any change a caller makes to it changes
     * this object.
     */
    public List getSearchDisplayColumns() {
        return searchDisplayColumns;
    }
}
