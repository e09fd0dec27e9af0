/*
 * Declares no methods, so it serves only as a type that classes can implement.
 */
package com.adventnet.zoho.websheet.model;

public interface WorkbookParser {
}
