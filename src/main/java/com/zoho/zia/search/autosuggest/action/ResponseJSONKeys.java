/*
 * Container for JSON key constants; its nested ContactKeys class defines none.
 */
package com.zoho.zia.search.autosuggest.action;

public class ResponseJSONKeys {

	public final static class ContactKeys {
	}

}
