/*
 * Opens a search result file for preview inside an AppCompatActivity; the passed Context must be
 * one, since it is cast for fragment transactions. showPreview picks a route from the extension
 * type. Pdf, video, music and image go to PreviewActivity for attachments or to an in-place
 * fragment otherwise. Unknown and zip only show a toast. Other types are opened from the cache
 * directory or downloaded into it behind a BasePreview loading fragment, then displayFile hands
 * the file to the sheet reader or an external viewer, and dismissLoading pops the loading fragment
 * using the loadingShown flag.
 */
package com.zoho.searchsdk.view.preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.PreviewActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.fragments.callout.AudioFragment;
import com.zoho.searchsdk.fragments.callout.NoResultsFragment;
import com.zoho.searchsdk.fragments.callout.PdfFragment;
import com.zoho.searchsdk.fragments.callout.VideoPreviewFragment;
import com.zoho.searchsdk.imageviewer.ImageViewerSDK;
import com.zoho.searchsdk.imageviewer.util.ImageViewerCallBack;
import com.zoho.searchsdk.imageviewer.view.ImageViewerFragment;
import com.zoho.searchsdk.util.ExtensionUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.sheet.android.integration.SheetReaderMenu;
import com.zoho.sheet.android.integration.SheetReaderOffline;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import network.ErrorDetails;
import network.OAuthRequestClient;

public class PreviewComponent {

    /**
     * Fixed by the constructor; name is also the cache file name, so two results with the same
     * name share one cached file.
     */
    String url, name, extn, entityID;

    Context context;
    /**
     * Assigned only from loadFile's return in showPreview, and displayed there when non-null and
     * no cached copy matched.
     */
    File file;
    boolean showDownload, stream, isAttachment;
    /**
     * True from when showPreview pushes the BasePreview loading fragment until dismissLoading pops
     * it.
     */
    boolean loadingShown;

    /**
     * Pops the back-stack entry added for BasePreview. Popping after the activity has saved its
     * state would throw, so in that case nothing happens and loadingShown stays true, letting a
     * later call try again.
     */
    private void dismissLoading() {
        if (!loadingShown) {
            return;
        }
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        if (!fm.isStateSaved()) {
            loadingShown = false;
            fm.popBackStack();
        }
    }

    public PreviewComponent(Context context, String url, String extn, String name, String entityID, boolean showDownload, boolean stream, boolean isAttachment) {
        this.context = context;
        this.showDownload = showDownload;
        this.url = url;
        this.extn = extn;
        this.name = name;
        this.stream = stream;
        this.isAttachment = isAttachment;
        this.entityID = entityID;
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links, so a name such as "../x" resolves
     * outside the cache and is rejected. The separator is appended so that a sibling directory
     * whose path merely starts with the same characters, like cache2 beside cache, does not match.
     * An IOException while resolving counts as outside.
     */
    private boolean isInCacheDir(File file) {
        try {
            String base = context.getCacheDir().getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private File checkAndCreateFile(String name) {
        File file = new File(context.getCacheDir().toString(), name);

        // A name that escapes the cache directory yields null, which the download callbacks treat
        // as a reason to stop before writing.
        if (!isInCacheDir(file)) {
            ZOSLogger.e(IOException.class.getSimpleName(), "Create File");
            return null;
        }

        // An existing file is reused and later overwritten by FileOutputStream; a creation failure
        // is only logged, and the File is still returned.
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e(IOException.class.getSimpleName(), "Create File");
            }
        }
        return file;
    }

    private File loadFile(String url) {
        OAuthRequestClient requestClient = new OAuthRequestClient();

        // Text and code are fetched as a String, and everything else as raw bytes, so binary
        // formats are not altered by character decoding.
        if(ExtensionUtil.getExtensionType(extn).equals("text")||ExtensionUtil.getExtensionType(extn).equals("code")) {

            requestClient.fetch(url, "text", new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String response) {

                    File file = checkAndCreateFile(name);
                    if (file == null) {
                        return;
                    }
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            // String.getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            byte[] fileBytes = response.getBytes();
                            bos.write(fileBytes);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        displayFile(file);
                    } catch (FileNotFoundException e) {
                        ExceptionLogger.logNonFatalException(e, "File not found");
                        // The partial file is deleted because loadFromCache shows any existing
                        // file of this name, so a truncated copy would otherwise be opened on the
                        // next preview.
                        file.delete();
                        dismissLoading();
                    } catch (IOException e) {
                        ExceptionLogger.logNonFatalException(e, "Failed to open url connection");
                        file.delete();
                        dismissLoading();
                    }
                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    // Network errors are only logged and the loading fragment removed; the user
                    // sees no message.
                    ExceptionLogger.logNonFatalException(errorDetails.toString());
                    dismissLoading();
                }
            });

        }else{
            // Used for every non-text type that reaches this method, such as sheet, word and
            // powerpoint, with the body delivered as a byte array.
            requestClient.fetchPdf(url, new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] response) {

                        File file = checkAndCreateFile(name);
                        if (file == null) {
                            return;
                        }
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            try {
                                byte[] fileBytes = response;
                                bos.write(fileBytes);
                                bos.flush();
                            } finally {
                                bos.close();
                            }
                            displayFile(file);
                        } catch (FileNotFoundException e) {
                            ExceptionLogger.logNonFatalException(e, "File not found");
                            file.delete();
                            dismissLoading();
                        } catch (IOException e) {
                            ExceptionLogger.logNonFatalException(e, "Failed to open url connection");
                            file.delete();
                            dismissLoading();
                        }
                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    ExceptionLogger.logNonFatalException(errorDetails.toString());
                    dismissLoading();
                }
            });
        }

        // The download finishes asynchronously; the current field value is returned
        return file;
    }

    /**
     * A file already saved under name in the cache is shown without any network request, subject
     * to the same canonical-path check as downloads.
     */
    private boolean loadFromCache() {
        File file = new File(context.getCacheDir().toString(), name);
        if(isInCacheDir(file) && file.exists()){
            displayFile(file);
            return true;
        }
        return false;
    }

    private void displayFile(File file) {

        // Sheets open in the sheet reader with Share as the only menu item, after which the
        // loading fragment is dismissed.
        if (ExtensionUtil.getExtensionType(extn).equals("sheet")) {
            ArrayList<SheetReaderMenu> menuList = new ArrayList<>();
            menuList.add(SheetReaderMenu.SHARE);
            SheetReaderOffline.INSTANCE.openFilePath((AppCompatActivity) context, file.toString(), true, menuList);
            dismissLoading();
        } else if (ExtensionUtil.getExtensionType(extn).equals("code")
                || ExtensionUtil.getExtensionType(extn).equals("word")
                || ExtensionUtil.getExtensionType(extn).equals("text")
                || ExtensionUtil.getExtensionType(extn).equals("powerpoint")) {
            // The authority is the package name plus ".searchsdk.fileprovider"; getUriForFile
            // throws IllegalArgumentException if no FileProvider with that authority covers the
            // file's path.
            Uri uri = FileProvider.getUriForFile(context, ZohoOneSearchSDK.getApplicationContext().getPackageName() + ".searchsdk.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // The read grant lets the receiving app open the content URI without any file
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PackageManager packageManager = context.getPackageManager();
            // Checking for a handler first avoids the ActivityNotFoundException that startActivity
            // throws when no app can view the file; a short toast is shown instead.
            List activities = packageManager.queryIntentActivities(intent, 0);
            boolean noActivitiesFound = activities.isEmpty();
            if (noActivitiesFound) {
                Toast.makeText(context, R.string.searchsdk_no_applications_found_to_preview_file, Toast.LENGTH_SHORT).show();
            } else {
                context.startActivity(intent);
            }
        }
    }

    public void showPreview() { //offline view . Check if the file is available in the cache , if not load it from url
        // These types receive the URL directly rather than a downloaded file, so they skip the
        // cache logic below.
        if (ExtensionUtil.getExtensionType(extn).equals("pdf") || ExtensionUtil.getExtensionType(extn).equals("video") || ExtensionUtil.getExtensionType(extn).equals("music") || ExtensionUtil.getExtensionType(extn).equals("image")) {


            // Attachments open in a separate PreviewActivity with the data as intent extras; other
            // results replace the content of preview_fragment_container, which the current
            // activity must contain.
            if (isAttachment) {
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("showdownload", showDownload);
                intent.putExtra("previewurl", url);
                intent.putExtra("extension", extn);
                intent.putExtra("entityID", entityID);
                context.startActivity(intent);
            }else{
                if (ExtensionUtil.getExtensionType(extn).equals("pdf")) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new PdfFragment();
                    bundle.putString("name", name);
                    bundle.putBoolean("showdownload", showDownload);
                    bundle.putString("downloadurl", url);
                    bundle.putString("previewurl", url);
                    bundle.putString("entityID", entityID);
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.preview_fragment_container, fragment);
                    // commitAllowingStateLoss lets the PDF and video fragments appear even after
                    // the activity has saved its state, while the music and image branches use
                    // commit, which throws in that case.
                    ft.commitAllowingStateLoss();
                } else if (ExtensionUtil.getExtensionType(extn).equals("video")) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new VideoPreviewFragment();
                    bundle.putString("previewurl", url);
                    bundle.putString("name", name);
                    bundle.putBoolean("showdownload", showDownload);
                    bundle.putString("downloadurl", url);
                    bundle.putBoolean("stream", stream);
                    bundle.putString("entityID", entityID);
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.preview_fragment_container, fragment);
                    ft.commitAllowingStateLoss();
                } else if (ExtensionUtil.getExtensionType(extn).equals("music")) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new AudioFragment();
                    bundle.putString("previewurl", url);
                    bundle.putString("name", name);
                    bundle.putBoolean("showdownload", showDownload);
                    bundle.putString("downloadurl", url);
                    bundle.putString("entityID", entityID);
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.preview_fragment_container, fragment);
                    ft.commit();
                } else if (ExtensionUtil.getExtensionType(extn).equals("image")) {

                    // The viewer is set up with an authentication class given by name plus the
                    // SDK's loading drawable and rotation animation. onSuccess does nothing, and
                    // onError replaces the image slot with a NoResultsFragment.
                    ImageViewerSDK.getInstance(context).initialize("com.zoho.searchsdk.auth.ImageViewerAuthImpl", R.drawable.searchsdk_loading, R.anim.searchsdk_rotation, new ImageViewerCallBack() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public String onError(String errorMessage) {
                            Bundle bundle = new Bundle();
                            Fragment fragment = new NoResultsFragment();
                            bundle.putString("message", "No Preview Available");
                            fragment.setArguments(bundle);
                            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.preview_fragment_container, fragment);
                            ft.commit();
                            return null;
                        }
                    });

                    Bundle bundle = new Bundle();
                    Fragment fragment = new ImageViewerFragment();
                    bundle.putString("previewurl", url);
                    bundle.putBoolean("showdownload", showDownload);
                    bundle.putString("entityID", entityID);
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.preview_fragment_container, fragment);
                    ft.commit();
                }
            }
        } else if (ExtensionUtil.getExtensionType(extn).equals("unknown") || ExtensionUtil.getExtensionType(extn).equals("zip")) {
            Toast.makeText(context, R.string.searchsdk_error_sorry_preview_not_supported, Toast.LENGTH_SHORT).show();
        } else {
            if (loadFromCache()) {

            } else {
                // Order of sources: cached copy by name first, then a file kept in the field from
                // an earlier call, and only then a fresh download.
                if (file != null) {
                    displayFile(file);
                } else if (url != null) {

                    // Created with no arguments, so BasePreview shows its spinner. It goes into
                    // callout_container and onto the back stack so that dismissLoading's
                    // popBackStack removes exactly this transaction.
                    BasePreview fragment = new BasePreview();
                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.callout_container, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                    // Must be true before the download's callbacks run, because dismissLoading
                    // does nothing while it is false.
                    loadingShown = true;

                    file = loadFile(url);
                }
            }
        }
    }
}
