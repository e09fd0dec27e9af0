package session;

import android.content.Context;

import app.sheet.EngineConfig;
import com.adventnet.zoho.websheet.model.UserProfile;

/**
 * The context of a workbook loaded on the device: it hands the engine the application context and
 * its ODS manifest template, and gives the profile the engine's container opens the workbook under (the local user, zuid "0").
 */
public class OfflineContextHolder {

    private Context context;

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
        EngineConfig.setContext(this.context);
        // The ODS manifest template that the engine reads once (SheetUtils).
        EngineConfig.setInputStream(OfflineContextHolder.class.getResourceAsStream("/engine/manifest.xml"));
    }

    public UserProfile getSessionKey() {
        UserProfile.UserProfileBuilder builder = UserProfile.newBuilder();
        builder.zuid = "0";
        return new UserProfile(builder);
    }
}
