/*
 * Builds per-file endpoint URLs under the SDK's base URL and calls FileEndPointService for
 * customization, external share links, file info and shared-user permissions. Each method creates
 * a new service through RetrofitClient, and most of them return null or an empty list when that
 * creation yields null. Share-link and permission responses are converted with toDbModel before
 * they are returned.
 */
package app.files

import app.network.RetrofitClient
import app.network2.QueryEncoder
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.endpointservice.FileEndPointService
import com.zoho.workdrive.webservice.data.Query
import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import com.zoho.workdrive.webservice.data.request.AddOrRemoveCustomization
import com.zoho.workdrive.webservice.data.response.FileDataResponse

object FileRepository {

    private val TAG: String = FileRepository::class.java.simpleName

    private val serviceLazy by lazy { RetrofitClient.create(FileEndPointService::class.java) }

    private fun getBaseFilesUrl(): String {
        return WorkDriveSdk.urlProvider.baseUrl + "/api/v1/files"
    }

    /**
     * Example: fileId "abc" gives baseUrl + "/api/v1/files/abc"; the id is inserted as given,
     * without encoding.
     */
    private fun buildFileUrl(fileId: String): String {
        return "${getBaseFilesUrl()}/$fileId"
    }

    suspend fun setCustomization(fileId: String, enabled: Boolean): FileDataResponse? {

        // A null service returns null, the same value as a null response.
        val service = RetrofitClient.create(FileEndPointService::class.java) ?: return null

        val url = buildFileUrl(fileId)

        val attributes = AddOrRemoveCustomization.Data.Attributes(customized = enabled)
        // The flag is wrapped in data.attributes with type "files", so the same call both enables
        // and disables customization.
        val data = AddOrRemoveCustomization.Data(attributes = attributes, type = "files")

        val response = service.changeFileCustomization(
            url, AddOrRemoveCustomization(data = data)
        )

        return response
    }

    suspend fun getExternalShareLinks(
        fileId: String,
        query: Query = Query.empty
    ): List<ExternalShareLink> {

        val service = RetrofitClient.create(FileEndPointService::class.java) ?: return emptyList()

        val url = buildFileUrl(fileId)

        val params = QueryEncoder.buildQueryParams(query)

        // Share links use the "/links" sub-path, and a null response becomes an empty list, as a
        // null service does.
        return service.externalShareLinks(
            "$url/links",
            params
        )?.toDbModel() ?: emptyList()
    }

    suspend fun getFile(token: String, fileId: String): FileDataResponse? {
        val url = buildFileUrl(fileId)
        // The token goes straight to getFile, and !! throws a NullPointerException if create
        // returns null, where the methods above return null.
        return RetrofitClient.create(FileEndPointService::class.java)!!.getFile(token, url)
    }

    // Fetches a single file's info with the given query parameters
    suspend fun getFileWithParams(fileId: String, params: HashMap<String, String> = hashMapOf()): FileDataResponse? {
        val url = buildFileUrl(fileId)
        
        // Same !! behaviour as getFile; this overload passes a parameter map instead of a token.
        return RetrofitClient.create(FileEndPointService::class.java)!!.getFile(url, params)
    }

    suspend fun getSharedUsers(
        fileId: String, query: Query
    ): com.zoho.workdrive.webservice.data.model.PermissionsWithResourceShareInfoList? {

        val service = RetrofitClient.create(FileEndPointService::class.java) ?: return null

        val url = buildFileUrl(fileId)
        val params = QueryEncoder.buildQueryParams(query)

        // Permissions use the "/permissions" sub-path, and fileId is also passed to toDbModel; a
        // null response gives null.
        return service.sharedUsers(
            url + "/permissions",
            params
        )?.toDbModel(fileId)
    }

}
