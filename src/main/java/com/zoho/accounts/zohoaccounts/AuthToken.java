/*
 * Holds the result of a token request: the access token string, its remaining lifetime in
 * milliseconds, a status code and optional account details. The OAuthToken constructors derive the
 * status from the token, so a null token gives invalid_authtoken. The other constructors take the
 * status as given. getAuthHeaders turns the token into request headers.
 */
package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

public final class AuthToken extends IAMToken {

  private final IAMErrorCodes status;
  /**
   * Holds the token string; getToken returns it, while getExpiresIn returns expiresInMillis.
   */
  private final String expiresIn;
  /**
   * -1 when no lifetime is known, as set by the token-and-status and status-only constructors.
   */
  private final long expiresInMillis;
  private String userName = "";
  private String accountId;
  private String accountName;

  public AuthToken(
      String token,
      IAMErrorCodes status
  ) {
    this(
        token,
        -1,
        status
    );
  }

  public long getExpiresIn()
  {
    return this.expiresInMillis;
  }

  /**
   * An X-MDM-Token header is added only when SsoUtils builds one. The Authorization header is
   * always set; with a null token it holds the text "null" after the scheme prefix.
   */
  public HashMap getAuthHeaders() {
    HashMap headers = new HashMap();
    String token = SsoUtils.buildMdmToken(true);
    if(token != null)
      headers.put("X-MDM-Token",token);
    headers.put("Authorization","Zoho-oauthtoken " + this.getToken());
    return headers;
  }

  public AuthToken(
      String token,
      long expiresIn,
      IAMErrorCodes status
  ) {
    this.expiresIn = token;
    this.expiresInMillis = expiresIn;
    this.status = status;
  }

  public AuthToken(IAMErrorCodes status) {
    this(
        null,
        -1,
        status
    );
  }

  public AuthToken(OAuthToken token) {
    this.expiresIn = token.getToken();
    this.expiresInMillis = token.getRemainingMillis();
    // accountId comes from the token's apiDomain here, but from prdId in the three-argument
    // constructor.
    this.accountId = token.apiDomain;
    this.status = (expiresIn != null) ? IAMErrorCodes.OK : IAMErrorCodes.invalid_authtoken;
    this.userName = token.getState();
  }

  public AuthToken(OAuthToken token, Boolean isPresent, String prdId) {
    this.expiresIn = token.getToken();
    // The remaining lifetime is passed through ExpiryUtil together with isPresent before being
    // stored.
    this.expiresInMillis = ExpiryUtil.getExpiresIn(token.getRemainingMillis(), isPresent);
    this.accountId = prdId;
    this.status = (expiresIn != null) ? IAMErrorCodes.OK : IAMErrorCodes.invalid_authtoken;
    this.userName = token.getState();
  }

  public IAMErrorCodes getStatus() {
    return this.status;
  }

  public String getToken() {
    return this.expiresIn;
  }

  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  @Override
  public String toString() {
    return "token='" + expiresIn + ", expiresIn=" + expiresInMillis + ", status=" + status;
  }
}
