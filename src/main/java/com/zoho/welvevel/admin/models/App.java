/*
 * Describes one catalog app as both a Gson-parsed record and a Room table row keyed by its app
 * name, carrying its description, URL, field list, display name and two embedded groups of
 * settings and properties. Most members are plain accessors. getAppDescription builds the text
 * shown for a given AppAccount: custom third-party accounts choose between their own description
 * and this app's, and every other account type gets this app's description with the owner's full
 * name filled in. AppAccountCommon looks these records up by appName to supply a missing display
 * name or URL.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.regex.PatternSyntaxException;

@Entity
public class App {

    /**
     * App name keys compared with appName. isSupportApp matches SUPPORT exactly, while
     * AppAccountCommon compares SUPPORT and ASSIST ignoring case.
     */
    public static final String CREATOR = "creator";
    public static final String MAIL = "mail";
    public static final String SOCIAL = "social";
    public static final String SUPPORT = "support";
    public static final String DESK = "desk";
    public static final String ANALYTCS = "analytics";
    public static final String REPORTS = "reports";
    public static final String CLIQ = "cliq";
    public static final String CRM = "crm";
    public static final String PROJECTS = "projects";
    public static final String SPRINTS = "sprints";
    public static final String BOOKS = "books";
    public static final String TEAMDRIVE = "teamdrive";
    public static final String WORKDRIVE = "workdrive";
    public static final String MOTIVATOR = "motivator";
    public static final String ASSIST = "assist";
    public static final String SALES_IQ = "salesiq";
    public static final String CHAT = "chat";
    public static final String INVOICE = "invoice";
    public static final String BOOKS_INVOICE = "Books/Invoice";


    @PrimaryKey
    @NonNull
    @ColumnInfo
    @SerializedName("app_name")
    private String appName;

    @ColumnInfo
    private String description;

    @Embedded
    private AppProperties zohoOneProperties;

    @ColumnInfo
    private List<AppFields> fields;

    @ColumnInfo
    @SerializedName("app_url")
    private String appUrl;

    @ColumnInfo
    @SerializedName("app_settings_needed")
    private boolean appSettingsNeeded;

    /**
     * Embedded the same way as zohoOneProperties.
     */
    @Embedded
    private AppSettings settings;


    @ColumnInfo
    @SerializedName("display_name")
    private String displayName;

    /**
     * Reads appAccount's type before anything else, so appAccount must not be null. Example: a
     * standard account whose owner has first name A and last name B, with description "Managed by
     * {0}", gets "Managed by A B".
     */
    public String getAppDescription(AppAccount appAccount) {

        // For a custom third party app, prefer the description given for the app account
        if (AppAccount.TYPE_CUSTOM_THIRD_PARTY == appAccount.getAppAccountType()) {
            // A description made only of whitespace counts as empty, so the app's own description
            // is returned instead.
            if (appAccount.getDescription() != null && !appAccount.getDescription().trim().isEmpty()) {
                return appAccount.getDescription();

                // Otherwise fall back to the app's own description
            } else {
                return description;
            }
        } else {
            // Fill the owner's name into the description's placeholder
            try {
                // With no owner or no description the text comes back unfilled. The pattern
                // matches one digit inside braces, so {0} through {9} are each replaced by the
                // same full name, but {10} is left as is.
                if (appAccount.getOwner() != null && getDescription() != null)
                    return getDescription().replaceAll("\\{[0-9]\\}", appAccount.getOwner().getFirstName() + " " + appAccount.getOwner().getLastName());
                else
                    return description;
            } catch (PatternSyntaxException patternSyntaxException) {
                // If the pattern fails to compile, the description is returned without the name.
                return description;
            }
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<AppFields> getFields() {
        return fields;
    }

    public AppSettings getSettings() {
        return settings;
    }

    public AppProperties getZohoOneProperties() {
        return zohoOneProperties;
    }

    public boolean isAppSettingsNeeded() {
        return appSettingsNeeded;
    }

    /**
     * Case-sensitive, unlike AppAccountCommon.isDeskApp, which compares the same key ignoring
     * case.
     */
    public boolean isSupportApp() {
        return SUPPORT.equals(getAppName());
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSettingsNeeded(boolean appSettingsNeeded) {
        this.appSettingsNeeded = appSettingsNeeded;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFields(List<AppFields> fields) {
        this.fields = fields;
    }

    public void setSettings(AppSettings settings) {
        this.settings = settings;
    }

    public void setZohoOneProperties(AppProperties zohoOneProperties) {
        this.zohoOneProperties = zohoOneProperties;
    }
}
