package com.zoho.teamdrive.sdk.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptions of the SDK's own error ids (those it raises before any request is sent).
 */
public class SDKExceptionCodes {
	private static final Map<String, String> DESCRIPTIONS = new HashMap<>();

	static {
		DESCRIPTIONS.put("T011", "This operation is not allowed for this resource type");
	}

	public static String getErrorDescription(String id) {
		String description = DESCRIPTIONS.get(id);
		return description != null ? description : id;
	}
}
