/*
 * Abstract class with no members; it adds nothing to subclasses.
 */
package com.zoho.searchsdk;

public abstract class SearchSdkBase {
}
