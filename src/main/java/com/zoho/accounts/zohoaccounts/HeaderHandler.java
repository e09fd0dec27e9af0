/*
 * Callback that receives response headers as a raw map, or an error code.
 */
package com.zoho.accounts.zohoaccounts;

import java.util.Map;

public interface HeaderHandler {

    void onHeaders(Map headers);

    void onError(IAMErrorCodes iamErrorCodes);
}
