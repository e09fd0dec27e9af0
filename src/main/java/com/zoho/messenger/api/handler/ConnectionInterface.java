/*
 * Declares an empty interface with no methods to implement.
 */
package com.zoho.messenger.api.handler;

public interface ConnectionInterface {
}
