/*
 * Room entity that stores a Group together with a GroupInfoResponse under one zgId key, so both
 * can be read back as a single row.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GroupDetailTable
{
    @ColumnInfo
    public Group group= null;
    /**
     * Its accessors are named getGroupMemberResponse and setGroupMemberResponse rather than after
     * the field.
     */
    @ColumnInfo
    public GroupInfoResponse groupInfoResponse= null;
    /**
     * Primary key. It starts null, so setZgId must be called before the row is written.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo
    public String zgId= null;

    public Group getGroup()
    {
        return group;
    }

    public GroupInfoResponse getGroupMemberResponse()
    {
        return groupInfoResponse;
    }

    public String getZgId()
    {
        return zgId;
    }

    public void setGroup(Group group)
    {
        this.group = group;
    }

    public void setGroupMemberResponse(GroupInfoResponse groupInfoResponse)
    {
        this.groupInfoResponse = groupInfoResponse;
    }

    public void setZgId(String zgId)
    {
        this.zgId = zgId;
    }
}
