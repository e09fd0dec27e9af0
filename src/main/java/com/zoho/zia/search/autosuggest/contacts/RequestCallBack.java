package com.zoho.zia.search.autosuggest.contacts;

import com.zoho.zia.search.autosuggest.APIRequestException;
import com.zoho.zia.search.autosuggest.APIResponse;

/**
 * Callback for asynchronous API requests; success delivers an APIResponse, failure an
 * APIRequestException.
 */
public interface RequestCallBack {

    /**
     * 	This method is called when the requested data are returned by the server
     * 	@param response Response as an Object.
     */
    public void onResponse(APIResponse response);
    
    /**
     * 	Error when requesting data to the server
     * @param obj Exception raised while processing the request
     * 	
     */
    public void onError(APIRequestException obj);
}
