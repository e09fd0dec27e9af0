package com.zoho.teamdrive.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Base of the JSON:API models. fieldMap records the attributes changed through the models'
 * change methods, so an update sends only those.
 */
public class BaseModel implements Serializable {
	@JsonIgnore
	protected Map<String, Object> fieldMap = new HashMap<>();

	@JsonIgnore
	public Map<String, Object> getFieldMap() {
		return fieldMap;
	}
}
