/*
 * Fetches the user's products from the getuserproducts.do endpoint under the SDK base URL, and
 * returns an empty list when the service or the response is null.
 */
package app.files

import app.network.RetrofitClient
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.endpointservice.DocsEndPointService

object UserProductsRepository {

    suspend fun getUserProducts(): List<com.zoho.workdrive.webservice.data.model.UserProduct> {

        val service = RetrofitClient.create(DocsEndPointService::class.java) ?: return emptyList()
        val url = "${WorkDriveSdk.urlProvider.baseUrl}/docs/getuserproducts.do"

        val products = service.userProducts(url)?.toList() ?: emptyList()

        return products
    }
}
