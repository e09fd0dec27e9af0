/*
 * Abstract base for API responses that keeps the raw response content.
 */
package com.zoho.zia.search.autosuggest;

public abstract class APIResponse {
	private String content;

    public APIResponse(String content) {
        this.content = content;
    }
}
