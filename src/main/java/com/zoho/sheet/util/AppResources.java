/*
 * Keeps no properties: setProperty ignores its arguments, and getProperty returns the same
 * constant for every key.
 */
package com.zoho.sheet.util;

public class AppResources
{
        public static void setProperty( String key, String value )
    {}

    public static String getProperty( String key)
    {
      return "";
    }

}
