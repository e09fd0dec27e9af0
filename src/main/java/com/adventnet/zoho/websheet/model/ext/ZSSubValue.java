/*
 * Pairs a value with a SubType tag so that mixed values can be ordered: values with different tags
 * compare by the tag's declaration order, and values with the same tag compare by their own
 * natural order.
 */
package com.adventnet.zoho.websheet.model.ext;

import com.adventnet.zoho.websheet.model.Cell;

import java.util.Date;

public class ZSSubValue implements Comparable{
    SubType type;
    Object value;

    public ZSSubValue(SubType type, Object value) {
        this.type = type;
        this.value = value;
    }
    
    public int compareValue(ZSSubValue v){
        if(this==v){
            return 0;
        }
        else if(this.type != v.type){
            // Enum compareTo uses declaration order, so FLOAT sorts first and ERROR sorts last.
            return this.type.compareTo(v.type);
        }
        else{
            switch(this.type){
                // value must match the type's class or the cast throws ClassCastException; a null
                // value throws NullPointerException.
                case FLOAT : return ((Double)this.value).compareTo((Double)v.value);
                case STRING : return ((String)this.value).compareTo((String)v.value);
                case NUMBERSUFFIXED_STRING : return ((String)this.value).compareTo((String)v.value);
                case BOOLEAN : return ((Boolean)this.value).compareTo((Boolean)v.value);
                case DATE : return ((Date)this.value).compareTo((Date)v.value);
                case ERROR : return ((Cell.Error)this.value).compareTo((Cell.Error)v.value);
                case MONTH : return ((Month)this.value).compareTo((Month)v.value);
                case WEEKDAY : return ((WeekDay)this.value).compareTo((WeekDay)v.value);
            }
        }
        // Reached only if the switch has no matching case; every current SubType is handled.
        return 0;
    }
    /**
     * Constants are in calendar order starting from Sunday, so compareTo orders days that way.
     */
    public static enum WeekDay {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;
    }
    /**
     * Constants are in calendar order, so compareTo orders months from January to December.
     */
    public static enum Month{
        JANUARY, FEBRUARY,MARCH,APRIL,MAY,JUNE,JULY,AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;
    }
	
    public static enum SubType {
        FLOAT, DATE, WEEKDAY, MONTH, STRING, NUMBERSUFFIXED_STRING, BOOLEAN, ERROR
    }

    @Override
    public int compareTo(Object o){
        return compareValue((ZSSubValue)o);
    }
}
