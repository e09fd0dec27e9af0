package com.zoho.desk.image;

public abstract class NumberUtils {
    // Falls back to zero when no number is given.
    public static final Number asNumber(Number number) {
        // The zero is a boxed Integer, so a null Float yields Integer 0.
        if (number == null) {
            try {
                return 0;
            } catch (ClassCastException e) {
                throw new ClassCastException("This object type is not a Number");
            }
        }
        return number;
    }
}
