/*
 * Groups empty marker interfaces by style property: border, font style and weight, text alignment,
 * underline, vertical alignment and wrapping. Nested interfaces name finer parts, such as border
 * line width and underline mode, colour, width, type and style. None of them declares a member.
 */
package com.adventnet.zoho.websheet.model.style;

public class StyleProperties {

    public static interface Border
    {
    	public static interface BorderLineWidth
    	{
    	}
    }

    public static interface FontStyle
    {
    }

    public static interface FontWeight
    {
    }

    public static interface TextAlign
    {
    	public static interface RepeatContent
    	{
    	}

    	public static interface TextAlignSource
    	{
    	}

    }

    public static interface TextUnderline
    {
    	public static interface TextUnderlineMode
    	{
    	}
	
    	public static interface TextUnderlineColor 
    	{
    	}
	
    	public static interface TextUnderlineWidth 
    	{
    	}

    	public static interface TextUnderlineType
    	{
    	}
	
    	public static interface TextUnderlineStyle
    	{
    	}

    }

    public static interface VerticalAlign
    {
    }

    public static interface WrapOption
    {
    }
}
