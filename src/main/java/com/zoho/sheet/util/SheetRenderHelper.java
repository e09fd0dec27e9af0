/*
 * Empty interface that declares no methods.
 */
package com.zoho.sheet.util;

public interface SheetRenderHelper {
}
