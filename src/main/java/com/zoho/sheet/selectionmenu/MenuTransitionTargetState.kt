/*
 * Names the two states the context menu transition animates between.
 */
package com.zoho.sheet.selectionmenu

enum class MenuTransitionTargetState {
    PRIMARY,
    SECONDARY,
}
