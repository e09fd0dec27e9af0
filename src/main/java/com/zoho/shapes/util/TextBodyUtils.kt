/*
 * Flattens text-body, paragraph and portion protos into plain strings and answers questions about
 * their text and bullets. convertToString, getTextLength and hasText all read portions through
 * getText. So a LINEBREAK portion yields "\n", and a portion with no t or an empty t yields
 * nothing, while getParaText reads t directly. The object holds no state.
 */
package com.zoho.shapes.util

import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.TextBodyProtos

object TextBodyUtils {

    /**
     * Paragraphs are joined with "\n" only between them, so paragraphs "ab" and "c" give "ab\nc".
     * An empty paragraph still adds its separator.
     */
    fun convertToString(tb: TextBodyProtos.TextBody): String {
        val buffer = StringBuilder()
        for (i in 0 until tb.parasCount) {
            val p = tb.parasList[i]
            for (ps in p.portionsList) {
                buffer.append(getText(ps))
            }
            if (i != tb.parasCount - 1) {
                buffer.append("\n")
            }
        }

        return buffer.toString()
    }


    /**
     * Unlike getText, a non-break portion's t is appended without checking hasT. A paragraph with
     * no portions returns an empty string.
     */
    fun getParaText(p: ParagraphProtos.Paragraph): String {
        val buffer = StringBuilder()
        if (p.portionsCount != 0) {
            for (ps in p.portionsList) {
                if (ps.hasType() && ps.type === PortionProtos.Portion.PortionType.LINEBREAK) {
                    buffer.append("\n")
                } else {
                    buffer.append(ps.t)
                }
            }
            return buffer.toString()
        }
        return ""
    }

    fun getText(ps: PortionProtos.Portion): String {
        if (ps.hasType() && ps.type === PortionProtos.Portion.PortionType.LINEBREAK) {
            return "\n"
        } else if (ps.hasT() && ps.t.isNotEmpty()) {
            return ps.t
        }
        return ""
    }



    /**
     * Counts only portion text, not the paragraph separators convertToString adds. Paragraphs "ab"
     * and "c" give 3 here but a 4-character string there.
     */
    fun getTextLength(tb: TextBodyProtos.TextBody): Int {
        var len = 0
        for (p in tb.parasList) {
            for (ps in p.portionsList) {
                len += getText(ps).length
            }
        }
        return len
    }



    fun hasBullet(paraStyle: ParaStyleProtos.ParaStyle): Boolean {
        return ProtoMigrationUtil.hasListStyle(paraStyle)
                && paraStyle.listStyle.hasBullet()
                && paraStyle.listStyle.bullet.type != ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType.NONE
    }

    /**
     * A portion counts only if it has t set and getText returns something, so a LINEBREAK portion
     * counts only when it also carries t. A null body or one with no paragraphs gives false.
     */
    fun hasText(textBody: TextBodyProtos.TextBody?): Boolean {
        if (textBody == null || textBody.parasCount <= 0) {
            return false
        }

        paras@ for (p in textBody.parasList) {
            if (p.portionsCount > 0) {
                for (ps in p.portionsList) {
                    if (ps.hasT() && getText(ps).isNotEmpty()) {
                        return true
                    }
                }
            } else {
                // A paragraph without portions is skipped.
                continue@paras
            }
        }

        return false
    }


}
