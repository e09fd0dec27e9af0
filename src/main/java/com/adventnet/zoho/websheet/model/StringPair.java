/*
 * Holds a fixed pair of key and value strings, both set once in the constructor.
 */
package com.adventnet.zoho.websheet.model;

public class StringPair {
    
    private final String       key;
    private final String       value;
    
    public StringPair(final String key, final String value)
    {
        this.key    =   key;
        this.value  =   value;
    }
}
