/*
 * Enumerates three causes: no org info, no base URL, no internet.
 */
package com.zoho.networking.Exception;

public enum ZohoOneCause {
    NO_ORG_INFO,No_BASE_URL,NO_INTERNET
}
