/*
 * Internal class whose only member is the UploadCallbacks interface, which declares no methods.
 */
package com.zoho.desk.internalprovider.respositorylayer.remote

internal class ZDProgressRequestBody {

    internal interface UploadCallbacks{

    }
}
