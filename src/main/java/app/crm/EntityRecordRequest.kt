/*
 * Base class for requests on one CRM record. buildUrl joins the V4 base URI, the path given to
 * setPath and an entityId query parameter, and subclasses then add their own '&' parameters.
 */
package app.crm

import com.zoho.search.android.client.SearchRequestBase

internal abstract class EntityRecordRequest(v4Path: String) : SearchRequestBase("/api/v1/records/$v4Path") {
    private var entityId: String? = null
    private var path: String? = null

    open fun buildUrl(): StringBuilder {
        val sb = baseRequestURIV4
        sb.append(path)
        // A path or id that was never set is written as the text "null".
        sb.append("?entityId=", entityId)
        return sb
    }

    fun setPath(path: String?): EntityRecordRequest {
        this.path = path
        return this
    }

    fun setEntityId(entityId: String?): EntityRecordRequest {
        this.entityId = entityId
        return this
    }
}
