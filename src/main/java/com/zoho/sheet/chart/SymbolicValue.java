/*
 * Pairs a symbol with an integer, kept both as an int and as a boxed Integer, and prints it as the
 * symbol, a colon and the value, so ("A", 3) gives "A : 3".
 */
package com.zoho.sheet.chart;

public class SymbolicValue 
{
    private int intValue = -1;
    private Integer value = new Integer("-1");
    private String symbol;

    /**
     * The only constructor overwrites both -1 defaults.
     */
    public SymbolicValue(String symbol, int value) {

        this.intValue = value;
        this.symbol = symbol;
        this.value = new Integer(value);
    }

    public int getIntValue() {

        return this.intValue;
    }

    public Integer getIntegerValue() {

        return this.value;
    }

    public String getSymbol() {

        return this.symbol;
    }

    @Override
    public String toString() {

        return symbol + " : " + intValue;
    }
}
