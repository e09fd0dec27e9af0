package com.adventnet.zoho.websheet.model.ext;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The Format for a value shown as its own text, whatever its type (Pattern.formatCell shows such
 * a value without number formatting).
 */
public class ObjectFormat extends Format implements Cloneable {

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return toAppendTo.append(String.valueOf(obj));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // The rest of the text is the value.
        String text = source.substring(pos.getIndex());
        pos.setIndex(source.length());
        return text;
    }
}
