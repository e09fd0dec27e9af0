/*
 * Room access for the label table. It offers single and bulk REPLACE inserts, per-team reads
 * ordered by the order column, and paged name searches. Plain lists serve one-off reads, and
 * PagingSource backs scrolling lists. LiveData feeds observers and refreshes when labels change.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zoho.workdrive.webservice.data.model.Label

@Dao
interface LabelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(remoteKey: Label)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(labelList: List<Label>)

    /**
     * order is a SQL keyword, so the column name is quoted with backticks.
     */
    @Query("SELECT * FROM label WHERE teamId = :teamId ORDER BY `order` ASC")
    suspend fun getLabels(teamId:String):List<Label>

    @Query("DELETE FROM label")
    fun clearLabels()

    @Query("SELECT * FROM label WHERE id = :resourceId")
    suspend fun labelFromId(resourceId: String): Label?

    @Query("DELETE FROM label WHERE id=:labelId")
    suspend fun deleteLabel(labelId:String)

    @Update
    fun updateLabel(label: Label):Unit

    @Query("SELECT * FROM label WHERE teamId = :teamId ORDER BY `order` ASC")
    fun getPageLabels(teamId : String):PagingSource<Int,Label>

    /**
     * An empty ids list expands to IN () and returns no labels.
     */
    @Query("SELECT * FROM label WHERE id IN (:ids)")
    fun getAppliedLabels(ids: List<String>?): List<Label>

    /**
     * defaultLabel = 0 leaves only user-made labels. Unlike the other reads, this one is not
     * limited to a team.
     */
    @Query("SELECT * FROM label  WHERE defaultLabel = 0 ORDER BY `order` ASC")
    fun getCustomLabels():LiveData<List<Label>>

    @Query("SELECT * FROM label")
    fun getAllLabels():LiveData<List<Label>>

    /**
     * COALESCE turns a null query into '', which gives the pattern '%%' and matches every name;
     * the query fin becomes '%fin%'. Percent or underscore characters typed into the query act as
     * LIKE wildcards.
     */
    @Query("SELECT * FROM label WHERE teamId = :orgId AND name LIKE '%'||COALESCE(:query, '')||'%' ORDER BY `order` ASC")
    fun getPageLabelsWithQuery(orgId : String, query : String):PagingSource<Int,Label>

    @Query("SELECT * FROM label WHERE id = 'follow_update'")
    fun getFollowUpdateLabel(): Label?

    @Query("SELECT * FROM label WHERE teamId = :orgId AND defaultLabel = 0 AND type IN (:labelTypes) AND name LIKE '%'||COALESCE(:query, '')||'%' ORDER BY `order` ASC")
    fun getPageLabelsWithTypeAndQuery(orgId : String, labelTypes : List<Int>, query : String):PagingSource<Int,Label>

    /**
     * Works like getPageLabelsWithQuery but also drops rows with defaultLabel set.
     */
    @Query("SELECT * FROM label WHERE teamId = :orgId AND defaultLabel = 0 AND name LIKE '%'||COALESCE(:query, '')||'%' ORDER BY `order` ASC")
    fun getFilterPageLabelsWithQuery(orgId : String, query : String):PagingSource<Int,Label>
}
