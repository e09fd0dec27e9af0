/*
 * Room entity wrapping one TfaSummary.
 */
package com.zoho.welvevel.admin.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TfaUsage {
    /**
     * Public primary key, assigned directly since the class has no setter for it.
     */
    @PrimaryKey public int id;
    @ColumnInfo
    private TfaSummary summary;


    public TfaSummary getSummary() {
        return summary;
    }

    public void setSummary(TfaSummary summary) {
        this.summary = summary;
    }
}
