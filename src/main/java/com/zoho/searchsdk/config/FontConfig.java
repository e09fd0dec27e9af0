/*
 * Holds font settings as plain fields with no checks: four font file paths, which stay null until
 * set, and one font resource id.
 */
package com.zoho.searchsdk.config;

public class FontConfig {

    private String thinFontPath;
    private String boldFontPath;
    private String lightFontPath;
    private String regularFontPath;
    /**
     * Starts at -1 so the getter returns -1 until a resource id is set.
     */
    private int fontResourceId = -1;

    public String getBoldFontPath() {
        return boldFontPath;
    }

    public int getFontResourceId() {
        return fontResourceId;
    }

    public String getLightFontPath() {
        return lightFontPath;
    }

    public String getRegularFontPath() {
        return regularFontPath;
    }

    public String getThinFontPath() {
        return thinFontPath;
    }

    public void setBoldFontPath(String boldFontPath) {
        this.boldFontPath = boldFontPath;
    }

    public void setFontResourceId(int fontResourceId) {
        this.fontResourceId = fontResourceId;
    }

    public void setLightFontPath(String lightFontPath) {
        this.lightFontPath = lightFontPath;
    }

    public void setRegularFontPath(String regularFontPath) {
        this.regularFontPath = regularFontPath;
    }

    public void setThinFontPath(String thinFontPath) {
        this.thinFontPath = thinFontPath;
    }
}
