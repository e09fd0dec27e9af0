/*
 * Loads a properties file from the SDK's assets that maps decimal character codes to entity names.
 * Name-to-character lookups come from that map. If the file fails to load, both tables stay empty
 * and every lookup misses.
 */
package app.search.util;

import com.zoho.search.android.client.SearchClientSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class HtmlEntityTable {
    private static final String LOG_TAG = "c";
    private final String[] entityByCode = new String[3000];
    private final Map entityByName = new HashMap(252);

    public HtmlEntityTable() {
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = SearchClientSDK.getContext().getAssets().open("htmlchartoentitymap.properties");
            properties.load(inputStream);
        } catch (IOException e) {
            AppLog.logWithThrowable(LOG_TAG, "Failed to LOAD entity definition file from assets", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppLog.logError(LOG_TAG, "Failed to CLOSE entity definition file", e);
                }
            }
        }
        Enumeration<?> propertyNames = properties.propertyNames();
        while (propertyNames.hasMoreElements()) {
            String name = (String) propertyNames.nextElement();
            // Keys must be decimal integers, or this throws NumberFormatException.
            int parseInt = Integer.parseInt(name);
            String property = properties.getProperty(name);
            // Codes below 1000 index directly and others are shifted down by 7000, so 8211 lands
            // at 1211. Only codes below 1000 or from 7000 to 9999 fit the 3000-slot array.
            int i = parseInt < 1000 ? parseInt : parseInt - 7000;
            this.entityByCode[i] = "&" + property + ";";
            // The cast keeps only 16 bits of the code.
            this.entityByName.put(property, Character.valueOf((char) parseInt));
        }
    }

    public char lookupChar(String name) {
        Character ch = (Character) this.entityByName.get(name);
        if (ch != null) {
            return ch.charValue();
        }
        return (char) 65535;
    }
}
