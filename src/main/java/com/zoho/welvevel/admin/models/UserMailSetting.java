/*
 * Holds one user's mail account settings as read by Gson: which access protocols and directions
 * are enabled, whether a mailbox exists, the account id, and the storage quota and usage. Each
 * field has a plain getter and setter with no checks.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UserMailSetting {
    /**
     * Filled from the "active_sync" key; the accessors keep the field's spelling.
     */
    @SerializedName("active_sync")
    private boolean acyiveSync;
    /**
     * Fields without an annotation, such as imap, incoming, outgoing and pop, map from JSON keys
     * equal to their names.
     */
    private boolean imap;
    private boolean incoming;
    @SerializedName("is_mailbox_exist")
    private boolean isMailboxExist;
    @SerializedName("mail_account_id")
    private String mailAccountId;
    private boolean outgoing;
    private boolean pop;
    /**
     * Quota and usage stay strings as received, so any numeric comparison needs parsing first.
     */
    @SerializedName("storage_quota")
    private String storageQuota;
    @SerializedName("storage_usage")
    private String storageUsage;

    public String getMailAccountId() {
        return mailAccountId;
    }

    public String getStorageQuota() {
        return storageQuota;
    }

    public String getStorageUsage() {
        return storageUsage;
    }

    public boolean isAcyiveSync() { return acyiveSync;
    }

    public boolean isImap() { return imap;
    }

    public boolean isIncoming() { return incoming;
    }

    public boolean isMailboxExist() { return isMailboxExist;
    }

    public boolean isOutgoing() { return outgoing;
    }

    public boolean isPop() { return pop;
    }

    public void setAcyiveSync(boolean acyiveSync) { this.acyiveSync = acyiveSync;
    }

    public void setImap(boolean imap) { this.imap = imap;
    }

    public void setIncoming(boolean incoming) { this.incoming = incoming;
    }

    public void setMailAccountId(String mailAccountId) {
        this.mailAccountId = mailAccountId;
    }

    public void setMailboxExist(boolean mailboxExist) { isMailboxExist = mailboxExist;
    }

    public void setOutgoing(boolean outgoing) { this.outgoing = outgoing;
    }

    public void setPop(boolean pop) { this.pop = pop;
    }

    public void setStorageQuota(String storageQuota) {
        this.storageQuota = storageQuota;
    }

    public void setStorageUsage(String storageUsage) {
        this.storageUsage = storageUsage;
    }
}
