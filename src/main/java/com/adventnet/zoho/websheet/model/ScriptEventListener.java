/*
 * Stores a script event binding: an event name, a script URL, and the library, module and macro
 * names. setScriptUrl parses those names out of a URL. setScriptLocation does the reverse and
 * builds the URL from them, so either route sets both forms. The scheme is stored but not read
 * here.
 */
package com.adventnet.zoho.websheet.model;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ScriptEventListener implements Cloneable {

    public static Logger LOGGER = Logger.getLogger(ScriptEventListener.class.getName());
    private String eventName;
    private String scriptUrl;
    private String libraryName;
    private String moduleName;
    private String macroName;
    private String scheme = "ooo:script";

    public ScriptEventListener(String scheme, String eventName, String scriptUrl) {
        this.setScheme(scheme);
        this.setEventName(eventName);
        this.setScriptUrl(scriptUrl);
    }

    /**
     * This constructor leaves scheme at its "ooo:script" default.
     */
    public ScriptEventListener(String eventName, String libraryName, String moduleName, String macroName) {
        this.setEventName(eventName);
        this.setScriptLocation(libraryName, moduleName, macroName);
    }

    public ScriptEventListener clone() {
        try {
            return (ScriptEventListener) super.clone();
        }
        catch (CloneNotSupportedException e) {
            LOGGER.info("ScriptEventListener can't clone");
            return null;
        }
    }

    public String getEventName() {
        return eventName;
    }

    public String getMacroName() {
        return macroName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
        try {
            // Example: "vnd.sun.star.script:Lib.Mod.Macro?language=Basic" gives "Lib.Mod.Macro",
            // which is three tokens. Two tokens set an empty module; any other count keeps the
            // previous names. A URL without '?' or a null URL throws inside the try, and that is
            // logged.
            String workingStr = scriptUrl.substring(scriptUrl.indexOf(":") + 1);
            String locationStr = workingStr.substring(0, workingStr.indexOf("?"));
            StringTokenizer tokenizer = new StringTokenizer(locationStr, ".");
            int count = tokenizer.countTokens();

            if (count == 2) {
                this.libraryName = tokenizer.nextToken();
                this.moduleName = "";
                this.macroName = tokenizer.nextToken();
            }
            else if (count == 3) {
                this.libraryName = tokenizer.nextToken();
                this.moduleName = tokenizer.nextToken();
                this.macroName = tokenizer.nextToken();
            }
        }
        catch (Exception e) {
            LOGGER.log(Level.INFO, e.getMessage());
        }
    }

    public void setScriptLocation(String libraryName, String moduleName, String macroName) {
        this.libraryName = libraryName;
        this.moduleName = moduleName;
        this.macroName = macroName;
        // The built URL always names Basic and the document location. An empty module yields
        // "Lib..Macro".
        this.scriptUrl = "vnd.sun.star.script:" + libraryName + "." + moduleName + "." + macroName + "?language=Basic&location=document";
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
