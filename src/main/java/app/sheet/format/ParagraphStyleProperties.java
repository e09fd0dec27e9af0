/*
 * Stores paragraph formatting attributes as raw strings, with null meaning unset, plus a lazily
 * created TextStyle2 for character formatting. getValues and getAttributeNames2 list the fifty-one
 * string properties in the same order. equals, hashCode and toString all walk that list and handle
 * the text style separately. copyPropertiesFrom merges another instance into this one by
 * reflection, overwriting only the properties the other one sets, and clone gives the copy its own
 * TextStyle2.
 */
package app.sheet.format;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Paragraph style properties (fo:, style: and text: attributes) with an optional text style.
 */
public class ParagraphStyleProperties extends BaseStyle implements Cloneable {

    /**
     * Shared instance with no property set; copyPropertiesFrom skips this field by name.
     */
    public static final ParagraphStyleProperties EMPTY_PARAGRAPHSTYLE = new ParagraphStyleProperties();

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getPadding() {
        return padding;
    }

    public void setBorderTop(String xmlString) {
        borderTop = xmlString;
    }

    public String getBackgroundTransparency() {
        return backgroundTransparency;
    }

    public String getPaddingLeft() {
        return paddingLeft;
    }

    public String getBorder() {
        return border;
    }

    public String getBorderBottom() {
        return borderBottom;
    }

    public String getPaddingRight() {
        return paddingRight;
    }

    public void setBreakAfter(String str) {
        breakAfter = str;
    }

    public String getPaddingTop() {
        return paddingTop;
    }

    public String getBorderLeft() {
        return borderLeft;
    }

    public void setBreakBefore(String str) {
        breakBefore = str;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setFontIndependentLineSpacing(String str) {
        fontIndependentLineSpacing = str;
    }

    public String getBorderLineWidth() {
        return borderLineWidth;
    }

    public String getPunctuationWrap() {
        return punctuationWrap;
    }

    public void setHyphenationKeep(String str) {
        hyphenationKeep = str;
    }

    public String getRegisterTrue() {
        return registerTrue;
    }

    public void setHyphenationLadderCount(String str) {
        hyphenationLadderCount = str;
    }

    public String getBorderLineWidthBottom() {
        return borderLineWidthBottom;
    }

    public void setJustifySingleWord(String str) {
        justifySingleWord = str;
    }

    public String getShadow() {
        return shadow;
    }

    public String getSnapToLayoutGrid() {
        return snapToLayoutGrid;
    }

    public String getBorderLineWidthLeft() {
        return borderLineWidthLeft;
    }

    public void setKeepTogether(String keepTogether) {
        this.keepTogether = keepTogether;
    }

    public String getBorderLineWidthRight() {
        return borderLineWidthRight;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setKeepWithNext(String str) {
        keepWithNext = str;
    }

    public String getBorderLineWidthTop() {
        return borderLineWidthTop;
    }

    public void setLineBreak(String str) {
        lineBreak = str;
    }

    public String getTextAlignLast() {
        return textAlignLast;
    }

    public void setLineHeight(String str) {
        lineHeight = str;
    }

    public String getTextAutospace() {
        return textAutospace;
    }

    public void setLineHeightAtLeast(String str) {
        lineHeightAtLeast = str;
    }

    public String getTextIndent() {
        return textIndent;
    }

    public void setTextLineNumber(String str) {
        textLineNumber = str;
    }

    public String getBorderTop() {
        return borderTop;
    }

    /**
     * Creates an empty TextStyle2 on first access, so this never returns null, and read-only
     * callers such as equals, toString and clone attach a text style to the object.
     */
    public TextStyle2 getTextStyle() {
        if (textStyle == null) {
            textStyle = new TextStyle2();
        }
        return textStyle;
    }

    public void setLineSpacing(String str) {
        lineSpacing = str;
    }

    public String getBreakAfter() {
        return breakAfter;
    }

    /**
     * Entry i is the attribute named at index i of getAttributeNames2, 51 entries each; a new
     * property must go at the same position in both arrays, or toString prints it under another
     * attribute's name.
     */
    public String[] getValues() {
        return new String[]{getLineHeight(), getLineHeightAtLeast(), getLineSpacing(), getFontIndependentLineSpacing(), getTextAlign(),
                    getTextAlignLast(), getJustifySingleWord(), getKeepTogether(), getWidows(), getOrphans(),
                    getHyphenationKeep(), getHyphenationLadderCount(), getRegisterTrue(), getMarginLeft(), getMarginRight(), getMarginTop(), getMarginBottom(),
                    getMargin(), getTextIndent(), getAutoTextIndent(), getBreakBefore(), getBreakAfter(), getBackgroundColor(), getBorder(), getBorderTop(), getBorderBottom(), getBorderLeft(), getBorderRight(),
                    getBorderLineWidth(), getBorderLineWidthTop(), getBorderLineWidthBottom(), getBorderLineWidthLeft(), getBorderLineWidthRight(),
                    getPadding(), getPaddingLeft(), getPaddingRight(), getPaddingTop(), getPaddingBottom(),
                    getShadow(), getKeepWithNext(), getTextNumberLines(), getTextLineNumber(), getTextAutospace(),
                    getPunctuationWrap(), getLineBreak(), getVerticalAlign(), getWritingMode(), getWritingModeAutomatic(), getSnapToLayoutGrid(), getPageNumber(), getBackgroundTransparency()};
    }

    public void setMargin(String val) {
        margin = val;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setMarginBottom(String val) {
        marginBottom = val;
    }

    public String getWidows() {
        return widows;
    }

    public void setMarginLeft(String val) {
        marginLeft = val;
    }

    public String getWritingMode() {
        return writingMode;
    }

    public void setMarginRight(String val) {
        marginRight = val;
    }

    public String getWritingModeAutomatic() {
        return writingModeAutomatic;
    }

    public void setMarginTop(String val) {
        marginTop = val;
    }

    public String getHyphenationKeep() {
        return hyphenationKeep;
    }

    /**
     * Copies the non-null property values of <code>other</code> into this <code>ParagraphStyleProperties</code>.
     * @param other The object from which to copy the properties from.
     */
    public void copyPropertiesFrom(ParagraphStyleProperties other) {
        // getDeclaredFields returns only the fields declared in each object's own class, so fields
        // declared in a superclass are not copied.
        Field[] fields = this.getClass().getDeclaredFields();
        Field[] otherFields = other.getClass().getDeclaredFields();

        // Fields are paired by their position in the two arrays, which lines them up only when
        // other has the same runtime class as this.
        for (int i = 0; i < otherFields.length; i++) {
            try {
                Object value = otherFields[i].get(other);
                //keep the style name of this object
                if(otherFields[i].getName().equals("styleName")||otherFields[i].getName().equals("EMPTY_PARAGRAPHSTYLE")){
                    continue;
                }
                // Only non-null values are copied, so this is a merge: if this has textAlign
                // "start" and other has textAlign null and marginLeft "1cm", textAlign stays
                // "start" and marginLeft becomes "1cm".
                if(value!=null){
                    // The text style is merged field by field into this object's own TextStyle2,
                    // created if needed, instead of taking over the other object's instance.
                    if(otherFields[i].getName().equals("textStyle")){
                        this.getTextStyle().copyFieldsFrom((TextStyle2)value);
                    } else {
                        fields[i].set(this, value);
                    }
                }
            } catch (IllegalAccessException ex) {
                // A field that cannot be accessed is logged and skipped; the loop goes on with the
                // remaining fields.
                LOGGER.log(Level.WARNING, null, ex);
            }
        }
    }

    public void setTextNumberLines(String str) {
        textNumberLines = str;
    }

    public String getJustifySingleWord() {
        return justifySingleWord;
    }

    public void setOrphans(String val) {
        orphans = val;
    }

    public String getMarginLeft() {
        return marginLeft;
    }

    public String getFontIndependentLineSpacing() {
        return fontIndependentLineSpacing;
    }

    public String getLineHeight() {
        return lineHeight;
    }

    public String getLineHeightAtLeast() {
        return lineHeightAtLeast;
    }

    public String getTextLineNumber() {
        return textLineNumber;
    }

    public String getLineSpacing() {
        return lineSpacing;
    }

    public String getTextNumberLines() {
        return textNumberLines;
    }
    
    public String getBorderRight() {
        return borderRight;
    }

    public String getKeepTogether() {
        return keepTogether;
    }

    public String getKeepWithNext() {
        return keepWithNext;
    }

    public String getLineBreak() {
        return lineBreak;
    }

    public String getOrphans() {
        return orphans;
    }

    public String getMarginRight() {
        return marginRight;
    }

    public String getMarginTop() {
        return marginTop;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getMargin() {
        return margin;
    }

    public String getPaddingBottom() {
        return paddingBottom;
    }

    public String getAutoTextIndent() {
        return autoTextIndent;
    }

    public String getBreakBefore() {
        return breakBefore;
    }

    public String getHyphenationLadderCount() {
        return hyphenationLadderCount;
    }

    public void setPadding(String str) {
        padding = str;
    }

    public void setAutoTextIndent(String str) {
        autoTextIndent = str;
    }

    public void setPaddingBottom(String str) {
       paddingBottom = str;
    }

    public void setPaddingLeft(String str) {
        paddingLeft = str;
    }

    public void setBackgroundColor(String str) {
        backgroundColor = str;
    }

    public void setPaddingRight(String str) {
        paddingRight = str;
    }

    public void setBackgroundTransparency(String str) {
        backgroundTransparency = str;
    }

    public void setPaddingTop(String str) {
        paddingTop = str;
    }

    public void setBorder(String str) {
        border = str;
    }

    public void setPageNumber(String str) {
        pageNumber = str;
    }

    public void setBorderBottom(String str) {
        borderBottom = str;
    }

    public void setPunctuationWrap(String str) {
        punctuationWrap = str;
    }

    public void setRegisterTrue(String str) {
        registerTrue = str;
    }

    public void setShadow(String str) {
        shadow = str;
    }

    public void setBorderLeft(String str) {
        borderLeft = str;
    }

    public void setSnapToLayoutGrid(String str) {
        snapToLayoutGrid = str;
    }

    public void setBorderLineWidth(String str) {
        borderLineWidth = str;
    }

    public void setTextAlign(String str) {
        textAlign = str;
    }

    public void setBorderLineWidthBottom(String str) {
        borderLineWidthBottom = str;
    }

    public void setTextAlignLast(String str) {
        textAlignLast = str;
    }

    public void setTextAutospace(String str) {
        textAutospace = str;
    }

    public void setTextIndent(String str) {
        textIndent = str;
    }

    /**
     * Stores the given reference, so later changes to that TextStyle2 show in this object; after
     * setting null, the next getTextStyle call installs a fresh empty one.
     */
    public void setTextStyle(TextStyle2 textStyle) {
        this.textStyle = textStyle;
    }

    public void setVerticalAlign(String str) {
        verticalAlign = str;
    }

    public void setWidows(String str) {
        widows = str;
    }

    public void setBorderLineWidthLeft(String str) {
        borderLineWidthLeft = str;
    }

    public void setWritingMode(String str) {
        writingMode = str;
    }

    public void setBorderLineWidthRight(String str) {
        borderLineWidthRight = str;
    }

    public void setWritingModeAutomatic(String str) {
        writingModeAutomatic = str;
    }

    public void setBorderLineWidthTop(String str) {
        borderLineWidthTop = str;
    }

    public void setBorderRight(String str) {
        borderRight = str;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null || !(obj instanceof ParagraphStyleProperties))
            return false;
        ParagraphStyleProperties psp = (ParagraphStyleProperties)obj;
        // The inherited comparison runs before the two property arrays are built.
        if(!super.equals(obj))
            return false;
        if(!Arrays.equals(this.getValues(),psp.getValues())) //compares values of all the style props except textStyle...
            return false;
        // getTextStyle gives an empty TextStyle2 to either object that had none, so comparing two
        // objects can change both.
        TextStyle2 thisText = this.getTextStyle();
        TextStyle2 thatText = psp.getTextStyle();
        // A null text style counts as TextStyle2.DEFAULT, the same mapping hashCode uses.
        if((thisText==null && thatText==null) || ((thisText==null?TextStyle2.DEFAULT:thisText).equals(thatText==null?TextStyle2.DEFAULT:thatText))){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each value of getValues, with null as 0, is combined using factor 97,
        // then the text style, with null mapped to TextStyle2.DEFAULT. It reads the field directly, so
        // hashing never creates a text style.
        String[] tempName = getValues();
        int hash = 3;
        for (String s : tempName) {
            int code = (s!=null)?s.hashCode():0;
            hash = 97*hash + code;
        }
        TextStyle2 ts = this.textStyle;
        ts= (ts==null)?TextStyle2.DEFAULT:ts;
        hash = 97*hash +ts.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuffer strBuff = new StringBuffer();
        String[] values = getValues();
        // The first pass names each value by the entry at the same index of the inherited
        // getAttributeValues.
        String[] names = getAttributeValues();
        for(int i = 0; i < values.length; ++i)  {
            String value = values[i];
            if(value != null)
                strBuff.append(names[i]+" : "+value+" , ");
        }
        // The second pass walks getValues again, named by getAttributeNames2, whose order matches
        // it entry for entry, so each set property appears in both passes.
        String attributes2[] = getValues();
        names = getAttributeNames2();
        for(int i = 0; i < attributes2.length; ++i)  {
            String value = attributes2[i];
            if(value != null)
                strBuff.append(names[i]+" : "+value+" , ");
        }
        // getTextStyle never returns null, so text style output is always appended, and an empty
        // text style is created first if none existed.
        if(getTextStyle()!=null)
            strBuff.append(getTextStyle().toString());
        return strBuff.toString();
    }

    @Override
    public ParagraphStyleProperties clone() {
        ParagraphStyleProperties psp = null;
        try {
            // super.clone copies the string fields by reference, which is enough because strings
            // are immutable.
            psp = (ParagraphStyleProperties)super.clone();
        } catch (CloneNotSupportedException ex) {
            // On failure this only logs, and psp stays null.
            LOGGER.log(Level.WARNING, null, ex);
        }
        // The copy gets its own clone of the text style; because getTextStyle creates one when
        // missing, the original also ends up with a text style.
        if(this.getTextStyle() != null)
            psp.setTextStyle(getTextStyle().clone());
        return psp;
    }

    /**
     * Index i names entry i of getValues.
     */
    public String[] getAttributeNames2() {
        return new String[]{         "fo:line-height",
                                     "style:line-height-at-least",
                                     "style:line-spacing",
                                     "style:font-independent-line-spacing",
                                     "fo:text-align",
                                     "fo:text-align-last",
                                     "style:justify-single-word",
                                     "fo:keep-together",
                                     "fo:widows",
                                     "fo:orphans",
                                     "fo:hyphenation-keep",
                                     "fo:hyphenation-ladder-count",
                                     "style:register-true",
                                     "fo:margin-left",
                                     "fo:margin-right",
                                     "fo:margin-top",
                                     "fo:margin-bottom",
                                     "fo:margin",
                                     "fo:text-indent",
                                     "style:auto-text-indent",
                                     "fo:break-before",
                                     "fo:break-after",
                                     "fo:background-color",
                                     "fo:border",
                                     "fo:border-top",
                                     "fo:border-bottom",
                                     "fo:border-left",
                                     "fo:border-right",
                                     "style:border-line-width",
                                     "style:border-line-width-top",
                                     "style:border-line-width-bottom",
                                     "style:border-line-width-left",
                                     "style:border-line-width-right",
                                     "fo:padding",
                                     "fo:padding-left",
                                     "fo:padding-right",
                                     "fo:padding-top",
                                     "fo:padding-bottom",
                                     "style:shadow",
                                     "fo:keep-with-next",
                                     "text:number-lines",
                                     "text:line-number",
                                     "style:text-autospace",
                                     "style:punctuation-wrap",
                                     "style:line-break",
                                     "style:vertical-align",
                                     "style:writing-mode",
                                     "style:writing-mode-automatic",
                                     "style:snap-to-layout-grid",
                                     "style:page-number",
                                     "style:background-transparency"};}
     /**
      * Raw attribute strings, with null meaning the attribute is absent; they are declared in a
      * different order from getValues, and only the getValues order matters for equals, hashCode
      * and toString.
      */
     String hyphenationKeep,hyphenationLadderCount,registerTrue,marginLeft,marginRight,marginTop,
            marginBottom,margin,textIndent,autoTextIndent,
            breakBefore,breakAfter,backgroundColor,border,borderTop,borderBottom,borderLeft,
            borderRight,borderLineWidth,borderLineWidthTop,borderLineWidthBottom,borderLineWidthLeft,borderLineWidthRight,
            padding,paddingLeft,paddingRight,paddingTop,paddingBottom,shadow,keepWithNext,textNumberLines,textLineNumber,
            textAutospace,punctuationWrap,lineBreak,verticalAlign,writingMode,writingModeAutomatic,
            snapToLayoutGrid,pageNumber,backgroundTransparency,lineHeight,lineHeightAtLeast,lineSpacing,fontIndependentLineSpacing,textAlign,textAlignLast,justifySingleWord,
            keepTogether,widows, orphans;
    /**
     * Null until getTextStyle creates one or setTextStyle supplies one.
     */
    private TextStyle2 textStyle;

    /**
     * Shared logger for the reflection and cloning failures in this class.
     */
    public static Logger LOGGER = Logger.getLogger(ParagraphStyleProperties.class.getName());

}
