/*
 * Layout choices for showing items: either a grid or a list.
 */
package com.zoho.notebook.model.enums

enum class ViewType {
    GRID, LIST
}
