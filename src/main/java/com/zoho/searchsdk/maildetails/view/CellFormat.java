/*
 * Empty abstract base type that declares no members.
 */
package com.zoho.searchsdk.maildetails.view;

public abstract class CellFormat {
}
