/*
 * An immutable pair of flags, telling whether a photo is a group photo and whether the profile may
 * be updated. It has value-based equality and hashing.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate;

public final class PhotoConfig {
    private final boolean canUpdateProfile;
    private final boolean isGroupPhoto;

    /**
     * The group-photo flag comes first here, even though the fields are declared the other way
     * round.
     */
    public PhotoConfig(boolean isGroupPhoto, boolean canUpdateProfile) {
        this.isGroupPhoto = isGroupPhoto;
        this.canUpdateProfile = canUpdateProfile;
    }

    public final boolean getIsGroupPhoto() {
        return this.isGroupPhoto;
    }

    public final boolean getCanUpdateProfile() {
        return this.canUpdateProfile;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoConfig)) {
            return false;
        }
        PhotoConfig photoConfig = (PhotoConfig) other;
        if (this.isGroupPhoto != photoConfig.isGroupPhoto || this.canUpdateProfile != photoConfig.canUpdateProfile) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For a group photo that cannot
        // be updated, the result is 1237 + 1231 * 31 = 39398.
        return Boolean.hashCode(this.canUpdateProfile) + (Boolean.hashCode(this.isGroupPhoto) * 31);
    }

    public String toString() {
        return "PhotoConfig(isGroupPhoto=" + this.isGroupPhoto + ", canUpdateProfile=" + this.canUpdateProfile + ")";
    }
}
