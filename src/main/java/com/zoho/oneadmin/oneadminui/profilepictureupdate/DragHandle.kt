/*
 * Names the four corners and a move target a drag can grab.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

private enum class DragHandle {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, MOVE
}
