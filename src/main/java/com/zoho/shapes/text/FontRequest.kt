/*
 * Registers a font in TypeFaceStore under fontName as soon as the object is built. It either loads
 * a cached "$fontName.ttf" from a private "font" directory, or, when the device is connected and
 * no matching request is pending, downloads the font with a blocking call on the constructing
 * thread and writes it to that file. newTypeFaceAdded is notified only after a successful
 * download.
 */
package com.zoho.shapes.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface

import com.zoho.shapes.NetworkUtils
import com.zoho.shapes.util.Constants

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class FontRequest(context: Context, private val fontName: String, request: OkHttpClient,
                  private val newTypeFaceAdded: NewTypeFaceAdded) {

    private val folder: File = context.applicationContext.getDir("font", Context.MODE_PRIVATE)
    private val client: OkHttpClient = request

    init {
        if(!folder.exists()){
            folder.mkdir()
        }
        downloadFonts()
    }

    @SuppressLint("MissingPermission")
    private fun downloadFonts(){
        // A cached file loads without a network call and without calling onSuccess; a failure to
        // create the typeface is only printed.
        if(folder.list().toList().contains("$fontName.ttf")){
            val file=File(folder,"$fontName.ttf")
            if(file.exists()) {
                try {
                    TypeFaceStore.addTypeFace(fontName,Typeface.createFromFile(file))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        } else {
            if(NetworkUtils.isConnected()) {
                val fontFile = resolveFontFile() ?: return
                // The fontName tag on each request lets later instances find a pending download
                // through the dispatcher and skip a duplicate.
                if(isRequestAlreadyInFlight(fontName)) return
                val api = "https://" + Constants.govCloud + "/webfonts/$fontName/font.woff2"
                val requestBuilder=Request.Builder()
                        .url(api).tag(fontName)
                try {
                    client.newCall(requestBuilder.build()).execute().use { response ->
                    if(response.isSuccessful) {
                    // Any failure here, including a missing body or a write error, ends in the
                    // catch below, so no typeface is added and onSuccess is not called.
                    val byteStream = response.body!!.bytes()
                    FileOutputStream(fontFile).use { output -> output.write(byteStream) }
                        TypeFaceStore.addTypeFace(fontName, Typeface.createFromFile(fontFile))
                        newTypeFaceAdded.onSuccess()
                    }
                    }
                } catch (e: Exception) {
                    e.toString()
                    e.printStackTrace()
                }
            }
        }
    }

    private fun resolveFontFile(): File? {
        return try {
            val file = File(folder, "$fontName.ttf")
            val basePath = folder.canonicalPath + File.separator
            // Canonical paths resolve ".." segments, so a fontName such as "../x" points outside
            // folder and yields null, which stops the download.
            if (file.canonicalPath.startsWith(basePath)) file else null
        } catch (e: IOException) {
            null
        }
    }

    private fun isRequestAlreadyInFlight(fontName: String): Boolean {
        client.dispatcher.queuedCalls().forEach { call ->
            if (call.request().tag() == fontName)
                return true
        }
        client.dispatcher.runningCalls().forEach { call ->
            if (call.request().tag() == fontName)
                return true
        }
        return false
    }
}
