package com.zoho.accounts.zohoaccounts;

import com.zoho.accounts.zohoaccounts.database.TokenTable;

import java.util.List;

/**
 * Stand-in (sign-in SDK internals, outside code): a stored user with its token rows, as the SDK's
 * user table reads them together.
 */
public class UserWithToken {
    public final UserEntity user;
    public final List<TokenTable> tokens;

    public UserWithToken(UserEntity user, List<TokenTable> tokens) {
        this.user = user;
        this.tokens = tokens;
    }
}
