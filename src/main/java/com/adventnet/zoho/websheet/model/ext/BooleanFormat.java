/*
 * Formats Boolean values as the uppercase words TRUE or FALSE and parses text back into a Boolean,
 * rejecting any other object type when formatting.
 */
package com.adventnet.zoho.websheet.model.ext;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The Format class derived to format an object containing {@linkplain Boolean}
 */
public class BooleanFormat extends Format implements Cloneable {

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo,
            FieldPosition pos) {

        if (!(obj instanceof Boolean)) {
            throw new IllegalArgumentException(
                    "BooleanFormat cannot format the object : " + obj);
        }

        Boolean bool = (Boolean) obj;
        toAppendTo.append(bool ? "TRUE" : "FALSE");
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        if (source != null) {
            // The whole string is treated as consumed, so parsing never reports an error position.
            pos.setIndex(source.length());
        }
        // Boolean.valueOf is true only for a case-insensitive "true"; any other text, null
        // included, yields false.
        return Boolean.valueOf(source);
    }
}
