/*
 * File and extension names for a document store, plus one store directory and one identifier that
 * setStore sets together. Each name constant is the lower-case name of a FileName constant, so
 * NAMEDRANGES gives "namedranges". The directory and identifier are static, so setStore changes
 * them for every user of the class in the process; both start as empty strings.
 */
package com.adventnet.zoho.websheet.model.util;

import java.util.logging.Logger;

public abstract class ZSStore {
    public static Logger log = Logger.getLogger(ZSStore.class.getName());
    /**
     * Computed from the FileName constant names when the class loads, so renaming a FileName
     * constant changes the matching file name.
     */
    public final static String fontFacesFileName = FileName.FONTFACES.toString().toLowerCase();
    public final static String astylesFileName = FileName.ASTYLES.toString().toLowerCase();
    public final static String stylesFileName = FileName.STYLES.toString().toLowerCase();
    public final static String namedRangesFileName = FileName.NAMEDRANGES.toString().toLowerCase();
    public final static String pivotsFileName = FileName.PIVOTS.toString().toLowerCase();
    public final static String contentValidationsFileName = FileName.CONTENTVALIDATIONS.toString().toLowerCase();
    public final static String filtersFileName = FileName.FILTERS.toString().toLowerCase();
    public final static String orderFileName = FileName.ORDER.toString().toLowerCase();
    public final static String cacheFileName = FileName.CACHE.toString().toLowerCase();
    public final static String macrosFileName = FileName.MACROS.toString().toLowerCase();
    public final static String settingsFileName = FileName.SETTINGS.toString().toLowerCase();
    public final static String actionsFileName = FileName.ACTIONS.toString().toLowerCase();
    public final static String actionsTempFileName = FileName.ACTIONSTEMP.toString().toLowerCase();
    public final static String serverDetailsFileName = FileName.SERVERDETAILS.toString().toLowerCase();
    public final static String hcacheFileName = FileName.HCACHE.toString().toLowerCase();
    public final static String imagesFileName = FileName.IMAGES.toString().toLowerCase();

    /**
     * Extensions are kept in upper case; no lower-case forms are derived here.
     */
    public enum FileExtn
    {
        XLS, ODS, SXC, PROPS, XML, JSON, ZIP, CSV, JPG, JPEG, GIF, SVG, BMP, PNG,TXT,XLSX,TSV;
    }
    public enum FileName
    {
        SHEETS, FONTFACES, ASTYLES, STYLES, NAMEDRANGES, PIVOTS, CONTENTVALIDATIONS, FILTERS, MACROS, SETTINGS, SERVERDETAILS, CACHE, ORDER, ACTIONS, ACTIONSTEMP, HCACHE, DOCUMENT, REMOTEDOC, VERSION, VACTIONS, IMAGE, IMAGES, CHART, THUMBNAIL, UNDOREDO, WEBDATA, USERINFO, WEBFORMDATA,SHEETIMAGE;
    }

    private static String storeDirectory = "";

    private static String storeIdentifier = "";

    /**
     * Stores both values as given, null included, and replaces any earlier store.
     */
    public static void setStore(String storedirectory, String storeid)
    {
        storeDirectory = storedirectory;
        storeIdentifier = storeid;
    }

}
