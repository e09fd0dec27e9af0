/*
 * Sends a file as an OkHttp request body and reports upload progress while it is sent. When a file
 * is given, the init block wraps it in an inner body. writeTo pipes that inner body through a
 * forwarding sink that counts the bytes written and turns them into a whole percentage of the file
 * length. Only when the percentage rises is it stored in the UploadData and passed to the
 * listener. The last percentage is kept in a field shared across writes, so on a second writeTo
 * call nothing is reported until the earlier peak is passed.
 */
package com.zoho.workdrive.webservice.data.request

import app.network2.Logger2
import com.zoho.workdrive.webservice.data.model.UploadData
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class UploadProgressRequest(private val mUploadFile: File?, private val mListener: UploadCallbacks,
                            private val mContentType: String, private val mFileName: String, private val mUploadData: UploadData) : RequestBody() {


    private var requestBody: RequestBody? = null

    /**
     * The highest percentage reported so far, which sets the bar the next percentage must beat
     * before the listener is called.
     */
    private var mPercentageUploaded = 0

    interface UploadCallbacks {
        fun onUploadProgressUpdate(
            percentage: Int,
            filename: String?,
            mUploaddata: UploadData?
        )
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 262144
    }

    init {
        // With a null file no inner body is created, so writeTo writes nothing and contentLength
        // returns 0.
        if (mUploadFile != null) {
            requestBody = mUploadFile.asRequestBody(mContentType.toMediaTypeOrNull())
        }
    }


    // Wraps the sink so that every write reports the upload percentage to the listener
    private fun sink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            var bytesWritten: Long = 0
            var contentLength: Long = 0

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The length is fetched on the first write and cached; while it is still 0 it is
                // read again on each write.
                if (contentLength == 0L) {
                    contentLength = contentLength()
                    Logger2.log("-----Check ProgressRequestBody sink:" + contentLength, "", 1)
                }
                bytesWritten += byteCount
                // The percentage is truncated to a whole number: after 262,144 of 1,000,000 bytes
                // it is 262144 * 100 / 1000000 = 26.
                val percentage = (bytesWritten * 100 / contentLength).toInt()
                if (mPercentageUploaded < percentage) {
                    mPercentageUploaded = percentage
                    mUploadData.completedRatio = mPercentageUploaded
                    mListener.onUploadProgressUpdate(mPercentageUploaded, mFileName, mUploadData)
                }
            }
        }
    }



    override fun contentLength(): Long {
        // The file size in bytes, which is also the denominator for the progress percentage.
        return mUploadFile?.length() ?: 0L
    }

    override fun contentType(): MediaType? {
        return mContentType.toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        if (requestBody != null) {
            // The inner body writes through a buffered counting sink, and the flush pushes out the
            // last buffered bytes and their progress before returning.
            val newSInk = sink(sink).buffer()
            requestBody!!.writeTo(newSInk)
            newSInk.flush()
        }


    }
}
