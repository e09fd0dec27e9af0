/*
 * Turns a parsed cell style into normalized CSS-like values, then writes it out in one of two
 * forms. The constructor maps each incoming attribute through a static normalizer, such as color
 * to "rgb(r,g,b)", start/end to left/right, or wrap to "W"/"nW", and falls back to the nested
 * Default values when an attribute is missing. After that the instance never changes. The
 * package-level for*Type methods give a '~'-joined string whose alignment depends on the cell's
 * value type. toString gives a positional JSON array that reverses several of those mappings.
 */
package com.zoho.sheet.parse.html;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;

import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.List;

import net.sf.json.JSONArray;

public class HtmlStyle {

	  public final String name;
	  public final String bgColor;
	  public final String fontColor;
	  public final String fontName;
	  public final String fontSize;
	  public final String fontStyle;
	  public final String fontWeight;
	  public final String hAlign;
	  public final String vAlign;
	  public final String textDeco;
	  public final String wrap;
	  public final HtmlBorder border;
	  public final String dataStyleName;
	  public final String strikeThrough;
	  final List mapStyleList;

	  /**
	   * Shared fallback style built from Default values, with no border, data style name or
	   * map-style list.
	   */
	  static final HtmlStyle defaultStyle = new HtmlStyle(Default.name, Default.bgColor, Default.fontColor, Default.FONTNAME, Default.FONTSIZE, 
	                                                      Default.fontStyle, Default.fontWeight, Default.hAlign, Default.vAlign, Default.textDeco, 
	                                                      Default.wrap, null, null, null, Default.strikeThrough);

	  /**
	   * Only name, border, dataStyleName and mapStyleList are stored unchanged; every other
	   * argument is normalized or replaced by a default.
	   */
	  public HtmlStyle(String name, String bgColor, String fontColor, String fontName, String fontSize, String fontStyle, String fontWeight, 
	              String hAlign, String vAlign, String textDeco, String wrap, HtmlBorder border, String dataStyleName, List mapStyleList, String strikeThrough) {
	    this.name = name;
	    this.bgColor = decodeColor(bgColor, Default.bgColor);
	    this.fontColor = decodeColor(fontColor, Default.fontColor);
	    this.fontName = Utility.defaultIfNull(fontName, Default.FONTNAME);
	    this.fontSize = Utility.defaultIfNull(fontSize, Default.FONTSIZE);
	    this.fontStyle = Utility.defaultIfNull(fontStyle, Default.fontStyle);
	    this.fontWeight = Utility.defaultIfNull(fontWeight, Default.fontWeight);
	    this.hAlign = getHAlignment(Utility.defaultIfNull(hAlign, Default.hAlign));
	    this.vAlign = getVAlignment(Utility.defaultIfNull(vAlign, Default.vAlign));
	    // Only "single" and "solid" count as underline; any other value, including null, becomes
	    // "none".
	    if(("single").equals(textDeco) ||("solid").equals(textDeco)) {
	        this.textDeco = "underline";
	    }
	    else {
	        this.textDeco = "none";
	    }
	    // A null wrap falls back to "nW", so missing wrap info means no wrapping.
	    this.wrap = getTextWrap(Utility.defaultIfNull(wrap, Default.wrap));
	    this.border = border;
	    this.dataStyleName = dataStyleName;
	    this.mapStyleList = mapStyleList;
	    this.strikeThrough = Utility.defaultIfNull(strikeThrough, Default.strikeThrough);
	  }
	    
	  /**
	   * Fallback values for the constructor; the color defaults are already in the "rgb(...)" form
	   * that decodeColor outputs.
	   */
	  private static class Default {
		  private static final String name = "Default";
		  private static final String bgColor = "rgb(255,255,255)";
		  private static final String fontColor = "rgb(0,0,0)";
		  private static final String FONTNAME = null;
		  private static final String FONTSIZE = null;
		  private static final String fontStyle = "normal";
		  private static final String fontWeight = "normal";
		  private static final String hAlign = "standard";
		  private static String vAlign = "top";
		  private static final String textDeco = "none";
		  private static String wrap = "nW";
		  private static String strikeThrough = "none";
	  }

	  @TargetApi(Build.VERSION_CODES.O)
	  private static String decodeColor(String hexColor, String defaultValue) {
	    if(hexColor == null || "".equals(hexColor)) {
	        return defaultValue;
	    }
	    String hexEquivalent = null;
	    try {
	        int col =  Color.parseColor(hexColor);
	        hexEquivalent = convertHextoRgb(col);
	    }catch(IllegalArgumentException ex) {
	        return defaultValue;
	    }
		// convertHextoRgb always joins exactly three parts, so this length check passes for every
		// parsed color.
		String[] rgbArray = hexEquivalent.split(",");
	    
	    if(rgbArray.length != 3) {
	        return defaultValue;
	    }
	    
	    // the component getters pick their part out of the whole "r,g,b" string
	    int r = getRed(hexEquivalent);
	    int g = getGreen(hexEquivalent);
	    int b = getBlue(hexEquivalent);
	    return new StringBuffer("rgb(").append(r).append(",")
	                                   .append(g).append(",")
	                                   .append(b).append(")")
	                                   .toString();
	  }

	/**
	 * Drops the alpha byte and takes the red, green and blue bytes from the packed ARGB int,
	 * giving "r,g,b".
	 */
	private static String convertHextoRgb(int col) {
		int red = (col >> 16) & 0xFF;
		int green = (col >> 8) & 0xFF;
		int blue = col & 0xFF;
		return red+","+green+","+blue;
	}
	  
	/**
	 * Takes the third comma-separated part; a string with no comma yields 0.
	 */
	private static int getBlue(String colorcomponent) {
	    int blue = 0;
	    if(colorcomponent.contains(",")) {
	    	blue = Integer.parseInt(colorcomponent.split(",")[2]);
	    }
	    return blue;
	}

	private static int getGreen(String colorcomponent) {
	    int green = 0;
	    if(colorcomponent.contains(",")) {
	    	green = Integer.parseInt(colorcomponent.split(",")[1]) ;
	    }
	    return green;
	}

	private static int getRed(String colorComponent) {
	    int red = 0;
	    if(colorComponent.contains(",")) {
	    	red = Integer.parseInt(colorComponent.split(",")[0]);
	    }
	    return red;
	}
	    
	/**
	 * Maps ODF start/end to left/right; "standard" and any other value pass through for the
	 * for*Type methods to resolve.
	 */
	private static String getHAlignment(String hAlignment) {
		if ("start".equals(hAlignment)) return "left";
		if ("end".equals(hAlignment)) return "right";
		return hAlignment;
	}

	private static String getVAlignment(String vAlignment) {
	    // "automatic" becomes "top", the same as the default.
	    return ("automatic").equals(vAlignment)?"top":vAlignment; 
	}
	    
	/**
	 * Only "no-wrap" or "nW" gives "nW"; every other value, including "wrap", gives "W".
	 */
	private static String getTextWrap(String textWrap) {
	    boolean wrap = ("no-wrap").equals(textWrap) || ("nW").equals(textWrap);
		return wrap?"nW":"W";
	}
	    
	/**
	 * Known format categories pass through unchanged, five currency codes map to a symbol name
	 * (e.g. "EUR" gives "EURO"), and null or anything unrecognized gives "STANDARD".
	 */
	private static String getNumberFormat(String numberFormat) {
	    String format = "STANDARD";
	    if (numberFormat == null) {
	        return "STANDARD";
	    }
	    else if("PERCENT".equals(numberFormat) || "STANDARD".equals(numberFormat) || "DATE".equals(numberFormat) || 
	    	    "TIME".equals(numberFormat) || "LOGICAL".equals(numberFormat) || "DATETIME".equals(numberFormat) ||
	    		"FRACTION".equals(numberFormat) || "TEXT".equals(numberFormat)) {
	        return numberFormat;
	    }
	    else if ("USD".equals(numberFormat)) {
            format = "DOLLAR";
        }
        else if ("JPY".equals(numberFormat)) {
            format = "YEN";
        }
	    else if ("EUR".equals(numberFormat)) {
            format = "EURO";
        }
	    else if ("GBP".equals(numberFormat)) {
            format = "POUND";
        }
	    else if ("INR".equals(numberFormat)) {
            format = "RUPEE";
        }
	    else {
	    	format = "STANDARD";
	    }
	    return format;
	}
	
	/**
	 * Joins twelve fields with '~' in a fixed order that readers split by position, so reordering
	 * the appends changes the output format. A non-null fontColor argument overrides this style's
	 * own font color.
	 */
	private StringBuffer formBuffer(String align, String numberFormat, String fontColor) {
		StringBuffer sb = new StringBuffer();

		sb.append(bgColor).append(SEPARATOR)
		  .append(fontColor == null ? this.fontColor : fontColor).append(SEPARATOR)
		  .append(fontWeight).append(SEPARATOR)
		  .append(fontStyle).append(SEPARATOR)
		  .append(textDeco).append(SEPARATOR)
		  .append(fontName).append(SEPARATOR)
		  .append(fontSize).append(SEPARATOR)
		  .append(align).append(SEPARATOR)
		  .append(wrap).append(SEPARATOR)
		  .append(getNumberFormat(numberFormat)).append(SEPARATOR)
		  .append(vAlign).append(SEPARATOR)
		  .append(strikeThrough);

		// bgColor ~ fontColor ~ fontWeight ~ fontStyle ~ textDecoration ~ fontName ~ fontSize ~ align ~ wrap ~ numberFormat ~ vAlign ~ strikeThrough
		// SEPARATOR = '~'
		return sb;
	}

	String forTextType(String numberFormat, String fontColor) {
		// "standard" alignment means left for text, while forFloatType turns it into right,
		// matching how numbers sit in a cell.
		String align = "standard".equals(hAlign) ? "left" : hAlign;
		return formBuffer(align, numberFormat, fontColor).toString();
	}
	 
	String forFloatType(String numberFormat, String fontColor) {
		String align = "standard".equals(hAlign) ? "right" : hAlign;
		return formBuffer(align, numberFormat, fontColor).toString();
	}

	String forUndefinedType(String numberFormat, String fontColor) {
		String align = "standard".equals(hAlign) ? "left" : hAlign;
		return formBuffer(align, numberFormat, fontColor).toString();
	}

	/**
	 * Builds a positional array at indexes 0 to 11. Indexes 6, 7, 9 and 10 are written only when
	 * their value differs from the default, so readers must treat a missing slot as the default.
	 */
	private JSONArray toJsonArray() {
		JSONArray styleArr = new JSONArray();
		String border_left = "";
		String border_right = "";
		String border_bottom = "";
		String border_top = "";
		
		String bgColor = "";
		int index = -1;
		// A white background is left as "", as if no background were set; otherwise the "r,g,b"
		// text between the parentheses goes to SheetUtils.rgbToHex.
		if( !"rgb(255,255,255)".equals(this.bgColor) && ( index = this.bgColor.indexOf("(")) >= 0){
			bgColor = SheetUtils.rgbToHex(this.bgColor.substring(index+1, this.bgColor.indexOf(")")));
		} 

		String fontColor = "";
		if((index = this.fontColor.indexOf("(")) >= 0){
			fontColor = SheetUtils.rgbToHex(this.fontColor.substring(index+1, this.fontColor.indexOf(")")));
		} 
		
		styleArr.put( 0, bgColor);
		styleArr.put( 1, fontColor);
		styleArr.put( 2, this.fontSize);
		styleArr.put( 3, this.fontName);
		styleArr.put( 4, "normal".equals(this.fontWeight)?"":this.fontWeight);
		styleArr.put( 5, "normal".equals(this.fontStyle)?"":this.fontStyle);
		if(this.strikeThrough != null && !"none".equals(this.strikeThrough)){
			styleArr.put( 6, this.strikeThrough); 
		}
		if(this.textDeco != null && !"none".equals(this.textDeco)){
			styleArr.put( 7, this.textDeco); 
		}
		
		styleArr.put( 8, "W".equals(this.wrap)?"wrap":""); // send wrap as wrap else ""
		
		if(this.hAlign != null && !"standard".equals(this.hAlign)){
			// Reverses getHAlignment, so "right" goes out as "end" and "left" as "start".
			styleArr.put( 9, "right".equals(this.hAlign)?"end":("left".equals(this.hAlign)?"start":this.hAlign));
		}
		if(this.vAlign != null && !"top".equals(this.vAlign)){
			styleArr.put(10, this.vAlign);
		}
		
		if(border != null) {
			border_left = border.left;
			border_right = border.right;
			border_bottom = border.bottom;
			border_top = border.top;
		}
		
		// Border order is left, right, top, bottom, and every side is "" when there is no border.
		JSONArray borderArr = new JSONArray();
		borderArr.put(0, border_left);
		borderArr.put(1, border_right);
		borderArr.put(2, border_top);
		borderArr.put(3, border_bottom);
		styleArr.put(11, borderArr);
		return styleArr;
	}
	
	 private static final char SEPARATOR = '~';

	@Override
	public String toString(){
		return toJsonArray().toString();
	}
 }
