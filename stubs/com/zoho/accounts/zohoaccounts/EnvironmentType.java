package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): the environment the data centre options belong to.
 */
public enum EnvironmentType {
    LIVE
}
