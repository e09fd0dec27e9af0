/*
 * Metadata for the crm service that stores per-module metadata keyed by module name.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.util.HashMap;
import java.util.Map;

public class CRMMetaData extends MetaDataObject {

    /**
     * Null until the first add, and created lazily there.
     */
    private Map<String, CRMModuleMetaData> moduleVsCRMMetaData;

    public CRMMetaData() {
        super("crm");
    }

    public void addModuleMetaData(String module, CRMModuleMetaData crmModuleMetaData) {
        if (moduleVsCRMMetaData == null) {
            moduleVsCRMMetaData = new HashMap<>();
        }
        // Adding a module that is already present keeps only the newest metadata object.
        moduleVsCRMMetaData.put(module, crmModuleMetaData);
    }

    public CRMModuleMetaData getModuleMetaData(String module) {
        // Returns null when nothing has been added or when the module is not present.
        if (moduleVsCRMMetaData != null && moduleVsCRMMetaData.containsKey(module)) {
            return moduleVsCRMMetaData.get(module);
        }
        return null;
    }
}
