/*
 * Looks up localized message text by key in the instance's resource bundle, falls back to the key
 * itself when no entry is found, and fills numbered placeholders such as {0} with supplied values.
 * getDynamicMsg chains getMsg and then replaceParams. The locale getters read myLocale and return
 * "en" or an empty string when it is null.
 */
package com.zoho.sheet.util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

public class I18nMessage {
    public static Logger logger=Logger.getLogger(I18nMessage.class.getName());
    private static Map<String, ResourceBundle> rbMap = new HashMap<String, ResourceBundle>();
    private static String jsMsg = null, jsMsg_Title = null;
    protected Locale myLocale;
    protected ResourceBundle rb;

    private static  URLClassLoader getRBLoader(String i18nPropPath){
         
		URLClassLoader rbLoader = null;
		try {
			File f = new File(i18nPropPath);
			// i18nProp has to point to the folder where locale properties stored.
			URL[] cp = {f.toURI().toURL()};
			rbLoader = new URLClassLoader(cp);
		}catch(Exception e){
			logger.log(Level.WARNING, null, e);
		}
		
		return rbLoader;
    }

	public String getCountry() {
		if (this.myLocale == null) {
			return "";
		} else {
			return this.myLocale.getCountry();
		}
	}

	/**
	 * Returns the key when the lookup yields nothing, so a non-null key always gives a non-null
	 * string.
	 */
	public  String getDynamicMsg(String key, String[] params) {
		String msg = getMsg(key);
		if (msg != null) {
			if (params != null) {
				msg = replaceParams(msg, params);
			}
		}
		if (msg == null) {
			msg = key;
		}
		return msg;
	}
	/**
	 * Only Tamil and Chinese get their own code; every other language, and a null locale, map to
	 * "en". For example, "fr" gives "en".
	 */
	public String getGeneralCSSLangugageCode() {
		String s = "en";
		if (this.myLocale == null) {
			return s;
		}
		if (("ta".equals(this.myLocale.getLanguage()))
				|| ("zh".equals(this.myLocale.getLanguage()))) {
			s = this.myLocale.getLanguage();
		}
		return s;
	}

	public String getLanguage() {
		if (this.myLocale == null) {
			return "en";
		} 
		return this.myLocale.getLanguage();
	}

	public String getMsg(String paramString, boolean paramBoolean) {
        return getMsg(paramString);
    }
	public I18nMessage(){
	}
	public Locale getMyLocale() {
		return myLocale;
	}

	/**
	 * Each index i replaces every "{i}" token, and quoteReplacement keeps any $ or \ in the values
	 * literal. For example, params {"5"} turn "Row {0}" into "Row 5".
	 */
	public static String replaceParams(String msg, String[] params) {
		if ((params != null) && (msg != null)) {
			for (int i = 0; i < params.length; i++) {
				msg = msg.replaceAll("\\{" + i + "\\}", Matcher.quoteReplacement(params[i]));
			}
		}
		return msg;
	}

	/**
	 * Any lookup failure, including a missing key, is swallowed, and the key is returned as the
	 * message.
	 */
	public String getMsg(String msg){

		String name = null;
		if(msg != null){
			try{
				name = rb.getString(msg);
			}catch(Exception e){
				name = null;
			}
		}
		return (name != null) ? name : msg; 
	}
}
