package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): the token handed out by the local sign-in stand-in
 * {@link IAMOAuth2SDK}, under its readable name; {@link x_2} is its short name.
 */
public class IAMToken extends x_2 {

    private final String token;
    private final long expiresIn;
    private final IAMErrorCodes status;

    public IAMToken(String token, long expiresIn, IAMErrorCodes status) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.status = status;
    }

    public IAMToken(IAMErrorCodes status) {
        this(null, -1, status);
    }

    public IAMErrorCodes getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /** Milliseconds until the token expires. */
    public long getExpiresIn() {
        return expiresIn;
    }

    @Override
    public IAMErrorCodes c() {
        return status;
    }

    @Override
    public String d() {
        return token;
    }
}
