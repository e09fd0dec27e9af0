/*
 * Declares no methods, so implementing a type only marks it.
 */
package com.adventnet.zoho.websheet.model.ext.functions;

public interface FNNotSupportedI {}
