/*
 * A ViewModel that reads image paths from a MediaStore cursor on an I/O thread, wraps them as
 * attachments and publishes the list through attachmentList. uploadAttachment sends one local file
 * and updates that attachment's status, progress and server fields from the response and
 * request-body callbacks. On success it posts the attachment with its file to
 * onFileUploadComplete. Only the cursor load is held in compositeDisposable, which onCleared
 * clears.
 */
package com.zoho.desk.attachment

import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.attachment.files.AttachmentProgress
import com.zoho.desk.attachment.utils.UPLOAD_STATUS
import com.zoho.desk.attachment.utils.ZDAttachment
import com.zoho.desk.provider.ZDUploadsAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import java.io.File
import retrofit2.Call
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ZDAttachmentViewModel : ViewModel() {

    var requestCode : Int ?= null

    val attachmentList = MutableLiveData<ArrayList<ZDAttachment>>()

    var dataSource = ZDAttachmentDataSource()

    /**
     * This is posted only from a successful upload, and the pair holds the updated attachment and
     * the local file that was sent.
     */
    val onFileUploadComplete = MutableLiveData<Pair<ZDAttachment, File?>>()

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * The cursor is closed on every path: the early return, the end of the loop, and the error
     * handler.
     */
    fun getImageFile(cursor: Cursor) {
        // Images already loaded: skip reading the cursor
        if (attachmentList.value != null && attachmentList.value?.isNotEmpty() != false) {
            cursor.close()
            return
        }
        compositeDisposable.add(
            Single.fromCallable<ArrayList<ZDAttachment>> {
                val list = ArrayList<ZDAttachment>()
                // If the DATA column is missing, this throws inside the callable, so the error
                // handler below closes the cursor.
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (cursor.moveToNext()) {
                    // The try is per row, so a bad row is dropped while the remaining rows still
                    // load.
                    try {
                        val absolutePathOfImage = cursor.getString(column_index)
                        val zattachment = ZDAttachment()
                        zattachment.attachmentUrl = absolutePathOfImage
                        val file = File(absolutePathOfImage)
                        zattachment.name = file.name
                        // A path no longer on disk still gets added, because File.length() returns
                        // 0 for it.
                        zattachment.size = file.length()
                        list.add(zattachment)
                    } catch (e: Exception) {
                        // ignore error for respective image
                    }
                }
                cursor.close()
                return@fromCallable list
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        attachmentList.postValue(it)
                    }, {
                        if (!cursor.isClosed) {
                            cursor.close()
                        }
                    })
        )
    }

    /**
     * Nothing happens if the file does not exist. Progress runs from 0 to 100, and -1 marks a
     * failure.
     */
    fun uploadAttachment(orgId : String, attachment: ZDAttachment) {
        val file = File(attachment.attachmentUrl)
        if(file.exists()) {
            try {
                attachment.apply {
                    // The status is set before the request starts, so observers see the upload as
                    // in progress right away.
                    uploadStatus = UPLOAD_STATUS.INPROGRESS
                }
                ZDUploadsAPIHandler.uploadFile(
                    object : ZDCallback() {
                        // A failed response and a failed body (onError below) set the same state:
                        // FAILED with progress -1.
                        override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                            attachment.apply {
                                uploadStatus = UPLOAD_STATUS.FAILED
                                currentUploadProgress = -1
                                progress(AttachmentProgress(attachmentUrl, -1))

                            }
                        }

                        override fun onSuccess(result: ZDResult) {
                            (result.data as com.zoho.desk.provider.attachments.ZDAttachment?)?.let {
                                attachment.apply {
                                    this.id = it.id
                                    this.href = it.href
                                    this.name=it.name
                                    this.createdTime=it.createdTime
                                    this.creatorId=it.creatorId
                                    this.isPublic=it.isPublic
                                    this.size=it.size
                                    currentUploadProgress = 100
                                }
                                attachment.uploadStatus = UPLOAD_STATUS.SUCCESS
                                attachment.progress(AttachmentProgress(attachment.attachmentUrl, 100))
                                onFileUploadComplete.postValue(Pair(attachment, file))
                            }
                        }
                    },
                    orgId,
                    file,
                    object : ZDProgressRequestBody.UploadCallbacks {
                        override fun onError() {
                            attachment.apply {
                                uploadStatus = UPLOAD_STATUS.FAILED
                                currentUploadProgress = -1
                                progress(AttachmentProgress(attachmentUrl, -1))

                            }
                        }

                        override fun onFinish() {
                            // This comes from the body callbacks and sets SUCCESS separately from
                            // the server result handled in onSuccess.
                            attachment.uploadStatus = UPLOAD_STATUS.SUCCESS
                        }

                        override fun onProgressUpdate(percentage: Int) {
                            attachment.progress(AttachmentProgress(attachment.attachmentUrl,percentage))
                            attachment.currentUploadProgress = percentage
                            // Each progress update forces the status back to INPROGRESS.
                            attachment.uploadStatus = UPLOAD_STATUS.INPROGRESS
                        }
                    })
            } catch (e: Exception) {
            }
        }
    }

}
