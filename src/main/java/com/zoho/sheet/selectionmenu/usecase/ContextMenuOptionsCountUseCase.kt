/*
 * An option goes to the secondary menu once the menu overflows the screen or the primary slots run
 * out.
 */
package com.zoho.sheet.selectionmenu.usecase

class ContextMenuOptionsCountUseCase {

    fun isSecondaryMenuOption(toAddOptionPos: Int, maxPrimaryOption: Int, screenWidth :Int, menuWidth:Int) : Boolean {

        return menuWidth > screenWidth || toAddOptionPos >= maxPrimaryOption

    }

}
