/*
 * Places a context menu around an anchor rectangle inside a grid. It returns margins measured from
 * the grid's end edge and from its top or bottom edge, plus a gravity. Vertical placement is
 * chosen first, then the horizontal end margin.
 */
package com.zoho.sheet.selectionmenu.usecase

import android.view.Gravity

class ContextMenuPositionUseCase {

    /**
     * This output object is reused across calls. Every call overwrites all four fields, so read a
     * result before calling again.
     */
    private val output = ContextMenuPositionUseCaseOutput();

    fun determineMenuPosition(input : ContextMenuPositionUseCaseInput) : ContextMenuPositionUseCaseOutput {
        val margin = input.getPixelValue(25).toInt()
        val leftMargin = if(input.gridwt>input.gridht){input.getPixelValue(48).toInt()}else{0}
        val gap = input.getPixelValue(16).toInt()
        // The primaryht terms cancel, leaving top - gap - secondht, which is where the secondary
        // menu would start above the anchor.
        var y = input.top-input.primaryht-gap+input.primaryht-input.secondht
        println(" getMenuLocation secondaryMenuVisible "+input.hasSecondaryMenuOptions())
        var bottom = 0
        var top :Int
        // The menu goes below the anchor only when a secondary menu exists and would cross margin
        // above parentY. Otherwise it is pinned by a bottom margin of gridht - top + gap.
        if(y < margin +input.parentY && input.hasSecondaryMenuOptions()){
            println(" getMenuLocation secondy no space above "+gap)
            y = input.bottom + gap
            top = y
            output.gravity = Gravity.END or Gravity.TOP
        }else{
            println(" getMenuLocation secondy {else}")
            top =0
            y = input.gridht-input.top+gap
            bottom = y
            output.gravity = Gravity.END or Gravity.BOTTOM
        }
        // If the menu would pass the grid bottom, less the margin and navigation bar, it falls
        // back to just below the primary height, measured from the anchor top.
        if(top+(if(input.hasSecondaryMenuOptions()){input.secondht}else{0}) > input.gridht-margin-input.navigationBarHeight()){
            println(" getMenuLocation primary menu y exceeds viewport")
            y = input.top+input.primaryht
            top = y
            output.gravity = Gravity.END or Gravity.TOP
        }
        var x = 0
        val anchorwt = input.right - input.left;

        if(input.primarywt < anchorwt){
            x = if(anchorwt < input.gridwt){
                val xMessage = " getMenuLocation {if} anchorwt < parentwt "+(anchorwt)+" "+input.gridwt+" "+input.left+" "+input.primarywt
                println(xMessage)
                // Centres the menu on a wider anchor, measured from the end. For example, gridwt
                // 1000, right 600, anchorwt 300 and primarywt 100 give 400 + 100 = 500.
                input.gridwt - input.right + (anchorwt-input.primarywt)/2
            }else{
                println(" getMenuLocation {if} anchorwt  > parentwt ")
                (input.gridwt - input.primarywt)/2
            }

            if (x < leftMargin) {
                x = leftMargin
            }

        }else{
            // When the menu is wider than the anchor, the overhang is split evenly. The result is
            // then clamped to keep gap plus leftMargin, or to fit within gridwt less gap.
            x = input.gridwt - input.right - (input.primarywt - anchorwt)/2

            if (x < leftMargin) {
                x = gap + leftMargin
                println(" getMenuLocation {else} menu got too right ")
            } else if (x + input.primarywt > input.gridwt) {
                x = input.gridwt - input.primarywt - gap
                println(" getMenuLocation {else} menu got too left")
            }
        }

        output.bottomMargin = bottom
        output.topMargin = top
        output.endMargin = x
        return output

    }

    class ContextMenuPositionUseCaseOutput {
        var endMargin = 0
        var topMargin = 0
        var bottomMargin = 0
        var gravity = Gravity.END
    }

    abstract class ContextMenuPositionUseCaseInput{
        abstract fun getPixelValue(dp:Int):Float
        abstract var gridwt: Int
        abstract var gridht: Int
        abstract var left: Int
        abstract var right: Int
        abstract var top: Int
        abstract var bottom: Int
        abstract var primaryht: Int
        abstract var primarywt: Int
        abstract var secondht: Int
        abstract fun navigationBarHeight(): Int
        abstract fun hasSecondaryMenuOptions(): Boolean
        abstract val parentY: Float

    }

}
