/*
 * Builds the label of a numbered-list bullet during construction and writes it to charCode,
 * replacing the "1" given to the CharBulletSpan constructor. The number is the paragraph's list
 * position from getParaIndex plus the list's start value. It is then formatted by the list's
 * numbering type and followed by the list's suffix.
 */
package com.zoho.shapes.text.spans

import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet.NumberedBulletType
import com.zoho.shapes.ParagraphProtos.Paragraph
import com.zoho.shapes.ShapeApiImpl
import java.util.Locale

internal class NumberBulletSpan(val paranum: Int, gapWidth: Int, bulletColor: Int,paraStyle: ParaStyle,paraList: List<Paragraph>,isLastPara: Boolean, isCursorVisible: Boolean,isSlideShow: ShapeApiImpl.SlideType) : CharBulletSpan("1", gapWidth, bulletColor,paraStyle,isLastPara, paranum,paraList, isCursorVisible, isSlideShow) {

    init {
        // Reading the property runs its getter just for its side effect of setting charCode; the
        // value itself is Unit.
        numberChar
    }

    private val numberChar: Unit
        private get() {
            val sb = StringBuilder()
            val paraIndex = getParaIndex(paranum)
            // Roman and alphabetic types take their text from getRomanString or getAlphabetString
            // and then force upper or lower case in the default locale; any other type falls back
            // to the label "1".
            val builder = when (paraStyle.listStyle.bullet.number.type) {
                // e.g. paraIndex 2 with startat 1 and suffix "." gives "3.".
                NumberedBulletType.NUMERIC -> sb.append(paraIndex + paraStyle.listStyle.bullet.number.startat).append(paraStyle.listStyle.bullet.number.suffix).toString()
                NumberedBulletType.UCROMAN -> sb.append(getRomanString(paraIndex + paraStyle.listStyle.bullet.number.startat).toString().uppercase(Locale.getDefault())).append(paraStyle.listStyle.bullet.number.suffix).toString()
                NumberedBulletType.LCROMAN -> sb.append(getRomanString(paraIndex + paraStyle.listStyle.bullet.number.startat).toString().lowercase(Locale.getDefault())).append(paraStyle.listStyle.bullet.number.suffix).toString()
                NumberedBulletType.UCALPHABET -> sb.append(getAlphabetString(paraIndex + paraStyle.listStyle.bullet.number.startat).toString().uppercase(Locale.getDefault())).append(paraStyle.listStyle.bullet.number.suffix).toString()
                NumberedBulletType.LCALPHABET -> sb.append(getAlphabetString(paraIndex + paraStyle.listStyle.bullet.number.startat).toString().lowercase(Locale.getDefault())).append(paraStyle.listStyle.bullet.number.suffix).toString()
                else -> "1"
            }
            charCode = builder
        }
}
