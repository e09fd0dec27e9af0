/*
 * Converts a color string to hex through ZSColor. On any exception it logs and returns the input
 * unchanged, and it logs both values at info level on every call.
 */
package com.zoho.sheet.util;

import java.util.logging.Logger;

public class ColorUtil{

	public static Logger logger = Logger.getLogger(ColorUtil.class.getName());

	public static String getHexColor(String stringColor)
	{
		String tempColor = stringColor;
		try
		{
			tempColor = new ZSColor(stringColor).getHexColor();
		}
		catch(Exception e)
		{
			logger.info(" Exception ouucred while converting  ColorFormat : "+stringColor+"to hexaColor, need to handle it");
			tempColor = stringColor;
		}
		logger.info(" ::::: stringColor : "+stringColor+" tempColor :"+tempColor);
		return tempColor;
	}
}
