/*
 * Builds Coil network clients backed by an HttpClient, either directly or through a factory that
 * creates one from BaseConverter.createClient().
 */
package app.network5

import coil3.network.NetworkClient
import coil3.network.b_2
import coil3.network.c_2
import httpclient.BaseConverter
import httpclient.HttpClient
import httpnetwork.HttpNetworkClient

fun createNetworkClient(httpClient: HttpClient): NetworkClient {
    val wrapped = HttpNetworkClient.wrap(httpClient)
    val networkClient = HttpNetworkClient.toNetworkClient(wrapped)
    return networkClient
}

fun  createFactory () : c_2.a_2 {
    // Both arguments are lambdas, so no client is built until c_2.a_2 invokes the first one.
    val factory = c_2.a_2({ createNetworkClient(BaseConverter.createClient()) }, { b_2.a() })
    return factory
}
