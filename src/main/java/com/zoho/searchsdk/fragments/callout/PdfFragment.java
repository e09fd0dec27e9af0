/*
 * Shows a PDF inside a fragment, either from a File passed in its arguments or by fetching it from
 * a preview URL. onCreateView reads the arguments and sends a local file to fromAsset and a URL to
 * loadFile. loadFile first looks in the app cache for a file named after entityID and goes to the
 * network only when that file is missing. Fetched bytes are written to a temporary file, renamed
 * onto that cache path and then rendered through fromAsset, so later opens of the same entity skip
 * the download. Network and write failures end in showErrorMessage, which shows an error panel in
 * place of the spinner.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.pdfview.ScrollHandleView;

import com.ahmer.pdfviewer.PDFView;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.util.DownloadUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSLogger;

import network.ErrorDetails;
import network.OAuthRequestClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfFragment extends Fragment {
    /**
     * Static application context, used only to find the cache directory, so the network callback
     * can build cache paths even after the fragment has detached.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();
    PDFView pdfView;
    LinearLayout progressbarlayout;
    ImageView loadingImage, photoView;
    File file = null;
    /**
     * Passed to the viewer as the default page, so rendering starts at the first page.
     */
    Integer pageNumber = 0;
    /**
     * url starts non-null, so without arguments onCreateView still takes the loadFile branch; a
     * bundle lacking "previewurl" sets it to null and leads to the error panel instead.
     */
    String name, url = "", downloadURL;
    Boolean showDownload = false;
    View view;
    String entityID;
    ImageView messageImage;
    TextView messageText;
    LinearLayout messageLayout;
    TextView messageInfo;

    /**
     * The download entry is added only when the SDK enables downloads and isTab is false, matching
     * the check in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (ZohoOneSearchSDK.isDownloadEnabled()) {
            if (!ZohoOneSearchSDK.isTab()) {
                inflater.inflate(R.menu.fragment_download, menu);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.searchsdk_fragment_pdf, container, false);
        photoView = view.findViewById(R.id.photoview);
        pdfView = view.findViewById(R.id.pdf_view);
        progressbarlayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);

        messageLayout = view.findViewById(R.id.message_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);

        // downloadURL and name are used only by the download menu action; file, url and entityID
        // decide how the PDF is loaded.
        if (getArguments() != null) {
            downloadURL = getArguments().getString("downloadurl");
            file = (File) getArguments().getSerializable("file");
            url = getArguments().getString("previewurl");
            name = getArguments().getString("name");
            showDownload = getArguments().getBoolean("showdownload");
            entityID = getArguments().getString("entityID");
        }
        // A passed-in file takes priority over any URL and never touches the cache.
        if (file != null) {
            try {
                fromAsset(file);
            } catch (IOException e) {
                showErrorMessage();
            }
        } else if (url != null) {
            loadFile(url);
        } else {
            showErrorMessage();
        }
        return view;
    }


    /**
     * Opens the download with the argument URL and name rather than the cached copy, so it works
     * even before the preview has loaded.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (!ZohoOneSearchSDK.isTab()) {
            if (item.getItemId() == R.id.download) {
                DownloadUtil.downloadFile(Uri.parse(downloadURL), name);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the spinner before the attachment check, so a detached fragment ends with neither
     * spinner nor PDF.
     */
    private void fromAsset(File file) throws IOException {
        progressbarlayout.setVisibility(View.GONE);
        // The scroll handle needs a live Context, so nothing is rendered once the fragment is
        // detached.
        if (getContext() != null && isAdded()) {
            // configure the viewer for the file and load it
            pdfView.fromFile(file)
                    .defaultPage(pageNumber)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .scrollHandle(new ScrollHandleView(getContext()))
                    .load();
        }
    }

    private void loadFile(String url) {
        // A cache hit renders at once and skips the spinner and the request entirely.
        boolean loadFromCache = loadFromCache();
        if (!loadFromCache) {
            if (getContext() != null && isAdded()) {
                progressbarlayout.setVisibility(View.VISIBLE);
                Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
                loadingImage.startAnimation(rotation);
            }
            OAuthRequestClient oAuthRequestClient = new OAuthRequestClient();
            // The request is asynchronous, so onSuccess may run after the fragment has left the
            // screen.
            oAuthRequestClient.fetchBytes(url, "pdf", new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] bytes) {
                    // Written to a temporary file and then moved to the cache path that
                    // loadFromCache checks, so later opens reuse these bytes.
                    File file = checkAndCreateFile(entityID + ".tmp");
                    // Same path that loadFromCache checks, so a successful download becomes the
                    // cache entry for this entityID.
                    File cached = new File(context.getCacheDir().toString(), entityID);
                    try {
                        // The stream is closed in finally, so a failed write still releases the
                        // file before the catch blocks delete the temp file.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            bos.write(bytes);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        // File.renameTo reports failure by returning false, so it is turned into
                        // an IOException to reach the same cleanup and error path.
                        if (!file.renameTo(cached)) {
                            throw new IOException("Could not move file to cache");
                        }
                        fromAsset(cached);
                    } catch (FileNotFoundException e) {
                        ExceptionLogger.logNonFatalException(e, "File not found");
                        file.delete();
                        showErrorMessage();
                    } catch (IOException e) {
                        ExceptionLogger.logNonFatalException(e, "Failed to open url connection");
                        file.delete();
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(ErrorDetails error) {
                    showErrorMessage();
                }
            });
        }
    }


    /**
     * Returns the File even if createNewFile failed; the caller's FileOutputStream then either
     * creates it or throws FileNotFoundException.
     */
    private File checkAndCreateFile(String fileName) {
        File file = new File(context.getCacheDir().toString(), fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e("IOException", "Create File");
            }

        }
        return file;
    }


    /**
     * Returns true whenever the cached file exists, even if rendering it throws, so an unreadable
     * cache entry is never fetched again here.
     */
    private boolean loadFromCache() {
        File file = new File(context.getCacheDir().toString(), entityID);
        boolean fileExist = false;
        if (file.exists()) {
            fileExist = true;
            try {
                fromAsset(file);
            } catch (IOException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e("File Not Found", "PDF File");
            }
        }
        return fileExist;
    }


    /**
     * Picks the message from the connectivity state at the time of the error, not from the actual
     * cause: offline gives the no-network text and image, otherwise the generic retry text.
     */
    public void showErrorMessage() {
        progressbarlayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        progressbarlayout.setVisibility(View.GONE);
        if (!NetworkUtil.isInternetAvailable(getContext())) {
            messageText.setText(R.string.searchsdk_error_no_network_connectivity);
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
        }
    }
}
