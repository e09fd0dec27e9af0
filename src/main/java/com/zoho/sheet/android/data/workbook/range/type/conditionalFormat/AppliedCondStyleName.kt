/*
 * Collects the styles that conditional formatting applies to a range, wrapping each in a
 * ConditionalStyleHolder and appending it to a thread-safe list.
 */
package com.zoho.sheet.android.data.workbook.range.type.conditionalFormat

import java.util.concurrent.CopyOnWriteArrayList

class AppliedCondStyleName {

    /**
     * Both add methods only append, so repeated styles are kept in call order.
     */
    var stylelist: CopyOnWriteArrayList<ConditionalStyleHolder?> = CopyOnWriteArrayList()

    fun addColorScale(bgcolor:String?,textcolor:String?,istexthidden:Boolean){
        stylelist.add(ConditionalStyleHolder(bgcolor,textcolor,istexthidden));
    }

    fun addConditionalStyle(stylename:String?){
        stylelist.add(ConditionalStyleHolder(stylename))
    }

}
