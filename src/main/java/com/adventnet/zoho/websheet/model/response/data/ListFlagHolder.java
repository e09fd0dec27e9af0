/*
 * Pairs a list with a boolean flag, both fixed at construction with no accessors.
 */
package com.adventnet.zoho.websheet.model.response.data;

import java.util.List;

public class ListFlagHolder {
    private List items;
    private boolean flag;

    public ListFlagHolder(List items, boolean flag) {
        this.items = items;
        this.flag = flag;
    }
}
