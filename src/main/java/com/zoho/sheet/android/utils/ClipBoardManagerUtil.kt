/*
 * Wraps the system ClipboardManager, which is fetched once and cached, and turns exceptions from
 * clip reads and writes into null or false. Listener registration is not wrapped, so its
 * exceptions reach the caller. setPrimaryClip consults the external-paste restriction flag before
 * writing.
 */
package com.zoho.sheet.android.utils

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

object ClipBoardManagerUtil {

    /**
     * Caches the first manager it fetches; once the cache is set, later context arguments are
     * ignored.
     */
    private fun getClipBoardManager(context: Context) : ClipboardManager {
        if(clipboardManager == null) {
            clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }

        return clipboardManager!!
    }

    /**
     * This single object-level cache is shared by every caller.
     */
    private var clipboardManager : ClipboardManager? = null

    fun addPrimaryClipChangedListener(context: Context, listener: ClipboardManager.OnPrimaryClipChangedListener){
        getClipBoardManager(context)?.addPrimaryClipChangedListener(listener)
    }


    /**
     * Returns null both when there is no clip and when reading the clip throws.
     */
    fun getPrimaryClip(context: Context): ClipData? {
        return try {
            getClipBoardManager(context)?.primaryClip
        } catch (e:Exception){
            null
        }
    }

    fun getPrimaryClipDescription(context: Context): ClipDescription? {
        return try {
            getClipBoardManager(context)?.primaryClipDescription
        } catch (e:Exception){
            null
        }
    }

    fun hasPrimaryClip(context: Context): Boolean {
        return try {
            getClipBoardManager(context)?.hasPrimaryClip() ?: false
        } catch (e:Exception){
            false
        }
    }

    fun removePrimaryClipChangedListener(context: Context, listener: ClipboardManager.OnPrimaryClipChangedListener){
        getClipBoardManager(context)?.removePrimaryClipChangedListener(listener)
    }

    fun setPrimaryClip(context: Context, clipData: ClipData, isFileLink: Boolean = false) : Boolean {

        // Writes only when the flag is exactly false or when the clip is a file link; a null flag
        // fails the check, so nothing is written.
        if(AppRestrictionUtil.externalPasteRestricted.value == false || isFileLink){

            try {
                getClipBoardManager(context).setPrimaryClip(clipData)
                // True means the system call did not throw, not that the clip was confirmed
                // afterwards.
                return true
            }catch (e:Exception){
                return false
            }

        }else{

            return false
        }
    }
}
