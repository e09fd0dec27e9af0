/*
 * Gathers process-wide settings as static fields fixed when the class initializes. Server-mode
 * flags come from the server.mode system property, filesystem paths sit under the server.home
 * resource property, and limits and switches come from PropertyStore's engine properties. Static
 * initializers run top to bottom, so PropertyStore loads first and the static block that creates
 * the export directory runs last. The Android context, assets, input streams, work directory and
 * shared locale are set later through plain static setters; CellComparator reads the locale.
 */
package app.sheet;

import android.content.Context;
import android.content.res.AssetManager;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.zoho.sheet.util.AppResources;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EngineConfig {

    /**
     * Calling PropertyStore.getStaticProperty here runs PropertyStore's static loader before any
     * later field reads an engine property.
     */
    public static String wmsStaticVersion = PropertyStore.getStaticProperty("WMSStaticVersion");
    public static String wmsLocalVersion = PropertyStore.getStaticProperty("WMSLocalVersion");

    public static String docsComponentStaticVersion = PropertyStore.getStaticProperty("DOCSComponentStaticVersion");

    /**
     * Each mode flag is true only when server.mode equals its exact, case-sensitive string, so at
     * most one of the four can be true.
     */
    public static final boolean isFirstServerMode = System.getProperty("server.mode") != null
            && System.getProperty("server.mode").equals("mki");
    public static final boolean isSecondServerMode = System.getProperty("server.mode") != null
            && System.getProperty("server.mode").equals("baihui");
    public static final boolean isThirdServerMode = System.getProperty("server.mode") != null
            && System.getProperty("server.mode").equals("ntt");
    public static final boolean isFourthServerMode = System.getProperty("server.mode") != null
            && System.getProperty("server.mode").equals("fujixerox");
    /**
     * Falls back to a built-in default name when server.mode is unset; isCustomServer is true for
     * any other set value, including ones that none of the four flags match.
     */
    public static final String serverMode = System.getProperty("server.mode") != null
            ? System.getProperty("server.mode") : "zoho";
    public static final boolean isCustomServer = !(serverMode.equals("zoho"));
    /**
     * Shared mutable locale, replaced through setLocale; defaultLocale keeps en-US even after
     * that.
     */
    public static Locale locale = ComponentFactory.localeOf("en", "US");
    public static final Locale defaultLocale = ComponentFactory.localeOf("en", "US");
    public static boolean isDefaultFlag = false;
    /** The CJK (Chinese, Japanese, Korean) editions of the server; this build is none of them. */
    public static boolean isCjkEdition = false;
    public static boolean isCjkPartnerEdition = false;
    public static boolean isCjkHostedEdition = false;
    /**
     * Unlike the paths below, templateDir adds no separator, so it assumes server.home already
     * ends with one.
     */
    public static final String templateDir = AppResources.getProperty("server.home") + "template";
    public static final String emptyOdsPath = AppResources.getProperty("server.home") + File.separator + "engine"
            + File.separator + "empty.ods";
    public static final String emptyGadgetOdsPath = AppResources.getProperty("server.home") + File.separator + "engine"
            + File.separator + "empty_gadget.ods";
    public static final String enginePath = AppResources.getProperty("server.home") + File.separator + "engine";
    public static final String binPath = AppResources.getProperty("server.home") + File.separator + "bin" + File.separator;
    public static final boolean isWindows = System.getProperty("os.name").contains("Windows");
    public static final String exportDocsDir = "exportdocs" + File.separator;
    /**
     * A modifiable ArrayList copy of the listed extensions, shared by all callers.
     */
    public static final List supportedFormats = new ArrayList(Arrays.asList(new String[]{"xls", "xlsx", "xlsm", "sxc", "ods", "csv", "tsv", "json"}));
    /**
     * Boolean.parseBoolean gives false for a missing key or for any text other than a
     * case-insensitive "true".
     */
    public static boolean isSwitchEngine = Boolean.parseBoolean(PropertyStore.getEngineProperty("switchengine"));
    public static boolean isSwitchOo = Boolean.parseBoolean(PropertyStore.getEngineProperty("switchoo"));
    public static boolean isReportError = Boolean.parseBoolean(PropertyStore.getEngineProperty("isReportError"));
    /**
     * Example: 20 when the second mode flag is set, otherwise 18; pageWidth below is derived from
     * this same number.
     */
    public static final int defaultRowHeight = isSecondServerMode ? 20 : 18;
    public static final Workbook.View defaultView = Workbook.View.COZY;
    public static String linkStyle = " style='text-decoration:underline;cursor:pointer;pointer-events:all;'";
    public static String linkTarget = " target='_blank'";
    public static final String pageWidth = CellText.formatInches(String.valueOf(defaultRowHeight), 100) + "in";
    public static final String pageHeight = CellText.formatInches(String.valueOf(80), 90) + "in";

    /**
     * A missing or non-numeric key makes Integer.parseInt or Integer.valueOf throw
     * NumberFormatException, which fails EngineConfig's initialization; the Boolean.valueOf lines
     * yield false instead.
     */
    public static final int actionsQueueSize = Integer.parseInt(PropertyStore.getEngineProperty("ACTIONS_QUEUE_SIZE"));
    public static final int xActionsListSize = Integer.parseInt(PropertyStore.getEngineProperty("X_ACTIONS_LIST_SIZE"));
    public static final int redisMaxConnections = Integer.parseInt(PropertyStore.getEngineProperty("REDIS_MAX_ACTIVE_CONNECTION"));
    public static final boolean isUpdateClientFirst = Boolean.valueOf(PropertyStore.getEngineProperty("IS_UPDATE_CLIENT_FIRST"));
    public static final int executedActionsWarningLimit = Integer.valueOf(PropertyStore.getEngineProperty("EXECUTED_ACTIONS_LIST_WARNING_LIMIT"));
    public static final boolean saveOnNewContainer = Boolean.parseBoolean(PropertyStore.getEngineProperty("SaveOnNewContainer"));
    public static final boolean isL7Enabled = Boolean.valueOf(PropertyStore.getEngineProperty("IS_L7_ENABLED"));
    public static final boolean isLoggerEnabled = Boolean.valueOf(PropertyStore.getEngineProperty("IS_LOGGER_ENABLED"));
    public static final boolean isActionIdCheck = Boolean.valueOf(PropertyStore.getEngineProperty("IS_ACTION_ID_CHECK"));
    public static final boolean isFeatureLogEnabled = Boolean.valueOf(PropertyStore.getEngineProperty("IS_FEATURE_LOG_ENABLED"));
    public static final boolean isNewUndoRedo = Boolean.valueOf(PropertyStore.getEngineProperty("IS_NEW_UNDOREDO"));
    /**
     * These five handles stay null until their setters below run, and each later call replaces the
     * earlier value.
     */
    public static InputStream inputStream = null;
    public static InputStream fallbackInputStream = null;
    public static File workDir = null;
    public static AssetManager assets = null;
    public static Context context = null;

    public static void setContext(Context contextData)
    {
        context = contextData;
    }

    public static void setLocale(Locale localeData)
    {
        locale = localeData;
    }

    public static void setInputStream(InputStream inputStreamData)
    {
        inputStream = inputStreamData;
    }

    public static void setWorkDir(File workDirData)
    {
        workDir = workDirData;
    }

    public static void setAssets(AssetManager assetsData)
    {
        assets = assetsData;
    }

    public static void setFallbackInputStream(InputStream fallbackInputStreamData)
    {
        fallbackInputStream = fallbackInputStreamData;
    }

    static {
        // Runs after every field above is set. File.mkdir creates only the last directory, so
        // exportdocs is created only if the bin directory already exists; the result of mkdir is
        // not checked.
        File f = new File(binPath + exportDocsDir);
        if (!f.exists()) f.mkdir();
    }

}
