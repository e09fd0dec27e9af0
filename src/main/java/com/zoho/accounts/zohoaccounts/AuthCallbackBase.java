/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.zoho.accounts.zohoaccounts;

public abstract class AuthCallbackBase {}
