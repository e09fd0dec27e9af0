/*
 * Holds four fixed label strings: three are phrases with spaces, and one is a lowercase underscore
 * tag.
 */
package com.zoho.searchsdk.constants;

public class Tags
{
    public static final String CONTACTS_SYNC = "Contacts Sync";
    public static final String WIDGET_DATA_SYNC = "Widget Data Sync";
    public static final String UPDATE_ACTION = "Update Action";
    public static final String SERVICE_SETTINGS_FRAGEMENT = "service_settings";
}
