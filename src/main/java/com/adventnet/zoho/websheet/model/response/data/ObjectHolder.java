/*
 * Pairs an integer index with any object value, fixed at construction.
 */
package com.adventnet.zoho.websheet.model.response.data;

public class ObjectHolder {

    private int index;
    private Object value;

    public ObjectHolder(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
