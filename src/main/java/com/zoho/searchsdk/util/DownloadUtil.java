/*
 * Downloads files through the Android DownloadManager with the SDK's OAuth token and extra request
 * headers attached. It also reports the status of a finished download in a toast, fetches preview
 * bytes into the app cache, and maps file extensions to drawables. All state is static. The
 * context is read once when the class loads. downloadFile registers the completion receiver the
 * first time it runs, then stores the manager and the queue id when the token arrives. The
 * receiver later reads that stored id to query status, so each broadcast reports on the most
 * recently enqueued download.
 */
package com.zoho.searchsdk.util;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import network.ErrorDetails;
import network.OAuthRequestClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public class DownloadUtil {

    /**
     * Application context taken from the SDK when the class loads, and used for toasts, strings,
     * cache paths and system services. It can be null, and downloadFile checks for that before
     * doing any work.
     */
    private static Context context;
    /**
     * Queue id returned by the last enqueue call. It stays 0 until a download has been queued, and
     * showDownloadStatus treats -1 as an unsupported-format case.
     */
    private static long downloadReference;
    /**
     * Assigned only inside the token callback of downloadFile, so it is null until a download has
     * been enqueued; showDownloadStatus queries it.
     */
    private static DownloadManager downloadManager;
    /**
     * Only ever set to true and never cleared, so onComplete is registered once and stays
     * registered for as long as the class is loaded.
     */
    private static boolean receiverRegistered;

    static {
        // Runs on first use of the class, so the SDK must already hold its application context at
        // that point; a context supplied later is not picked up.
        context = ZohoOneSearchSDK.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE with request code 0. Any exception, such as a
     * ClassCastException when the stored context is not an AppCompatActivity, is swallowed, so the
     * request is silently skipped.
     */
    private static void askPermission() {
        try {
            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
        }
        catch (Exception e){
            //ignore
        }
    }

    static DownloadManager getDownloadManager() {
        return downloadManager;
    }

    static long getDownloadReference() {
        return downloadReference;
    }

    /**
     * Builds the target by joining fileName to the cache directory. If the canonical result
     * escapes that directory, for example "../x.pdf", only the last segment "x.pdf" is used. The
     * file is created empty when absent, and it is returned even if creation failed.
     */
    private static File checkAndCreateFile(final String fileName) {
        File folder = new File(context.getCacheDir().toString(), "previewfile");
        if (!folder.exists()) {
            folder.mkdir();
        }
        File pdfFile = new File(context.getCacheDir().toString(), fileName);
        if (!isInsideDir(context.getCacheDir(), pdfFile)) {
            pdfFile = new File(context.getCacheDir().toString(), new File(fileName).getName());
        }
        if (!pdfFile.exists()) {
            try {
                pdfFile.createNewFile();
            }
            catch (IOException e) {
                //ignore
            }
        }
        return pdfFile;
    }


    /**
     * Compares canonical paths, which resolve ".." and symlinks. The appended separator stops a
     * sibling such as /cache2 from passing as inside /cache, and it also means the directory
     * itself does not count as inside. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String basePath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * From Android 13 (TIRAMISU) on, it returns true without checking. Below that, a missing
     * WRITE_EXTERNAL_STORAGE grant fires a request and returns false at once. The current download
     * is then dropped, and the user must start it again after granting.
     */
    private static Boolean checkPermission() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {

            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);


            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                askPermission();
                return false;
            }
        }
    }

    static void setDownloadManager(DownloadManager downloadManager1) {
        downloadManager = downloadManager1;
    }

    /**
     * Queues an authenticated download of uri, saved as name in the public Downloads folder.
     * Nothing happens without permission. A null context only shows an error toast when the SDK
     * context is available. The request is built and enqueued solely in onTokenFetched, so on a
     * token error only the earlier "downloading" toast appears.
     */
    public static void downloadFile(final Uri uri, final String name) {

        if (checkPermission()) {
            if (getContext() != null) {

                if (!receiverRegistered) {
                    // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; it
                    // must be registered before enqueueing so the completion broadcast is not
                    // missed.
                    ContextCompat.registerReceiver(getContext(), onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED);
                    receiverRegistered = true;
                }

                // Shown before the token is fetched, so it appears even when no download is ever
                // queued.
                Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_downloading), Toast.LENGTH_LONG).show();
                ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                    @Override
                    public void onTokenFetchError() {
                    }

                    @Override
                    public void onTokenFetched(String token, Long expiryIn) {
                        // The extension comes from the last dot in name, so "report.pdf" gives
                        // "pdf" and then a MIME type from MimeTypeMap. An unknown or empty
                        // extension gives a null MIME type.
                        String extension = DownloadUtil.getFileExtension(name);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

                        request.setAllowedOverRoaming(true);
                        request.setTitle(name);
                        request.setMimeType(mimeType);
                        request.setDescription(getContext().getString(R.string.searchsdk_downloading_from) + " " + ZohoOneSearchSDK.getApplicationName());
                        request.setVisibleInDownloadsUi(true);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // name is used as given for the saved file name in the public Downloads
                        // directory.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                        // The fetched token travels as an Authorization header; the SDK's custom
                        // headers are added after it.
                        request.addRequestHeader("Authorization", "Zoho-oauthtoken " + token);

                        Map<String, String> customHeaders = ZohoOneSearchSDK.getRequestHeaders();
                        if (customHeaders != null && !customHeaders.isEmpty()) {
                            for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                                request.addRequestHeader(entry.getKey(), entry.getValue());
                            }
                        }

                        // The manager is stored before enqueueing so that showDownloadStatus can
                        // query it later; the new id overwrites any earlier one.
                        setDownloadManager((DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE));
                        setDownloadReference(DownloadUtil.getDownloadManager().enqueue(request));
                    }
                });
            } else {
                Context appContext = ZohoOneSearchSDK.getApplicationContext();
                if (appContext != null) {
                    Toast.makeText(appContext, appContext.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    static void setDownloadReference(long downloadReference) {
        DownloadUtil.downloadReference = downloadReference;
    }

    static void onDownloadComplete(long id) {
        showDownloadStatus(id);
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", while "notes" and ".hidden" give
     * "", since a dot at index 0 counts as no extension. Any string is accepted, so "x.com/file"
     * gives "com/file". A null value throws NullPointerException.
     */
    public static String getFileExtension(String url) {
        if(url.lastIndexOf(".")==-1 || url.lastIndexOf(".") ==0){
            return "";
        }
        else{
            return url.substring(url.lastIndexOf(".") + 1);
        }
    }

    public static String getHostName(String url) {
        String hostName = null;
        try {
            URI uri = new URI(url);
            hostName = uri.getHost();
            if(hostName != null){
                if(hostName.startsWith("www.")){
                    hostName = hostName.substring(4);
                }
            }
        } catch (URISyntaxException e) {
            ExceptionLogger.logNonFatalException(e);
        }
        return hostName;
    }

    /**
     * Handles every download-complete broadcast the app receives, but reports on the stored
     * downloadReference rather than any id carried in the intent.
     */
    static BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
                onDownloadComplete(getDownloadReference());

        }
    };


    /**
     * Maps an extension to a file-type drawable. Matching is exact and case-sensitive, so "PDF"
     * falls to the unknown icon, and a null argument throws NullPointerException from the switch.
     * The groups resemble ExtensionUtil.getExtensionType but differ: svg, psd, avi and several
     * other types appear only here, while heic appears only there.
     */
    public static int getImageForExtension(String extension) {
        switch(extension){
            case "bmp" :
            case "png" :
            case "gif" :
            case "jpg" :
            case "jpeg" :
            case "ttf" :
            case "ai" :
            case "svg" :
            case "psd":
                return R.drawable.searchsdk_docs_image;
            case "pdf" :
                return R.drawable.searchsdk_docs_pdf;
            case "zip" :
                return R.drawable.searchsdk_docs_zip;

            case "html" :
            case "htm" :
            case "xml" :
            case "js" :
            case "css" :
            case "sql" :
            case "php" :
            case "jspf" :
            case "jsp" :
                return R.drawable.searchsdk_docs_code;

            case "txt" :
                return R.drawable.searchsdk_docs_text;

            case "tsv" :
            case "csv" :
            case "xls" :
            case "xlsx" :
            case "xlsm" :
            case "ods" :
            case "sxc" :
                return R.drawable.searchsdk_docs_excel;

            case "ppt" :
            case "pptx" :
            case "pps" :
            case "ppsx" :
            case "odp" :
            case "sxi" :
                return R.drawable.searchsdk_docs_powerpoint;

            case "doc":
            case "docx":

            case "dot":
            case "dotx":

            case "ds" :
            case "odt" :
            case "rtf" :
            case "sxw" :
            case "tex" :
            case "dotm" :
            case "docm" :
                return R.drawable.searchsdk_docs_word;

            case "mp3" :
            case "wav" :
            case "ogg" :
            case "oga" :
            case "m4a" :
            case "webma" :
                return R.drawable.searchsdk_docs_music;

            case "3gp" :
            case "avi" :
            case "mpg" :
            case "mp4" :
            case "mkv" :
            case "m4v" :
            case "vob" :
            case "flv" :
            case "swf" :
            case "mpeg" :
            case "wmv" :
            case "ogv" :
            case "webm" :
            case "webmv" :
            case "mov" :
            case "vcf" :
            case "vlc" :
            case "fla":
            case "3g2":
                return R.drawable.searchsdk_docs_video;
            default:
                return R.drawable.searchsdk_docs_unknown;

        }
    }


    /**
     * Returns the cache file right after calling fetchBytes. Unless fetchBytes runs the callback
     * before returning, the file is still empty or holds old content at that point. On success the
     * bytes overwrite the file; on failure nothing is written or logged.
     */
    public static File previewFile(String urlString, final String fileName) {

        final File file = checkAndCreateFile(fileName);

        new OAuthRequestClient().fetchBytes(urlString, "pdf", new ByteArrayRequestCallBack() {

            @Override
            public void onSuccess(byte[] data) {
                try {
                    // try-with-resources closes the stream even when write throws; the
                    // FileOutputStream truncates any earlier content.
                    try (BufferedOutputStream bos = new BufferedOutputStream(
                            new FileOutputStream(file))) {
                        bos.write(data);
                        bos.flush();
                        bos.close();
                    }
                } catch (FileNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e,"File not found");
                } catch (IOException e) {
                    ExceptionLogger.logNonFatalException(e,"Failed to open url connection");
                }
            }

            @Override
            public void onFailure(ErrorDetails errorDetails) {
            }
        });
        return file;
    }

    /**
     * Queries DownloadManager for id and toasts a status label appended to a fixed prefix. An id
     * of -1 shows the unsupported-format toast instead. An empty cursor shows nothing, and a
     * status outside the five handled leaves the label empty. downloadManager must already have
     * been set by downloadFile.
     */
    private static void showDownloadStatus(long id) {
        if (id != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // The reason column is read for every status but is only consulted in the paused
                // and failed branches.
                int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                String status = "";
                switch (c.getInt(columnIndex)) {
                    case DownloadManager.STATUS_PAUSED:
                        status = context.getString(R.string.searchsdk_download_status_paused);
                        // the reason text is looked up but not shown
                        switch (reason) {
                            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                                context.getString(R.string.searchsdk_download_paused_for_wifi);
                                break;
                            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                                context.getString(R.string.searchsdk_download_waiting_for_netwok);
                                break;
                            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                                context.getString(R.string.searchsdk_download_waiting_to_retry);
                                break;
                            case DownloadManager.PAUSED_UNKNOWN:
                                context.getString(R.string.searchsdk_download_paused_unknown);
                        }
                        break;

                    case DownloadManager.STATUS_PENDING:
                        status = context.getString(R.string.searchsdk_download_status_pending);
                        break;

                    case DownloadManager.STATUS_RUNNING:
                        status = context.getString(R.string.searchsdk_download_status_running);
                        break;

                    case DownloadManager.STATUS_SUCCESSFUL:
                        status = context.getString(R.string.searchsdk_download_status_success);
                        break;

                    case DownloadManager.STATUS_FAILED:
                        status = context.getString(R.string.searchsdk_download_status_failed);
                        // the reason text is looked up but not shown
                        switch (reason) {

                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                context.getString(R.string.searchsdk_download_error_device_not_found);
                                break;
                            case DownloadManager.ERROR_CANNOT_RESUME:
                                context.getString(R.string.searchsdk_download_error_cannot_resume);
                                break;
                            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                context.getString(R.string.searchsdk_download_error_file_exists);
                                break;
                            case DownloadManager.ERROR_FILE_ERROR:
                                context.getString(R.string.searchsdk_download_error_file_error);
                                break;
                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                context.getString(R.string.searchsdk_download_error_http_data_error);
                                break;
                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                context.getString(R.string.searchsdk_download_error_insufficient_space);
                                break;
                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                context.getString(R.string.searchsdk_download_error_to_many_redirects);
                                break;
                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                context.getString(R.string.searchsdk_download_error_unhandled_http_code);
                                break;
                            case DownloadManager.ERROR_UNKNOWN:
                                context.getString(R.string.searchsdk_download_error_unknown);
                                break;
                        }
                        break;
                }

                // Prefix and label are joined with no separator, so any spacing must come from the
                // string resources.
                Toast.makeText(context, context.getString(R.string.searchsdk_download_status) + status, Toast.LENGTH_LONG).show();
            }
            c.close();
        } else {
            Toast.makeText(context, R.string.searchsdk_download_unsupported_format, Toast.LENGTH_LONG).show();
        }
    }


}
