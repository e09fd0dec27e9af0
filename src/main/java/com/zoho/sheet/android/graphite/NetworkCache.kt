/*
 * Caches images at two levels: decoded bitmaps in an in-memory LRU cache keyed by url, and raw
 * bytes in internal storage named by the url's UTF-8 URL-encoded form. A url-to-filename map is
 * held in memory and saved as one JSON string in encrypted shared preferences. Those preferences
 * are created on the first read of the preference getter, which at that moment moves any map left
 * in the plain default preferences into them. writeUrlFilenameMap loads the stored map before
 * saving if it was not loaded yet.
 */
package com.zoho.sheet.android.graphite

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.preference.PreferenceManager
import android.util.LruCache

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

class NetworkCache(context: Context, var internalStorage: InternalStorage) {

    var context: Context
    private var graphitePreference: SharedPreferences? = null

    private var urlfilename: HashMap<String, String>? = null
    private val ZGRAPHITE_PREFERENCE_NAME="zoho_sheet_graphite_preferences"
    private val memoryCache: LruCache<String, Bitmap>


    /**
     * Each read runs the lazy initialisation, so the encrypted store exists and the migration has
     * run before any value is read or written.
     */
    private val preference: SharedPreferences?
        get() {
            initEncryptedSharedPreferences(this.context)
            return this.graphitePreference
        }


    init {
        // Holds the application context rather than the caller's, so the cache does not keep a
        // passed-in activity alive.
        this.context = context.applicationContext
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Use a quarter of the app's memory class for the bitmap cache
        val maxMemory = 1024 * 1024 * manager.memoryClass / 4


        memoryCache = object : LruCache<String, Bitmap>(maxMemory) {
            override fun sizeOf(key: String?, value: Bitmap): Int {
                return value.byteCount
            }
        }


    }

    private fun initEncryptedSharedPreferences(context: Context) {
        // Returns early after the first successful creation, so the key, the store and the
        // migration are set up once per instance.
        if (graphitePreference != null) {
            return
        }
        val spec = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        graphitePreference = EncryptedSharedPreferences.create(
                context,
                ZGRAPHITE_PREFERENCE_NAME,
                spec,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

        // Runs only after graphitePreference is assigned, because the migration writes into it.
        migrateUnEncryptedPreference(context)
    }

    private fun initUrlFilenameMap() {
        urlfilename = HashMap()
        val pref = preference
        // A missing key falls back to "{}", which parses to an empty map.
        val map_json = pref?.getString(PREF_KEY_URL_FILENAME_MAP, "{}")
        // Malformed JSON ends the copy at the failing point without reporting an error, keeping
        // whatever entries were read before it.
        try {
            val json = JSONObject(map_json)
            val iter = json.keys()
            while (iter.hasNext()) {
                val key = iter.next()

                val value = json.getString(key)
                urlfilename!![key] = value
            }
        } catch (e: JSONException) {
        }

    }

    // Moves the url/filename map from the plain default preferences into the encrypted ones
    private fun migrateUnEncryptedPreference(context: Context) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences.contains(PREF_KEY_URL_FILENAME_MAP)) {
            val graphitePreference = this.graphitePreference
            // The copy is written first and only then is the plain entry removed.
            graphitePreference?.edit()?.putString(PREF_KEY_URL_FILENAME_MAP, sharedPreferences.getString(PREF_KEY_URL_FILENAME_MAP, "{}"))?.apply()
            sharedPreferences.edit().remove(PREF_KEY_URL_FILENAME_MAP).apply()
        }
    }

    fun deleteFileFromInternalStorage(filename: String?) {
        // A null filename throws here before storage is touched.
        internalStorage.delete(filename!!)
    }

    fun getBitmap(url: String?): Bitmap? {
        if (url == null)
            return null
        return memoryCache.get(url)
    }

    fun getFromInternalStorage(url: String?, reqwidth: Int, reqheight: Int, onReadComplete: InternalStorage.OnReadComplete) {
        try {
            // Gives the same filename as storeInInternalStorage, e.g. "a b/c" becomes "a+b%2Fc",
            // so a stored file is found again from its url.
            val filename = URLEncoder.encode(url,"UTF-8")

            if (filename == null) {
                onReadComplete.onRead(null)
                return
            }
            internalStorage.read(
                filename,
                reqwidth,
                reqheight,
                onReadComplete
            )
        }
        catch    (e : UnsupportedEncodingException){
            // A failed encoding is reported to the callback as a null result instead of being
            // thrown.
            onReadComplete.onRead(null)
        }
    }

    /**
     * Returns the total byte count of cached bitmaps as measured by sizeOf, not the number of
     * entries.
     */
    fun size(): Int {
        return memoryCache.size()
    }

    fun storeInInternalStorage(url:String?, id: Long, bytes: ByteArray?): String? {
        var filename: String? = null

        try {
            filename = URLEncoder.encode(url,"UTF-8")

            internalStorage.store(filename , bytes)
        }
        catch    (e : UnsupportedEncodingException){
        }

        // Holds the encoded name the bytes were stored under, or null when encoding failed.
        return filename
    }

    fun storeInMemory(url: String, id: Long, image: Bitmap) {
        // Keyed by the raw url, unlike the storage filename, so getBitmap must be given the same
        // unencoded url.
        memoryCache.put(url, image)
    }

    /**
     * Overwrites the stored map with the whole in-memory one; loads it through initUrlFilenameMap
     * first if that has not run.
     */
    fun writeUrlFilenameMap() {
        if (urlfilename == null) {
            initUrlFilenameMap()
        }
        val pref = preference
        var editor: SharedPreferences.Editor? = null
        if (pref != null) {
            editor = pref.edit()
        }
        val json = JSONObject()
        try {
            // Every entry in memory, loaded or added later, goes into one new object that replaces
            // the previous JSON string.
            for ((key, value) in urlfilename!!) {
                json.put(key, value)
            }
        } catch (e: JSONException) {

        }

        // With null preferences there is no editor and nothing is saved.
        editor?.putString(PREF_KEY_URL_FILENAME_MAP, json.toString())
        editor?.apply()
    }

    companion object {
        const val IMAGE_FILE_NAME_PREFIX = "ZS_IMG"
        const val PREF_KEY_URL_FILENAME_MAP = "NC_url_filename_map"
    }


}
