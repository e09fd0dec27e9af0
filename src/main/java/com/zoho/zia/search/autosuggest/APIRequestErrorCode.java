package com.zoho.zia.search.autosuggest;

/**
 * Outcome codes for API requests. Each constant carries a readable description that can be shown
 * alongside a failure.
 */
public enum APIRequestErrorCode {

	/**
	 * API request successfully handled
	 */
	SUCCESS("API request successfully handled"),
	/**
	 * API request failed due to network request failure 
	 */
	NETWORK_REQUEST_FAILED("API request failed due to network request failure"),
	/**
	 * API request failed due to server error, something went wrong in server end
	 */
	SERVER_ERROR("API request failed due to server error, something went wrong in server end"),
	/**
	 * API request failed as server sent an invalid response for the request
	 */
	INVALID_RESPONSE("API request failed as server sent an invalid response for the request"),
	/**
	 * API request failed as trying to access the resource(s) which you have no access to
	 */
	UNAUTHORIZED_ACCESS("API request failed as trying to access the resource(s) which you have no access to"),
	/**
	 * Bad API request as one or more parameter failed to meet the API contract, check errorCause for more details
	 */
	BAD_REQUEST("Bad API request as one or more parameter failed to meet the API contract, check errorCause for more details"),
	/**
	 * API request failed due to an unknown error
	 */
	UNKNOWN_ERROR("API request failed due to an unknown error"),
	/**
	 * Fetching OAuth token from IAM SDK failed
	 */
	TOKEN_FETCH_ERROR("Fetching OAuth token from IAM SDK failed");
	
	private String description;
	private String errorCause ="Error cause not set";
	
	private APIRequestErrorCode(String description) {
		this.description = description;
	}
	
	/**
	 * Returns the description given at construction, unless setDescription has replaced it since.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * Enum constants are single shared instances, so a description set here is seen by every
	 * holder of this code.
	 */
	public void setDescription(String description){
		this.description = description;
	}
}
