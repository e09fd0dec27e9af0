/*
 * Base class for paged record requests. buildUrl appends the path from the constructor or setPath,
 * then entityToFetch and page as query parameters, leaving the URL open for subclasses to extend.
 */
package app.crm

import com.zoho.search.android.client.SearchRequestBase

internal abstract class PagedRecordRequest(path: String?) : SearchRequestBase("/api/v1/records") {
    /**
     * Nothing in this class changes page, so the URL always carries page=1.
     */
    private var page = 1
    private var path: String? = path
    private var entityToFetch: String? = null

    open fun buildUrl(): StringBuilder {
        val sb = baseRequestURIV4
        sb.append(path)
        sb.append("?entityToFetch=", entityToFetch)
        sb.append("&page=", page)
        return sb
    }

    fun setPath(path: String): PagedRecordRequest {
        this.path = path
        return this

    }

    fun setEntityToFetch(entityToFetch: String?): PagedRecordRequest {
        this.entityToFetch = entityToFetch
        return this
    }
}
