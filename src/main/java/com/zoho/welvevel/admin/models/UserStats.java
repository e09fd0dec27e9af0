/*
 * Carries user counts by status as Gson reads them: confirmed, external, not invited, not joined,
 * pending, active and inactive, plus a nested users_added object. It has only plain getters and
 * setters, and no totals are computed or cross-checked here, so any sum across these counts has to
 * be done by whoever reads them.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UserStats {
    /**
     * These primitive int counts read 0 when their key is missing from the JSON, so a zero does
     * not show whether the server sent the value.
     */
    @SerializedName("confirmed_users_count")
    private int confirmedUsersCount;
    @SerializedName("external_users_count")
    private int externalUsersCount;
    @SerializedName("not_invited_users_count")
    private int notInvitedUsersCount;
    @SerializedName("not_joined_users_count")
    private int notJoinedUsersCount;
    @SerializedName("pending_users_count")
    private int pendingUsersCount;
    @SerializedName("total_active_users_count")
    private int totalActiveUsersCount;
    @SerializedName("total_inactive_users_count")
    private int totalInactiveUsersCount;
    /**
     * This nested object comes from "users_added". Unlike the counts, it stays null when the key
     * is absent, so check it before use.
     */
    @SerializedName("users_added")
    private UserStatsUserAdded userAdded;

    public int getConfirmedUsersCount() { return confirmedUsersCount;
    }

    public int getExternalUsersCount() { return externalUsersCount;
    }

    public int getNotInvitedUsersCount() { return notInvitedUsersCount;
    }

    public int getNotJoinedUsersCount() { return notJoinedUsersCount;
    }

    public int getPendingUsersCount() { return pendingUsersCount;
    }

    public int getTotalActiveUsersCount() { return totalActiveUsersCount;
    }

    public int getTotalInactiveUsersCount() { return totalInactiveUsersCount;
    }

    public UserStatsUserAdded getUserAdded() { return userAdded;
    }

    public void setConfirmedUsersCount(int confirmedUsersCount) { this.confirmedUsersCount = confirmedUsersCount;
    }

    public void setExternalUsersCount(int externalUsersCount) { this.externalUsersCount = externalUsersCount;
    }

    public void setNotInvitedUsersCount(int notInvitedUsersCount) { this.notInvitedUsersCount = notInvitedUsersCount;
    }

    public void setNotJoinedUsersCount(int notJoinedUsersCount) { this.notJoinedUsersCount = notJoinedUsersCount;
    }

    public void setPendingUsersCount(int pendingUsersCount) { this.pendingUsersCount = pendingUsersCount;
    }

    public void setTotalActiveUsersCount(int totalActiveUsersCount) { this.totalActiveUsersCount = totalActiveUsersCount;
    }

    public void setTotalInactiveUsersCount(int totalInactiveUsersCount) { this.totalInactiveUsersCount = totalInactiveUsersCount;
    }

    public void setUserAdded(UserStatsUserAdded userAdded) { this.userAdded = userAdded;
    }
}
