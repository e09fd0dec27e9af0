package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK internals, outside code): the result of a token request for one account.
 */
public class AuthResult {

    private final String accountId;
    private final IAMErrorCodes status;
    private final long expiresIn;

    public AuthResult(String accountId, IAMErrorCodes status, long expiresIn) {
        this.accountId = accountId;
        this.status = status;
        this.expiresIn = expiresIn;
    }

    public AuthResult(String accountId, IAMErrorCodes status) {
        this(accountId, status, 0L);
    }

    public String getAccountId() {
        return accountId;
    }

    public IAMErrorCodes getStatus() {
        return status;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
