/*
 * Base for a token request that builds a JSON payload, encodes it, and later checks the stored
 * encrypted payload through SsoUtils.isSameAccountValid. encodePayload must run with a package
 * constant outside 0 to 2 before sendRequest for the check to see a payload and a real request
 * time; until then encodedPayload is null and requestTime is 1. Of the abstract callbacks, only
 * onSuccess is called here, from onTokenReceived.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import appids.ComputePaneZeroArea;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TokenRequestTask {

  private String encodedPayload;
  private boolean isInProgress = false;
  private Long requestTime = 1L;
  private Boolean isRetryEnabled = false;


  protected abstract void onSuccess(AuthToken authToken);

  protected abstract void onError(IAMErrorCodes errorCode);

  protected abstract void onFinish();

  protected Boolean sendRequest(Context appContext, String currentZuid, UserData userData) {

    String passedPayload;
    // For a known user, the payload is read from CacheStore under key TT, with the in-memory
    // payload passed as the third argument.
    if (userData != null) {
      CacheStore s = CacheStore.getInstance(appContext);
      passedPayload = s.getUserValue(userData.getZuid(), "TT", encodedPayload);
    } else {
      passedPayload = encodedPayload;
    }
    return SsoUtils.isSameAccountValid(appContext, currentZuid, passedPayload, requestTime, isRetryEnabled);
  }

  protected String buildPayload(Context context, int packgeConstant) {
    String payload;
    JSONObject encryptedData = new JSONObject();

    try {

      // Constants 0, 1 and 2 put the id from ComputePaneZeroArea; any other value puts
      // requestTime, which encodePayload sets just before this call.
      if (packgeConstant == 0 || packgeConstant == 1 || packgeConstant == 2) {
        encryptedData.put("id", ComputePaneZeroArea.getId(packgeConstant));
      } else {
        encryptedData.put("redirection_time", requestTime);
      }
    } catch (JSONException e) {
      ErrorReporter.logErrorWithContext(e, context);
    }
    payload = encryptedData.toString();
    return payload;
  }

  // Package constants 0 to 2 get a base64 payload; others get an encrypted payload that is kept for the check.
  protected String encodePayload(Context context, int packageConstat) {
    String payload;
    requestTime = System.currentTimeMillis();
    String payLoadJson = buildPayload(context, packageConstat);
    if (packageConstat == 0 || packageConstat == 1 || packageConstat == 2) {
      String encodedData = CryptoUtil.encodeBase64(payLoadJson.getBytes());
      // The "b64e_" prefix marks a base64 payload; these payloads are not kept in encodedPayload.
      payload = "b64e_" + encodedData;
    } else {
      payload = SsoUtils.encryptField(context, payLoadJson);
      encodedPayload = payload;
    }
    return payload;
  }

  void setInProgress(boolean inProgress) {
    isInProgress = inProgress;
  }

  void onTokenReceived(AuthToken accessToken) {
    setInProgress(true);
    onSuccess(accessToken);
  }

  protected void setRetryEnabled(Boolean isRetryEnabled) {
    this.isRetryEnabled = isRetryEnabled;
    // Turning retry off clears the stored payload to an empty string and resets requestTime to 1;
    // a null argument throws on unboxing.
    if (!isRetryEnabled) {
      this.encodedPayload = "";
      this.requestTime = 1L;
    }
  }
}
