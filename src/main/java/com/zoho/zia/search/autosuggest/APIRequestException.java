/*
 * Unchecked exception that carries an APIRequestErrorCode. The errorCause text passed in becomes
 * the exception message through the superclass.
 */
package com.zoho.zia.search.autosuggest;

public class APIRequestException extends RuntimeException{
	private String errorCause = "Error cause not available";
	private APIRequestErrorCode errorCode = APIRequestErrorCode.SUCCESS;
	
	public APIRequestException(APIRequestErrorCode errorCode, String errorCause){
		super(errorCause);
		this.errorCode = errorCode;
	}

	public APIRequestErrorCode getErrorCode() {
		return errorCode;
	}
}
