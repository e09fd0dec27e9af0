/*
 * Marker interface with no methods; implementers gain only the type.
 */
package com.zoho.zohoone.listener;

public interface AppReorderListener {
}
