/*
 * Parcelable set of visual options for the app update alert: background, primary and secondary
 * text colors, theme and inversed theme colors, an icon drawable resource, and whether the alert
 * can be cancelled. The no-argument constructor resolves default colors through Singleton.engine's
 * context, so the engine must already hold a context. writeToParcel and the Parcel constructor
 * must use the same field order: the three colors, the icon resource, theme, inversed theme, then
 * the cancelable byte. Setters let callers override the defaults before the object is parcelled.
 */
package com.zoho.zanalytics.inappupdates;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.zoho.zanalytics.Singleton;

public class AppUpdateAlertUI implements Parcelable {
    /**
     * Required by Parcelable; rebuilds each instance through the protected Parcel constructor and
     * sizes typed arrays.
     */
    public static final Creator<AppUpdateAlertUI> CREATOR = new Creator<AppUpdateAlertUI>() {
        @Override
        public AppUpdateAlertUI createFromParcel(Parcel in) {
            return new AppUpdateAlertUI(in);
        }

        @Override
        public AppUpdateAlertUI[] newArray(int size) {
            return new AppUpdateAlertUI[size];
        }
    };
    /**
     * The color fields hold resolved color ints returned by Resources.getColor, not resource ids.
     * By contrast, versionAlertIconDrawableResource holds a drawable resource id.
     */
    private  int backgroundColor;
    private  int primaryTextColor;
    private  int secondaryTextColor;
    private  int themeColor;
    private  int inversedThemeColor;
    private  boolean isCancelable;
    private  int versionAlertIconDrawableResource;

    /**
     * This constructor is used to set default value. Set all visible color here
     */
    public AppUpdateAlertUI() {
        // Background and inversedThemeColor default to the same color resource.
        backgroundColor = getContext().getResources().getColor(R.color.za_app_update_wite);
        primaryTextColor = getContext().getResources().getColor(R.color.za_app_update_black);
        secondaryTextColor = getContext().getResources().getColor(R.color.za_app_update_70_black);
        themeColor = getContext().getResources().getColor(R.color.za_app_update_version_alert_theme);
        inversedThemeColor = getContext().getResources().getColor(R.color.za_app_update_wite);
        versionAlertIconDrawableResource = R.drawable.ic_version_alert;
        isCancelable = true;
    }

    protected AppUpdateAlertUI(Parcel in) {
        backgroundColor = in.readInt();
        primaryTextColor = in.readInt();
        secondaryTextColor = in.readInt();
        // The icon resource is read fourth, before the two theme colors, to match writeToParcel.
        // Reordering only one side would hand values to the wrong fields.
        versionAlertIconDrawableResource = in.readInt();
        themeColor = in.readInt();
        inversedThemeColor = in.readInt();
        // Stored as a single byte, 1 or 0; any nonzero byte reads back as true.
        isCancelable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backgroundColor);
        dest.writeInt(primaryTextColor);
        dest.writeInt(secondaryTextColor);
        dest.writeInt(versionAlertIconDrawableResource);
        dest.writeInt(themeColor);
        dest.writeInt(inversedThemeColor);
        dest.writeByte((byte) (isCancelable ? 1 : 0));
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getInversedThemeColor() {
        return inversedThemeColor;
    }

    public void setInversedThemeColor(int inversedThemeColor) {
        this.inversedThemeColor = inversedThemeColor;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public int getVersionAlertIconDrawableResource() {
        return versionAlertIconDrawableResource;
    }

    public void setVersionAlertIconDrawableResource(int versionAlertIconDrawableResource) {
        this.versionAlertIconDrawableResource = versionAlertIconDrawableResource;
    }

    /**
     * Shared engine context used by the default constructor to resolve color resources.
     */
    private Context getContext(){
        return Singleton.engine.getContext();
    }

    /**
     * Loads res as a Drawable through the image view's own context and sets it as the image, so
     * res must be a drawable resource id.
     */
    public static void setImageBitmap(ImageView imgView, int res) {
        imgView.setImageDrawable(imgView.getContext().getResources().getDrawable(res));
    }
}
