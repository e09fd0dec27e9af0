/*
 * Declares an empty public class with no constants or members.
 */
package com.zoho.zia.search.autosuggest.constants;

public class HTTPRequestConstants {
}
