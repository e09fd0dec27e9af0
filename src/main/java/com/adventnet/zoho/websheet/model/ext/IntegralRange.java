package com.adventnet.zoho.websheet.model.ext;

/**
 * Immutable closed range of integers whose bounds are put in order so low <= high whatever the
 * argument order, with value-based equality and a [low..high] text form.
 */
public class IntegralRange {

    private final int low, high;
        
    public IntegralRange(int a, int b) {
        low = Math.min(a, b);
        high = Math.max(a, b);
    }
        
    public int getHigh() {
        return this.high;
    }
    
    public int getLow() {
        return this.low;
    }
    
    /**
     * Both ends are inclusive, so new IntegralRange(7, 3) has length 5.
     */
    public int length(){
        return high - low + 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IntegralRange other = (IntegralRange) obj;
        if (this.low != other.low) {
            return false;
        }
        return this.high == other.high;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 59 * hash + this.low;
        hash = 59 * hash + this.high;
        return hash;
    }

    @Override
    public String toString() {
        return "[" + this.low + ".." + this.high + ']';
    }
}
