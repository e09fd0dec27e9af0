/*
 * Turns border descriptions into pixel-width border strings for the left, top, right and bottom
 * sides. getInstance uses a shorthand value for all four sides if one is given; otherwise it uses
 * the per-side values, or returns null when all four are null. convert reads the first
 * space-separated token as a width through HtmlUtil.getInchValue and swaps that token for one of
 * five fixed pixel widths.
 */
package com.zoho.sheet.parse.html;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HtmlBorder {
    public static Logger logger = Logger.getLogger(HtmlBorder.class.getName());
    
    final String left, top, right, bottom;
    
    public static HtmlBorder getInstance(String shorthand, String left, String right, String top, String bottom){
        // A non-null shorthand wins, and any per-side values passed with it are ignored.
        if(shorthand == null) {
         if( left == null && right == null && top == null && bottom == null){
             return null;
         }   
         return new HtmlBorder( left, right, top, bottom);
        }
        else{
            return new HtmlBorder(shorthand);
        }
    }

    private HtmlBorder(String shorthand){
        left = convert(shorthand, "1px solid #000000");
        // All four sides share the one converted shorthand string.
        top = right = bottom = left;
    }
    private HtmlBorder(String left, String right, String top, String bottom) {
        this.left = convert(left, "0px solid #FFF");
        this.top = convert(top, "0px solid #FFF");
        this.right = convert(right, "1px solid #E4E3C9");
        this.bottom = convert(bottom, "1px solid #E4E3C9");
    }

    private String convert(String input, String _default) {
        // A null value, or any value containing "none", gives a null side, so the default applies
        // only when the width cannot be read.
        if(input == null || input.contains("none")){
            return null;
        }
        String tempStore;
        StringTokenizer st;
        float borderWidth;
        try{
            st = new StringTokenizer(input, " ");
            tempStore = st.nextToken();
            borderWidth = HtmlUtil.getInchValue(tempStore);
        }catch(NoSuchElementException e){
            logger.log(Level.WARNING, null, e);
            return _default;
        }catch(NumberFormatException e){
            logger.log(Level.WARNING, null, e);
            return _default;
        }
        // Width buckets, each an upper bound: a value of 0.035 is not below .032 but is below
        // .038, so "2.5px" replaces the first token; anything from .043 up becomes "4px".
        if (borderWidth < .021f) {
            return input.replaceFirst(tempStore, "1px");
        } else if (borderWidth < .032f) {
            return input.replaceFirst(tempStore, "2px");
        } else if (borderWidth < .038f) {
            return input.replaceFirst(tempStore, "2.5px");
        } else if (borderWidth < .043f) {
            return input.replaceFirst(tempStore, "3px");
        } else {
            return input.replaceFirst(tempStore, "4px");
        }
    }
  static class Default{

    /**
     * These match the literal per-side defaults used by the four-argument constructor.
     */
    static final String TOP = "0px solid #FFF", RIGHT = "1px solid #E4E3C9", BOTTOM="1px solid #E4E3C9", LEFT ="0px solid #FFF";
  }    
}
