package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.AppInitializer;
import androidx.startup.Initializer;
import androidx.startup.InitializationProvider;

/**
 * Runs the androidx.startup initializers that the manifest names under InitializationProvider
 * (meta-data whose value is "androidx.startup"), for a host that creates the application without
 * running that provider first. An initializer that already ran is not run again (AppInitializer keeps each one's result).
 */
public class AppStartup {

    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        Bundle metaData;
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, InitializationProvider.class), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (metaData == null) {
            return;
        }
        AppInitializer initializer = AppInitializer.getInstance(context);
        for (String key : metaData.keySet()) {
            if ("androidx.startup".equals(metaData.getString(key))) {
                try {
                    Class<?> component = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(component)) {
                        initializer.initializeComponent((Class<? extends Initializer<Object>>) component);
                    }
                } catch (ClassNotFoundException e) {
                    throw new app.startup.StartupException(e);
                }
            }
        }
    }
}
