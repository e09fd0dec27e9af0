/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.zoho.search.android.client.search;

public interface SearchRequestSSEHandler {
}
