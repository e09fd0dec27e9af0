/*
 * Pairs a chip's view with the list item it was built from.
 */
package com.zoho.contactchips.xml

import android.view.View

data class ChipWrapper(val view: View, val item: Any)
