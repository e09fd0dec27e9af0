/*
 * Room data-access contract for the workspace table. It adds suspend queries keyed by id, such as
 * renaming, setting membership, deleting and fetching one row, on top of the shared operations
 * inherited from BaseDao; an id that matches no row leaves the table unchanged.
 */
package com.zoho.workdrive.webservice.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zoho.workdrive.webservice.data.model.Workspace;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract class WorkspaceDao extends BaseDao<Workspace> {

    @Query(value = "Update workspace Set name=:name Where id=:id")
    @Nullable
    public abstract Object updateName(@NotNull String id, @NotNull String name, @NotNull Continuation<? super Unit> continuation);

    /**
     * Room binds the boolean as an integer, so true is stored as 1 and false as 0.
     */
    @Query(value = "Update workspace Set is_part_of=:isPartOf Where id=:id")
    @Nullable
    public abstract Object updateIsPartOf(@NotNull String id, boolean isPartOf, @NotNull Continuation<? super Unit> continuation);

    @Query(value = "Delete From workspace Where id=:id")
    @Nullable
    public abstract Object deleteById(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

    /**
     * Looks up a single row by id; at most one row is expected for each id.
     */
    @Query(value = "Select * From workspace Where id=:id")
    @Nullable
    public abstract Object getById(@NotNull String id, @NotNull Continuation<? super Workspace> continuation);

}
