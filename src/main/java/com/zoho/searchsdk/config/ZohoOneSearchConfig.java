/*
 * Holds the SDK's settings in an immutable object, built through the nested Builder. Callers set
 * values on a Builder and call build(), which refuses a missing auth class name, and the private
 * constructor then copies every Builder field into final fields. newBuilder() goes the other way:
 * it copies a built config into a fresh Builder through the static extract helpers, so a changed
 * copy can be built without touching the original. The two static scope helpers pass a list of
 * scope strings to SearchClientSDK.buildScopeString and are not tied to any instance.
 */
package com.zoho.searchsdk.config;

import androidx.annotation.Nullable;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.ApplicationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ZohoOneSearchConfig {

    private final String authImplClassName;
    @Nullable
    private final DisplayTimeConfig displayTimeConfig;
    private final boolean isFabEnabled;
    private final FontConfig fontConfig;
    private final ApplicationInfo applicationInfo;
    private final DataSyncConfig dataSyncConfig;
    private final int clickableColor;

    /**
     * Copies the Builder's fields one by one, so later calls on the same Builder do not change a
     * config that is already built.
     */
    public ZohoOneSearchConfig(Builder builder) {
        this.authImplClassName = builder.authImplClassName;
        this.displayTimeConfig = builder.displayTimeConfig;
        this.isFabEnabled = builder.isFabEnabled;
        this.fontConfig = builder.fontConfig;
        this.applicationInfo = builder.applicationInfo;
        this.dataSyncConfig = builder.dataSyncConfig;
        this.clickableColor = builder.clickableColor;
    }

    /**
     * These package-level static readers return the raw fields; the Builder copy constructor uses
     * them to read a config's values.
     */
    static ApplicationInfo extractApplicationInfo(ZohoOneSearchConfig customization) {
        return customization.applicationInfo;
    }

    static String extractAuthImplClassName(ZohoOneSearchConfig customization) {
        return customization.authImplClassName;
    }

    static int extractClickableColor(ZohoOneSearchConfig config) {
        return config.clickableColor;
    }

    static DataSyncConfig extractDataSyncConfig(ZohoOneSearchConfig customization) {
        return customization.dataSyncConfig;
    }

    static DisplayTimeConfig extractDisplayTimeConfig(ZohoOneSearchConfig customization) {
        return customization.displayTimeConfig;
    }

    static FontConfig extractFontConfig(ZohoOneSearchConfig customization) {
        return customization.fontConfig;
    }

    /**
     * Copies the collection into a new ArrayList first, so any Collection, such as a Set, can be
     * passed in.
     */
    public static String getRequiredOAuthScopes(Collection < String > scopes) {
        return SearchClientSDK.buildScopeString(new ArrayList<>(scopes));
    }

    /**
     * Passes the list straight through, with no copy.
     */
    public static String getRequiredOAuthScopesForAllSupportedServices(List < String > scopes) {
        return SearchClientSDK.buildScopeString(scopes);
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getAuthImplClassName() {
        return authImplClassName;
    }

    public int getClickableColor() {
        return clickableColor;
    }

    public DataSyncConfig getDataSyncConfig() {
        return dataSyncConfig;
    }

    @Nullable
    public DisplayTimeConfig getDisplayTimeConfig() {
        return displayTimeConfig;
    }

    public FontConfig getFontConfig() {
        return fontConfig;
    }

    public boolean isFabEnabled() {
        return isFabEnabled;
    }

    /**
     * Returns a Builder preloaded with this config's values, so one setting can be changed and a
     * new config built.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Fields are package-visible so the config constructor can read them directly. Unset
     * references stay null, isFabEnabled stays false and clickableColor stays 0.
     */
    public static class Builder {

        String authImplClassName;
        DisplayTimeConfig displayTimeConfig;
        FontConfig fontConfig;
        ApplicationInfo applicationInfo;
        DataSyncConfig dataSyncConfig;
        boolean isFabEnabled;
        int clickableColor;

        public Builder() {
        }

        /**
         * Copies every field of an existing config, so build() on an unchanged copy gives an equal
         * set of values.
         */
        public Builder(ZohoOneSearchConfig customization) {
            authImplClassName = extractAuthImplClassName(customization);
            displayTimeConfig = extractDisplayTimeConfig(customization);
            isFabEnabled = customization.isFabEnabled();
            fontConfig = extractFontConfig(customization);
            applicationInfo = extractApplicationInfo(customization);
            dataSyncConfig = extractDataSyncConfig(customization);
            clickableColor = extractClickableColor(customization);
        }

        /**
         * @param authImplClassName - your auth implementation fully qualified class name.
         */
        public Builder authImplClass(String authImplClassName) {
            this.authImplClassName = authImplClassName;
            return this;
        }

        /**
         * Only the auth class name is required; font, sync, display-time and application settings
         * may still be null when the config is built.
         */
        public ZohoOneSearchConfig build() {
            if (authImplClassName == null) {
                throw new IllegalStateException("authImplClassName == null");
            }
            return new ZohoOneSearchConfig(this);
        }

        /**
         * @param displayTimeConfig - your chosen display time config
         */
        public Builder displayTimeConfig(@Nullable DisplayTimeConfig displayTimeConfig) {
            this.displayTimeConfig = displayTimeConfig;
            return this;
        }


        public Builder setApplicationInfo(ApplicationInfo applicationInfo) {
            this.applicationInfo = applicationInfo;
            return this;
        }

        /**
         * @param clickableColor - To set SearchSDK clickable elements color
         */
        public Builder setClickableColor(int clickableColor) {
            this.clickableColor = clickableColor;
            return this;
        }

        /**
         * @param dataSyncConfig - To set Contact and widget data sync periods
         */
        public Builder setDataSyncConfig(DataSyncConfig dataSyncConfig) {
            this.dataSyncConfig = dataSyncConfig;
            return this;
        }

        public Builder setFabEnabled(boolean fabEnabled) {
            isFabEnabled = fabEnabled;
            return this;
        }

        /**
         * @param fontConfig - To set card font paths and font resource
         */
        public Builder setFontConfig(FontConfig fontConfig) {
            this.fontConfig = fontConfig;
            return this;
        }
    }
}
