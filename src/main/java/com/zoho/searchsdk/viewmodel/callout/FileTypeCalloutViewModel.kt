/*
 * Presents a file-type search callout to the UI. Each file field, such as ID, owner, path, MIME
 * type or sharing flag, comes from an attached FileTypeResultViewModel when the two-argument
 * constructor supplied one, and otherwise from the FileTypeCallout cast from the result. Most
 * getters use a let-then-elvis chain, so a null value from the view model also falls back to the
 * callout field. The class reports no detail fragment, phone number or email, always supports deep
 * linking, and leaves the action list and deep-link URI to subclasses. getImageDrawable maps an
 * icon type string to a drawable resource.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.FileTypeCallout
import com.zoho.searchsdk.R
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.viewmodel.search.FileTypeResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import java.util.Locale

/**
 * ViewModel holds the data of FileTypeCallout
 */
abstract class FileTypeCalloutViewModel : CalloutViewModel {
    /**
     * Set by both constructors from the same result; it is the fallback source for every file
     * getter.
     */
    private var fileTypeCallout: FileTypeCallout
    /**
     * Stays null when the one-argument constructor is used, and then every getter reads from the
     * callout alone.
     */
    private var fileTypeResultViewModel: FileTypeResultViewModel? = null

    /**
     * The result must be a FileTypeCallout, or the cast throws ClassCastException.
     */
    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        this.fileTypeCallout = abstractCalloutResult as FileTypeCallout
    }

    /**
     * Both casts must hold: a result that is not a FileTypeCallout, or a view model that is not a
     * FileTypeResultViewModel, throws ClassCastException.
     */
    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.fileTypeCallout = abstractCalloutResult as FileTypeCallout
        this.fileTypeResultViewModel = resultViewModel as FileTypeResultViewModel
    }

    override val title: String? get() {
        // Uses the view model's title when one is attached and its title is non-null; otherwise it
        // uses the callout's file name, so a null title from an attached view model also falls
        // back.
        return fileTypeResultViewModel?.let { fileTypeResultViewModel?.title }
                ?: fileTypeCallout.fileName
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    abstract override val actionList: List<ResultActionObject>?

    override val mobileNumber: String? get() {
        return null
    }

    override val emailID: String? get() {
        return null
    }

    fun getCreatorZUID(): String {
        return fileTypeResultViewModel?.let { fileTypeResultViewModel?.creatorZUID }
                ?: fileTypeCallout.creatorZUID
    }

    fun getDocService(): String? {
        return fileTypeResultViewModel?.let { fileTypeResultViewModel?.docService }
                ?: fileTypeCallout.getService()
    }

    fun getFileID(): String?{
    return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.fileID }
            ?: fileTypeCallout.fileID
    }

    fun getResourceId(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.resourceId }
                ?: fileTypeCallout.resourceid
    }

    fun getFileExtension(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.fileExtension }
            ?: fileTypeCallout.fileExtension
    }

    fun getMimeType(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.mimeType }
                ?: fileTypeCallout.mimeType
    }

    fun getFileType(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.fileType }
                ?: fileTypeCallout.fileType
    }

    // An attached result view model always decides, even when its value is null
    fun getLastModifiedTime(): String? {
        // With no view model, the callout's time is returned as is when non-empty, and otherwise
        // an empty string.
        return if (fileTypeResultViewModel != null) {
            fileTypeResultViewModel?.lastModifiedTime
        } else {
            if(fileTypeCallout.time.isNotEmpty()){
                fileTypeCallout.time
            }else ""
        }
    }

    fun getLibraryID(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.libraryID }
                ?: fileTypeCallout.libraryID
    }

    fun getDriveId(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.driveId }
                ?: fileTypeCallout.driveId
    }

    fun getPath(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.getpath() }
                ?: fileTypeCallout.path
    }

    fun getFileOwner(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.fileOwner }
                ?: fileTypeCallout.owner
    }

    fun getFileTypeForIcon(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.fileTypeForIcon }
                ?: fileTypeCallout.fileTypeForIcon
    }

    /**
     * The object ID is the view model's objectId or, as fallback, the callout's entityID.
     */
    fun getObjectId(): String? {
        return fileTypeResultViewModel?.let{ fileTypeResultViewModel?.objectId }
            ?: fileTypeCallout.entityID
    }

  fun getType(): String? {
      return fileTypeResultViewModel?.let{fileTypeResultViewModel?.type}
          ?: fileTypeCallout.type
  }

  fun gettime(): String? {
      return fileTypeResultViewModel?.let {fileTypeResultViewModel?.gettime()}
          ?: fileTypeCallout.time
  }
    /**
     * Both sources supply the connector ID from their portalID field.
     */
    fun getConnectorId(): String?{
        return fileTypeResultViewModel?.let {  fileTypeResultViewModel?.portalID }
                ?: fileTypeCallout.portalID
    }

    /**
     * Open so subclasses can change the download rule; the default reads the view model's flag and
     * falls back to the callout's flag when that is null.
     */
    open fun isDownloadable(): Boolean {
        return fileTypeResultViewModel?.let{ fileTypeResultViewModel?.isDownloadable()}
            ?: fileTypeCallout.isDownloadable()
    }

    fun isFolder(): Boolean {
        return fileTypeResultViewModel?.let{ fileTypeResultViewModel?.isFolder!!}
            ?: fileTypeCallout.isFolder
    }

    /**
     * Lowercases the icon type with the default locale before matching, so "PDF" maps to the PDF
     * drawable; any type not listed, such as "csv", returns the unknown drawable, the same as
     * "undefinedtype".
     */
    fun getImageDrawable(iconType: String): Int {
        val type = iconType.lowercase(Locale.getDefault())
        when(type) {
            "xl", "sheet", "spreadsheet", "zsheet" -> return R.drawable.searchsdk_docs_excel
            "show", "zslides" -> return R.drawable.searchsdk_docs_presentation
            "power", "presentation" -> return R.drawable.searchsdk_docs_powerpoint
            "writer", "docs", "word", "zwriter" -> return R.drawable.searchsdk_docs_word
            "image", "img" -> return R.drawable.searchsdk_docs_image
            "html" -> return R.drawable.searchsdk_docs_code
            "pdf" -> return R.drawable.searchsdk_docs_pdf
            "zip" -> return R.drawable.searchsdk_docs_zip
            "text", "txt" -> return R.drawable.searchsdk_docs_text
            "video" -> return R.drawable.searchsdk_docs_video
            "audio", "music" -> return R.drawable.searchsdk_docs_music
            "undefinedtype" -> return R.drawable.searchsdk_docs_unknown
            "folder", "explorer" -> return R.drawable.searchsdk_docs_folder
        }
        return R.drawable.searchsdk_docs_unknown
    }

    /**
     * Returns the same value as getLibraryID.
     */
    fun getLibraryId(): String? {
        return fileTypeResultViewModel?.let { fileTypeResultViewModel?.libraryID }
                ?: fileTypeCallout.libraryID

    }

    fun getShared(): Boolean {
        return fileTypeResultViewModel?.let { fileTypeResultViewModel?.shared!! }
                ?: fileTypeCallout.isShared
    }

    fun getTeamID(): String? {
        return fileTypeResultViewModel?.let { fileTypeResultViewModel?.teamID }
                ?: fileTypeCallout.teamID

    }

    /**
     * Always true for file callouts; the URI itself is left to each subclass through
     * deepLinkingURI.
     */
    override val isDeepLinkingSupported: Boolean get() {
        return true
    }

    abstract override val deepLinkingURI: Uri?
}
