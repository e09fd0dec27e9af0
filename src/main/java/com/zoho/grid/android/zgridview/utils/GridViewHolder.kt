/*
 * Holds one lazily created, shared zoom value that GridUtils2 reads for scaling; every caller of
 * instance gets the same object, starting at zoom 1.
 */
package com.zoho.grid.android.zgridview.utils

class GridViewHolder private constructor() {
    var zoom = 1f
        get() = field

    companion object {
        private var holder: GridViewHolder? = null
        val instance: GridViewHolder
            get() {
                if (holder == null) {
                    holder = GridViewHolder()
                }
                return holder as GridViewHolder
            }
    }
}
