/*
 * Empty holder class with one empty nested final class, ContactsDataParams.
 */
package com.zoho.zia.search.autosuggest.constants;

public class RequestParamConstants {

    public final class ContactsDataParams {
    }
}
