/*
 * Holds one conditional-format style in one of three shapes: a mapped style name, a color scale,
 * or an icon set. The constructor that is called decides the shape. Each constructor fills only
 * its own fields and sets one marker flag, leaving the other fields null or false.
 */
package com.zoho.sheet.android.data.workbook.range.type.conditionalFormat

class ConditionalStyleHolder {


    var mappedstylename: String?=null
    /**
     * Right after construction, exactly one of isConditionalStyle, isColorScaleStyle and
     * isIconSetStyle is true, so readers can branch on these flags.
     */
    var isConditionalStyle: Boolean = false
    var bgColor: String? = null
    var textColor: String? = null
    var isTextHidden: Boolean=false
    var isColorScaleStyle: Boolean=false
    var iconStyle: String? = null
    var isHideCellContent:Boolean=false
    var isDefaultIconSize:Boolean=false
    var isIconSetStyle:Boolean=false


    /** Adding conditional style **/
    constructor(mappedstylename: String?) {
        this.mappedstylename = mappedstylename
        this.isConditionalStyle = true
    }

    /** adding Color Scale to this style  **/
    constructor(bgColor: String?, textColor: String?, isTextHidden: Boolean) {
        this.bgColor = bgColor
        this.textColor = textColor
        this.isTextHidden = isTextHidden
        this.isColorScaleStyle = true
    }


    /** adding icon set style to this object **/
    constructor(iconstyle: String?, hidecellcontent: Boolean, defaulticonsize: Boolean) {

        this.iconStyle = iconstyle
        this.isHideCellContent = hidecellcontent
        this.isDefaultIconSize = defaulticonsize
        this.isIconSetStyle = true

    }
}
