/*
 * Static counterpart of I18nMessage that takes the current locale from DocIdentityBroadCaster on
 * each call instead of holding one. getMsg gets a bundle through getResourceBundle, which keys a
 * shared map by the supported-locale string from ClientUtils. It then looks the key up, and when
 * the entry is missing it logs the key and returns the key itself.
 */
package com.zoho.sheet.util;

import com.zoho.sheet.authorization.DocIdentityBroadCaster;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class LocaleMsg {
	private static Map<String, ResourceBundle> resourceBundles = new HashMap<String, ResourceBundle>();
	public static String getCountry() {
		return DocIdentityBroadCaster.getLocale().getCountry();
	}
	public static String getGeneralCSSLangugageCode() {
		String s = "en";
		Locale myLocale= DocIdentityBroadCaster.getLocale();
		if (myLocale == null) {
			return s;
		}
		if (("ta".equals(myLocale.getLanguage()))
				|| ("zh".equals(myLocale.getLanguage()))) {
			s = myLocale.getLanguage();
		}
		return s;
	}
	public static String getLanguage() {
		return DocIdentityBroadCaster.getLocale().getLanguage();
	}
	
	/**
	 * A bundle lookup that throws, for any reason, is logged at INFO and leaves name null, so the
	 * key is returned.
	 */
	public static String getMsg(String msg){
		ResourceBundle resourceBundle=getResourceBundle(DocIdentityBroadCaster.getLocale());
		String name = null;
		if(msg != null){
			try{
				name = resourceBundle.getString(msg);
			}catch(Exception e){
				I18nMessage.logger.log(Level.INFO,"MISSED KEY ENTRY IN PROPERTY FILE FOR : {0}",msg);
			}
		}
		return (name != null) ? name : msg; 
	}
	public static Locale getMyLocale() {
		return DocIdentityBroadCaster.getLocale();
	}
	
	
	private static URLClassLoader getRBLoader(String i18nPropPath){
        
		URLClassLoader rbLoader = null;
		try {
			File f = new File(i18nPropPath);
			// i18nProp has to point to the folder where locale properties stored.
			URL[] cp = {f.toURI().toURL()};
			rbLoader = new URLClassLoader(cp);
		}catch(Exception e){
			I18nMessage.logger.log(Level.WARNING, null, e);
		}
		
		return rbLoader;
   }
	public static ResourceBundle getResourceBundle(Locale paramLocale) {
		try {
			// Locales that ClientUtils maps to the same string share one map entry.
			String localeStr=ClientUtils.getSupportedLocale(paramLocale);
			ResourceBundle resourceBundle=resourceBundles.get(localeStr);
			if (resourceBundle == null) {
				resourceBundles.put(localeStr, resourceBundle);
			}
			return resourceBundle;
		}
		catch(Exception e){
			return null;
		}
	}
	/**
	 * Uses literal String.replace, so no regex escaping is needed. For example, vars {"A1"} turn
	 * "Cell {0}" into "Cell A1".
	 */
	public static String replaceParams(String msg,String[] vars){
		
		if(vars!=null && msg!=null)
		for(int i=0;i<vars.length;i++){
			msg=msg.replace("{"+i+"}", vars[i]);
		}
		return msg;
	}

}
