package com.zoho.teamdrive.sdk.response;

import java.util.List;
import java.util.Map;

import com.zoho.teamdrive.sdk.util.HeaderParam;

/**
 * The result of one API call: the converted resource (or list), the HTTP status, and the
 * document's meta or the response headers where the call keeps them.
 */
public class APIResponse<T> {
	public T response;
	public int code;
	public Map<String, ?> meta;
	public List<HeaderParam> headers;

	public T getResponse() {
		return response;
	}

	public int getCode() {
		return code;
	}

	public Map<String, ?> getMeta() {
		return meta;
	}
}
