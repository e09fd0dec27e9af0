/*
 * Base for all search results: it fixes the service name, portal ID, position and entity ID at
 * construction and holds an optional map of extra string fields.
 */
package com.zoho.search.android.client.model.search.results;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract search result bean class
 */
public abstract class AbstractSearchResult implements Serializable {

	private String serviceName;
	private String portalID;
	private int positionIndex;
	private String entityID;
	/**
	 * Created lazily on the first putExtraField, and null until then.
	 */
	private Map<String, String> extraFields;

	/**
	 * The second argument is stored as the portal ID, whatever name the caller gives it.
	 */
	public AbstractSearchResult(String serviceName, String serviceID, int positionIndex, String entityID) {
		this.serviceName = serviceName;
		this.portalID = serviceID;
		this.positionIndex = positionIndex;
		this.entityID = entityID;
	}

	public void putExtraField(String key, String value) {
		if (extraFields == null) {
			extraFields = new HashMap<String, String>();
		}
		// Putting a key that is already present overwrites the earlier value.
		extraFields.put(key, value);
	}

	public String getEntityID() {
		return entityID;
	}

	/**
	 * Returns null both when the key is absent and when it was stored with a null value.
	 */
	public String getExtraField(String key) {
		if (hasExtraField(key)) {
			return extraFields.get(key);
		}
		return null;
	}

	public String getPortalID() {
		return portalID;
	}

	public int getPositionIndex() {
		return positionIndex;
	}

	public String getServiceName() {
		return serviceName;
	}

	public boolean hasExtraField(String key) {
		// Returns false when no extra field has been put yet.
		return extraFields != null && extraFields.containsKey(key);
	}

	public void setPortalID(String portalID) {
		this.portalID = portalID;
	}
}
