package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The custom-app permissions of one org, cached as one row (CustomAppPermissionDaoImpl reads and
 * writes the fields directly).
 */
@Entity
public class CustomAppPermissionTable {

    @PrimaryKey
    @NonNull
    public String orgId = "";

    public AppMemberResponse appMemberResponse;
}
