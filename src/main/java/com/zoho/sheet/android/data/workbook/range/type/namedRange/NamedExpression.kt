/*
 * Declares the contract for one workbook defined name: its name, scope, comment, position and
 * formula text, the kind of that text, and the NameRange list whose changes genNamedExpWithRange
 * and updateNameExpression write back into the text.
 */
package com.zoho.sheet.android.data.workbook.range.type.namedRange

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps

interface NamedExpression {
    /**
     * The kind of the root node the text was built from; NONE means no recognised kind.
     */
    enum class Type {
        RANGE,
        FUNCTION,
        REFERENCE,
        ERROR,
        OPERATION,
        CONSTANT,
        NONE
    }

    fun getComment(): String?
    fun updateNameExpression(activeRange: Range<SelectionProps>)
    fun getExpressionName(): String?
    fun setAsExpression()
    fun getScope(): String?
    fun getExpressionStr(): String?
    fun getExpressionPostion(): Int
    fun setComment(comment: String)
    fun getType(): Type
    fun getExpRangesList(): ArrayList<NameRange>?
    fun isNamedRange(): Boolean
    fun setNamedRange(isNamedRange: Boolean)
    fun genNamedExpWithRange(nr: NameRange, oldRangeStr: String?): String?
    fun removeRangeFromList(nameRange: NameRange)
    fun setExpressionName(name: String?)
    fun setExpressionPos(position: Int)
    fun setScope(scope: String)
    fun isConstantExp(): Boolean
    fun isErrorExpression(): Boolean

}
