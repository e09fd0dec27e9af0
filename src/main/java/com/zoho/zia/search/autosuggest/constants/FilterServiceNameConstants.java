package com.zoho.zia.search.autosuggest.constants;

/**
 * Constants used for Filter service names.
 */
public class FilterServiceNameConstants {
}
