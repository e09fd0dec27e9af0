/*
 * Declares a public static array holding one scope name string.
 */
package com.zoho.zia.search.autosuggest.auth;

public class ScopeConstants {

    public static final String scopes[] = {"zohosearch.securesearch.READ"};
}
