package com.adventnet.zoho.websheet.model.theme;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Theme implements Cloneable
{
	public ThemeContainer.Name name;
	/**
	 * Each Colors key maps to a HashMap from Shades to a hex string, as built by
	 * ThemeColorUtil.toShadeMap.
	 */
	HashMap colorMap = new HashMap();
	
	 public Theme(ThemeContainer.Name name, 
			 	String background2,
				String text2,
				String accent1,
				String accent2,
				String accent3,
				String accent4,
				String accent5,
				String accent6){
		 this.name = name;
		 // BACKGROUND1 and TEXT1 are white and black in every theme; only the eight arguments
		 // vary. Each argument must be "#RRGGBB" or toShadeMap throws.
		 colorMap.put(Colors.BACKGROUND1, ThemeColorUtil.toShadeMap("#FFFFFF")); 
		 colorMap.put(Colors.TEXT1, ThemeColorUtil.toShadeMap("#000000"));
		 colorMap.put(Colors.BACKGROUND2,ThemeColorUtil.toShadeMap(background2));
		 colorMap.put(Colors.TEXT2, ThemeColorUtil.toShadeMap(text2));
		 colorMap.put(Colors.ACCENT1, ThemeColorUtil.toShadeMap(accent1));
		 colorMap.put(Colors.ACCENT2, ThemeColorUtil.toShadeMap(accent2));
		 colorMap.put(Colors.ACCENT3, ThemeColorUtil.toShadeMap(accent3));
		 colorMap.put(Colors.ACCENT4, ThemeColorUtil.toShadeMap(accent4));
		 colorMap.put(Colors.ACCENT5, ThemeColorUtil.toShadeMap(accent5));
		 colorMap.put(Colors.ACCENT6, ThemeColorUtil.toShadeMap(accent6));
	}
	 
	 @Override
	 public Theme clone(){
			try{
				Theme theme = (Theme) super.clone();
				if(colorMap != null){
					// Inner shade maps are copied so changes to the clone's shades leave this
					// theme's maps untouched; the name and hex strings stay shared.
					theme.colorMap = new HashMap();
					Set<Colors> keys = colorMap.keySet();
					for(Colors key : keys){
						HashMap map = new HashMap((Map)colorMap.get(key));
						theme.colorMap.put(key, map);
					}
				}
				return theme;
			}catch(Exception e){
				e.printStackTrace();
				// Callers get null, not an exception, if cloning fails.
				return null;
			}

	 }
/**
 * Shades are 
 *  3 Light colors
 *  2 Dark colors
 *  PRICOLOR is the actual theme color and other shades are calculated based on this.
 */
	 public enum Shades{

		 PRICOLOR,
		 
		 LIGHT80,
		 LIGHT60,
		 LIGHT40,
		 
		 DARK25,
		 DARK50
	 }

/**
 * Following are the 10 colors of a theme. TEXT1 and BACKGROUND1 are fixed(TEXT1 = 000000, BACKGROUND1=FFFFFF) and so theme is
 * determined by other eight.
 */
	 public enum Colors{
		 
		 BACKGROUND1 ,
		 TEXT1        ,
		 BACKGROUND2  ,
		 TEXT2        ,
		 ACCENT1      ,
		 ACCENT2      ,
		 ACCENT3      ,
		 ACCENT4      ,
		 ACCENT5      ,
		 ACCENT6      
	 }
}
