/*
 * Holds a piece of text with a flag telling whether it is quoted; ordering compares only the text,
 * through a STRING ZSSubValue, and toString puts an apostrophe before quoted text.
 */
package com.adventnet.zoho.websheet.model.ext;

public class TabWithApps implements Comparable{
    private final String text;
    private final boolean quoted;
    private ZSSubValue sortValue = null;

    public TabWithApps(String text,boolean quoted) {
        this.quoted = quoted;
        this.text = text;
        sortValue = new ZSSubValue(ZSSubValue.SubType.STRING, text);
    }

  
    public int compareText(TabWithApps t){
        return sortValue.compareValue(t.sortValue);
    }
    public String getText() {
        return text;
    }

    @Override
    public int compareTo(Object o){
        // Comparing with any other type throws ClassCastException.
        TabWithApps t = (TabWithApps)o;
        return this.compareText(t);
    }
    public boolean isQuoted() {
        return quoted;
    }
    @Override
    public String toString() {
       if(quoted){
           return "\'"+text;
       }else{
           return text;
       }
    }
}
