/*
 * Formats a Throwable by appending its message and rejects any other object; parsing is not
 * supported.
 */
package com.adventnet.zoho.websheet.model.ext;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * The Format class derived to format an object containing {@linkplain Throwable}
 */
public class ErrorFormat extends Format implements Cloneable {

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo,
            FieldPosition pos) {

        if (!(obj instanceof Throwable)) {
            throw new IllegalArgumentException(
                    "ErrorFormat cannot format the object : " + obj);
        }

        Throwable throwable = (Throwable) obj;
        // When the message is null, StringBuffer.append writes the four characters "null".
        toAppendTo.append(throwable.getMessage());
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Returning null without moving pos makes Format.parseObject(String) treat the parse as
        // failed and throw ParseException.
        return null;
    }
}
