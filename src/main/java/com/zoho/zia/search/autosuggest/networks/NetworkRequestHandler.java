package com.zoho.zia.search.autosuggest.networks;

/**
 * Declares no members; `GZippedHttpRequestHandler` extends it.
 */
public abstract class NetworkRequestHandler {
}
