package com.zoho.desk.core

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import encryption.CellFormat
import encryption.CommentViewHolder
import encryption.ComputePaneZeroArea

interface ZDPayloadEncryptionInterface {

    /**
     * @param orgId - organization id
     * @param token - key identifier
     * @param params - raw json object string
     * @return CellFormat
     */
    fun encryptParams(orgId: String, token: String, params: String?): CellFormat

    /**
     * @param orgId - organization id
     * @param token - key identifier
     * @param params - raw json object string
     * @param requestBody - OkHttp's RequestBody
     * @return CommentViewHolder
     */
    fun encryptRequestBody(
        orgId: String,
        token: String,
        params: String?,
        requestBody: RequestBody
    ): CommentViewHolder

    /**
     * Multipart counterpart of encryptRequestBody; orgId, token and params mean the same as there.
     */
    fun encryptMultipartBody(
        orgId: String,
        token: String,
        params: String?,
        multipartBody: MultipartBody
    ): ComputePaneZeroArea

    /**
     * encryptedData may be null and the result is nullable, so callers must handle a missing
     * plaintext.
     */
    fun decryptResponse(
        orgId: String,
        token: String,
        encryptedData: ResponseBody?,
        encryptedHeader: String
    ): ByteArray?


}
