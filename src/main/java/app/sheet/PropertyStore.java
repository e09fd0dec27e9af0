/*
 * Holds process-wide Properties tables that are read through static getters. The class initializer
 * fills the engine table from conf/engineproperties.conf under server.home, and loadProperties can
 * later add keys from any stream. The getters return null for an absent key.
 */
package app.sheet;

import com.zoho.sheet.util.AppResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PropertyStore {

    private static Properties engineProperties = new Properties();

    private static Properties staticProperties = new Properties();

    private static Properties localProperties = new Properties();

    private static Properties extraProperties = new Properties();

    private static Properties extraProperties2 = new Properties();
    private static Properties auxProperties = new Properties();

    public static Logger log = Logger.getLogger(PropertyStore.class.getName());

    static {
        // A load failure is logged: engineProperties stays empty or partly filled, and lookups
        // then return null.
        try {
            loadEngineProperties();
        } catch (Exception ex) {
            log.log(Level.SEVERE, "Unable to load engine properties", ex);
        }
    }

    public static String getEngineProperty(String property) {
        return engineProperties.getProperty(property);
    }

    public static String getLocalProperty(String property) {
        return localProperties.getProperty(property);
    }

    public static String getExtraProperty(String property) {
        return extraProperties2.getProperty(property);
    }

    public static String getStaticProperty(String property) {
        return staticProperties.getProperty(property);
    }

    /**
     * Starts from a new table, so a reload drops earlier keys. The path appends conf/ directly to
     * server.home, so server.home needs a trailing separator. The finally block closes the file
     * even when load throws.
     */
    private static void loadEngineProperties() throws IOException {
        engineProperties = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(AppResources.getProperty("server.home")+ "conf/engineproperties.conf"));
            engineProperties.load(fis);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }
    /**
     * Adds to the current table and overwrites same-named keys; the caller owns the stream and
     * must close it. EngineConfig fields that have already been initialized keep the values they
     * read earlier.
     */
    public static void loadProperties(InputStream is) throws IOException {
        engineProperties.load(is);
    }
}
