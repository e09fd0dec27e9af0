/*
 * CRM search result whose module type comes from the caller. It carries the module name and a
 * CRMModuleMetaData reference, and both stay null until their setters are called.
 */
package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.CRMModuleMetaData;

public class CrmResult extends AbstractSearchResult {


	private CRMModuleMetaData crmModuleMetaData;
	private String id;
	private String moduleName;


	public CrmResult( String moduleType, String portalID, int positionIndex, String displayTitle ) {
		super(moduleType, portalID, positionIndex, displayTitle);

	}

	public CRMModuleMetaData getCrmModuleMetaData() {
		return crmModuleMetaData;
	}

	public String getModuleName() {
		return moduleName;
	}


	/**
	 * Stores the given metadata object itself rather than a copy, so it is shared with the caller.
	 */
	public void setCrmModuleMetaData(CRMModuleMetaData crmModuleMetaData) {
		this.crmModuleMetaData = crmModuleMetaData;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
}
