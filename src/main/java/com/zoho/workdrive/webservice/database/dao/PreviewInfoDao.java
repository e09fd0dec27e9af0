/*
 * Declares Room queries on the previewInfo table, keyed by resourceId: blocking deletes of all
 * rows or of one id, and a suspend lookup of a single row.
 */
package com.zoho.workdrive.webservice.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zoho.workdrive.webservice.data.model.PreviewInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract class PreviewInfoDao extends BaseDao<PreviewInfo>{

    @Query("DELETE FROM previewInfo")
    public abstract void wipe();

    @Query("DELETE from previewInfo WHERE resourceId = :resourceId")
    public abstract void deleteWithId(@NotNull String resourceId);

    /**
     * Completes with null when no row has that resourceId.
     */
    @Query("Select * from previewInfo WHERE resourceId = :resourceId")
    @Nullable
    public abstract Object getByResourceId(@NotNull String resourceId, @NotNull Continuation<? super PreviewInfo> $completion);


}
