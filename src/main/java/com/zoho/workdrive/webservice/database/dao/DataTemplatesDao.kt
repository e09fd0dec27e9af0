/*
 * Room DAO for data_templates, mostly exposed as Flows scoped by org_id and the priority column,
 * with is_default rows first and then display_name order; a full refresh goes through replaceAll,
 * which clears and refills the table in one transaction.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.workdrive.webservice.data.model.DataTemplates
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DataTemplatesDao : BaseDao<DataTemplates>() {

    @Query("DELETE FROM data_templates")
    abstract suspend fun deleteAllDataTemplates()

    @Query("Select * from data_templates WHERE org_id = :orgId order by is_default desc, display_name asc")
    abstract fun getDataTemplates(orgId: String): Flow<List<DataTemplates>>

    @Query("Select * from data_templates WHERE id = :id")
    abstract fun getDataTemplate(id: String): Flow<DataTemplates>

    @Query("DELETE FROM data_templates WHERE id = :id")
    abstract fun deleteById(id: String)

    @Query("SELECT * FROM data_templates WHERE org_id = :orgId and priority = :type order by is_default desc, display_name asc")
    abstract fun getDataTemplatesByOrgIdAndType(
        orgId: String,
        type: Int
    ): Flow<List<DataTemplates>>

    /**
     * Substring match: name "tax" becomes the pattern %tax%, so "Sales tax" matches; unlike
     * getDataTemplatesByOrgIdAndType, this does not filter by org_id.
     */
    @Query("Select * from data_templates WHERE display_name like '%' || :name || '%' and priority = :type order by is_default desc, display_name asc")
    abstract fun filterDataTemplateByName(name: String, type: Int): Flow<List<DataTemplates>>

    /**
     * Returns only display_name strings, sorted alphabetically without the is_default ordering.
     */
    @Query("Select display_name from data_templates WHERE display_name like '%' || :name || '%' and priority = :type order by display_name asc")
    abstract fun filterDlpByName(name: String, type: Int): Flow<List<String>>

    /**
     * Yields null when no row has this id.
     */
    @Query("Select name from data_templates WHERE id = :id LIMIT 1")
    abstract suspend fun getDataTemplateName(id: String): String?

    @Query("Select color from data_templates WHERE id = :id LIMIT 1")
    abstract suspend fun getDataTemplateColor(id: String): String?

    @Transaction
    open suspend fun replaceAll(list: List<DataTemplates>): Int {
        // Deletes the templates of every organisation before inserting, and returns the input
        // count.
        deleteAllDataTemplates()
        return insertAll(list).size
    }


}
