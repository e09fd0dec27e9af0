package com.zoho.zia.search.autosuggest.constants;

/**
 * Constants used for API requests.
 */
public class APIPathConstants {
}
