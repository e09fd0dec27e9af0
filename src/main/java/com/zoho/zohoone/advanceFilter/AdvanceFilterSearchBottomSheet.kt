/*
 * Declares two file-private bundle keys, for selected items and for a filter type.
 */
package com.zoho.zohoone.advanceFilter

private const val ADVANCE_FILTER_SELETED_ITEMS = "advance_filter_selected_items"
private const val ADVANCE_FILTER_TYPE = "advance_filter_type"
