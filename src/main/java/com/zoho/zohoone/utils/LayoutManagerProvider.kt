/*
 * Builds vertical LinearLayoutManager instances through a companion function, so callers never
 * need an instance of the abstract class.
 */
package com.zoho.zohoone.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

abstract class LayoutManagerProvider {
    companion object {

        /**
         * Creates a [LinearLayoutManager] for the given context.
         */
        fun createVerticalLayoutManager(context: Context): LinearLayoutManager {
            return LinearLayoutManager(context).apply {
                // 1 equals LinearLayoutManager.VERTICAL.
                orientation = 1
            }
        }
    }
}
