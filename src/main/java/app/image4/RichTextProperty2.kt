/*
 * Data class for a style name and hyperlink applied to a text range between startIndex and
 * endIndex.
 */
package app.image4

data class RichTextProperty2(val startIndex : Int,val endIndex : Int, val styleName:String, val hyperlink:String) {

    override fun toString(): String {
        return "GridRichTextProperty(stIndex=$startIndex, endIndex=$endIndex, styleName=$styleName, hyperlink=$hyperlink)"
    }
}
