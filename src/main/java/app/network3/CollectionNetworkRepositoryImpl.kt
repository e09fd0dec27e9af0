/*
 * Ties the collection repository interface to the shared notebook base client, which gets the HTTP
 * client and API config.
 */
package app.network3

import io.ktor.client.HttpClient

import app.galrera.setup.BaseNotebookClient
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.CollectionNetworkRepository

class CollectionNetworkRepositoryImpl(
    httpClient: HttpClient,
    znApiConfig: ZNApiConfig
) : BaseNotebookClient(znApiConfig, httpClient), CollectionNetworkRepository
