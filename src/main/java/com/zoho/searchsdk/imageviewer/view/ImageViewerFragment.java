/*
 * Shows a swipeable pager of images, each described by a JSON object in imgDetailList that holds a
 * "fileId" or "url" and a "contentType". The list is set by callers through setImgDetailList, or
 * rebuilt from the "url" or "previewurl" arguments when onCreateView runs initValues, initViews,
 * setListeners and showImageIndex in that order. For each entry the adapter asks showImage for a
 * page; it requests a token from ImageViewerSDK and then starts a GetXMLTask that downloads and
 * decodes the bitmap off the main thread. When entityID is set, decoded images are cached as PNG
 * files in the app cache directory. A download-complete receiver is registered in onResume and
 * unregistered in onPause, so it only shows its toast while the fragment is resumed.
 */
package com.zoho.searchsdk.imageviewer.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.searchsdk.imageviewer.ImageViewerSDK;
import com.zoho.searchsdk.imageviewer.R;
import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.util.NetworkUtil;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewerFragment extends Fragment {

    /**
     * Application context of the host activity, set in initValues; GetXMLTask uses it for the
     * cache directory and SDK lookups, so it stays null if no activity was attached when the view
     * was created.
     */
    Context context;
    DownloadManager downloadManager;
    ImagePagerAdapter adapter;
    LinearLayout viewPagerRl;
    boolean isComment;
    boolean isPlayVideo;
    /**
     * Boxed flag that stays null unless the arguments carry "url" or "previewurl".
     */
    Boolean showDownload;
    /**
     * Read from the "entityID" argument; when non-null it turns on disk caching in GetXMLTask and
     * prefixes every cache file name.
     */
    String entityID;
    ViewPagerFixed viewPager;
    /**
     * Clicked position from the "positionclicked" argument (default 0); currentPos, derived from
     * it, is the page actually selected first.
     */
    int currentPosition;
    RelativeLayout imageViewerMainLl, toolBarRl;
    private static final String LOG_TAG = "ImageViewerFragment";
    /**
     * Entries are normally JSONObjects; getImgDetAtPos also accepts plain strings and wraps them
     * as image entries.
     */
    JSONArray imgDetailList = new JSONArray();
    private View view;

    String fileURl,imageName;
    ProgressBar progressBarLinear;
    TextView imageHeader;
    /**
     * "image/" and "video" are matched as substrings of a content type, while the GIF type must
     * match whole, ignoring case.
     */
    String typeImage = "image/";
    String typeVideo = "video";
    String typeGif = "image/gif";

    /**
     * Request code passed to requestPermissions.
     */
    int saveImage = 0;
    private int currentPos = 0;

    /**
     * Holds only the most recently started task; starting a page's load overwrites it, so onDetach
     * can cancel just that one.
     */
    GetXMLTask task = null;
    private Animation mSlideTopUpAnimation;


    public void setImgDetailList(JSONArray mImgDetailList) {
        this.imgDetailList = mImgDetailList;
    }

    /**
     * A string that does not parse as a JSON array is ignored and the current list is kept.
     */
    public void setImgDetailList(String imageDetailsArray) {
        try {
            JSONArray jsonArray = new JSONArray(imageDetailsArray);
            setImgDetailList(jsonArray);
        } catch (Exception e) {

        }
    }


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Position is zero-based, so selecting index 2 of a 5-item list shows "3 of 5".
            setImageHeaderText(position + 1 + " of " + String.valueOf(imgDetailList.length()));

        }
    };

    public void onDetach() {

        // Cancels with interruption allowed; tasks started earlier for other pages are no longer
        // referenced and keep running.
        if (task != null) {
            task.cancel(true);
        }
        super.onDetach();
    }

    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, keeping the receiver registered only between
        // resume and pause.
        if (getActivity() != null)
            getActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (getContext() != null) {
            // Registered each time the fragment resumes and released in onPause, so registrations
            // do not pile up.
            ContextCompat.registerReceiver(getContext(), downloadReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }


    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires for any completed download delivered to this receiver; the download id is not
            // checked.
            Toast.makeText(getContext(), R.string.imagesdk_download_complete_msg, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Reads the status and reason columns from the cursor's current row, so the cursor must
     * already sit on a row. It maps them to names and toasts them. For example, STATUS_FAILED with
     * ERROR_INSUFFICIENT_SPACE gives "Image Download
     * Status:\nSTATUS_FAILED\nERROR_INSUFFICIENT_SPACE". A reason not listed leaves the second
     * line empty, and success adds only "Filename:" with no name after it.
     */
    private void downloadStatus(Cursor cursor) {
        String statusText = "";
        String failureText = "";
        int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int reasonID = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
        int status = cursor.getInt(index);
        int reason = cursor.getInt(reasonID);
        switch (status) {
            case DownloadManager.STATUS_PAUSED:
                statusText = "STATUS_PAUSED";
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        failureText = "PAUSED_QUEUED_FOR_WIFI";
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        failureText = "PAUSED_UNKNOWN";
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        failureText = "PAUSED_WAITING_FOR_NETWORK";
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        failureText = "PAUSED_WAITING_TO_RETRY";
                        break;
                }
                break;
            case DownloadManager.STATUS_PENDING:
                statusText = "STATUS_PENDING";
                break;
            case DownloadManager.STATUS_RUNNING:
                statusText = "STATUS_RUNNING";
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                statusText = "STATUS_SUCCESSFUL";
                failureText = "Filename:\n";
                break;
            case DownloadManager.STATUS_FAILED:
                statusText = "STATUS_FAILED";
                switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        failureText = "ERROR_CANNOT_RESUME";
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        failureText = "ERROR_DEVICE_NOT_FOUND";
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        failureText = "ERROR_FILE_ALREADY_EXISTS";
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        failureText = "ERROR_FILE_ERROR";
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        failureText = "ERROR_HTTP_DATA_ERROR";
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        failureText = "ERROR_INSUFFICIENT_SPACE";
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        failureText = "ERROR_TOO_MANY_REDIRECTS";
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        failureText = "ERROR_UNHANDLED_HTTP_CODE";
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        failureText = "ERROR_UNKNOWN";
                        break;
                }
                break;
        }

        final String toastMessage = "Image Download Status:" + "\n"
                + statusText + "\n" + failureText;

        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 3000);
    }

    // On Android 11+ opens the all-files access settings, otherwise asks for storage write permission.
    void checkAndAskPermission() {
        // From API 30 on, the method returns right after launching the settings screen, so no
        // runtime request is made there. Any exception is swallowed, such as the one thrown when
        // no activity handles that settings action.
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                Intent intent = new Intent();
                intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                startActivity(intent);
                return;
            }
            shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, saveImage);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching; the pager owns the page views added later by the adapter.
        view = inflater.inflate(R.layout.imageviewer, container, false);
        try {
            // Arguments must be read before the pager is built, because the adapter's count and
            // the offscreen limit come from imgDetailList. Any exception here is swallowed, and
            // the view is still returned, possibly with an empty pager.
            initValues();
            initViews();
            if (getArguments() != null) {
                // Read after the adapter is set; GetXMLTask reads entityID only when a task runs,
                // so its value at that moment decides whether that page is cached.
                entityID = getArguments().getString("entityID");
            }
            setListeners();
            // Runs after setListeners so the header index uses the final currentPos.
            showImageIndex();

        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Each key in "url" is split on commas into one image/jpg entry per piece. For example,
     * "a,b,c" with positionclicked 1 gives three entries and starts on the second. "previewurl" is
     * checked second and builds a single entry, so when both keys are present it replaces the
     * "url" list.
     */
    private void getArgDetails() {
        if (getArguments() != null) {
            currentPosition = getArguments().getInt("positionclicked", 0);
            isComment = getArguments().getBoolean("isComment", false);
            isPlayVideo = getArguments().getBoolean("isPlayVideo", false);
            if (getArguments().containsKey("url")) {
                JSONArray jsonArray = new JSONArray();
                try {
                    showDownload = getArguments().getBoolean("showdownload", false);
                    String urllist = getArguments().getString("url");
                    String[] urlarray = urllist.split(",");
                    currentPos = currentPosition;
                    for (int i = 0; i < urlarray.length; i++) {
                        // urllist is the whole comma-joined argument, so this matches only when it
                        // holds no comma. In that case currentPos becomes 0; otherwise it keeps
                        // the clicked position.
                        if (urllist.equals(urlarray[i]))
                            currentPos = i;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fileId", urlarray[i]);
                        jsonObject.put("contentType", "image/jpg");
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {

                }
                // Assigned even when a put failed part way, so the list may hold only the entries
                // built before the failure.
                imgDetailList = jsonArray;


            }
            if (getArguments().containsKey("previewurl")) {
                JSONArray jsonArray = new JSONArray();
                try {
                    showDownload = getArguments().getBoolean("showdownload", false);
                    String previewUrl = getArguments().getString("previewurl");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("fileId", previewUrl);
                    jsonObject.put("contentType", "image/jpg");

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                }
                imgDetailList = jsonArray;

            }


        }


    }

    public void initViews() {
        try {
            viewPagerRl = (LinearLayout) view.findViewById(R.id.view_pager_rl);
            viewPager = (ViewPagerFixed) view.findViewById(R.id.imageviewer);

            // Must follow the view lookup, since the adapter is attached to the pager found here.
            initViewPager();
        } catch (Exception e) {

        }
    }

    void initValues() {
        try {
            if (getActivity() != null) {
                // Application context, so later background work does not depend on the activity
                // object.
                context = getActivity().getApplicationContext();
            }
            getArgDetails();
        } catch (Exception e) {

        }
    }


    void initViewPager() {
        try {
            adapter = new ImagePagerAdapter();
            viewPager.setAdapter(adapter);
            // Setting the limit to the item count keeps every page alive, so each page's download
            // starts as soon as the pager lays out. With 10 images, up to 10 pages are kept on
            // each side of the current one. The count is fixed at this moment.
            viewPager.setOffscreenPageLimit(adapter.getCount());
        } catch (Exception e) {

        }
    }

    void setListeners() {
        try {
            viewPager.addOnPageChangeListener(onPageChangeListener);
            // ViewPager clamps the position to the adapter's range, so a stale clicked index
            // cannot select a missing page.
            viewPager.setCurrentItem(currentPos);
        } catch (Exception e) {

        }
    }

    /**
     * A string element makes getJSONObject throw, and it is wrapped as an image entry instead. An
     * index outside the list fails in both lookups and yields null.
     */
    public JSONObject getImgDetAtPos(int position) {
        try {
            try {
                return imgDetailList.getJSONObject(position);
            } catch (JSONException je) {
                return getImageDetailsFromUrl(position);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Builds the same shape as getArgDetails, with a "fileId" and an "image/jpg" content type.
     */
    public JSONObject getImageDetailsFromUrl(int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            String img = imgDetailList.getString(position);
            jsonObject.put("fileId", img);
            jsonObject.put("contentType", "image/jpg");
            return jsonObject;
        } catch (Exception e) {

        }
        return null;
    }


    private void setImageHeaderText(String text)
    {
        try {
            Spannable fulltext = new SpannableString(text);

            // Only the first character is coloured white, so "3 of 5" colours "3" and "12 of 20"
            // colours only "1". An empty text makes setSpan throw, which is swallowed.
            fulltext.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            imageHeader.setText(fulltext);

        }catch (Exception e) {
        }
    }

    void showImageIndex() {
        try {
            // The header is only written for two or more items; a single image leaves it as
            // inflated.
            if (imgDetailList != null && imgDetailList.length() > 1) {
                setImageHeaderText(currentPos + 1 + " of " + String.valueOf(imgDetailList.length()));
            }

        } catch (Exception e) {

        }
    }

    private boolean isVideo(String type) {
        try {

            // A null type throws inside the try and is reported as not a video.
            return type.contains(typeVideo);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isGif(String type) {
        try {

            // Whole-string match, so "image/GIF" counts but "image/gif; charset=x" does not.
            return type.equalsIgnoreCase(typeGif);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isImage(String type) {
        try {

            // Any type containing "image/" counts unless it is exactly the GIF type; null gives
            // false.
            if (type.contains(typeImage) && !isGif(type)) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;
    }

    View playGif(JSONObject jsonObject, int position) {
        return null;
    }

    public String getLoadUrl(JSONObject jsonObject,boolean getToken) {
        try {
            String url;
            // "fileId" wins over "url" when both exist; with neither, or on a JSON error, the
            // result is null. The getToken flag does not change the lookup, so both calls in
            // showImage return the same string.
            if (jsonObject.has("fileId")) {
                url = jsonObject.getString("fileId");
                return url;
            } else if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
                return url;
            }
        } catch (Exception e) {

        }
        return null;
    }

    public void setFileURl(String value, int position) {
        try {
            if (imgDetailList != null && imgDetailList.length() > 0) {
                // Stores the value under "downloadUrl" in the entry itself; a plain-string entry
                // makes getJSONObject throw, and the write is dropped.
                imgDetailList.getJSONObject(position).put("downloadUrl", value);
            }
        } catch (Exception ignored) {
        }
    }


    public String getFileURl() {
        return fileURl;
    }

    /**
     * Returns the page view at once with a loading indicator; the bitmap arrives later through
     * GetXMLTask. A non-zero loading icon from the SDK selects the animated custom icon, and
     * otherwise the plain spinner is shown. The task is given whichever indicator was shown, so it
     * hides that same one. Returns null when the fragment is not attached.
     */
    View showImage(JSONObject jsonObject, int position) {
        try {
            if (getActivity() != null && isAdded()) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View convertView = inflater.inflate(R.layout.image_preview_layout, null, false);
                final PhotoView imageView = (PhotoView) convertView.findViewById(R.id.main_image);
                final LinearLayout progressBarLinear = (LinearLayout) convertView.findViewById(R.id.main_progress_bar);
                final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.main_progress_bar_1);
                final ImageView loadingImage = (ImageView) convertView.findViewById(R.id.Loading_image);
                if (ImageViewerSDK.getInstance(context).getLoadingIconResourceId() != 0) {
                    progressBarLinear.setVisibility(View.VISIBLE);
                    loadingImage.setImageResource(ImageViewerSDK.getInstance(context).getLoadingIconResourceId());
                    Animation animation = AnimationUtils.loadAnimation(context, ImageViewerSDK.getInstance(context).getAnimationResourceIdForLoading());
                    loadingImage.startAnimation(animation);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                String previewUrl = getLoadUrl(jsonObject,false);

                setFileURl(previewUrl, position);
                //load image
                ImageViewerSDK.getInstance(context).getTokenWithCallback(new ImageSDKTokenFetchCallback() {
                    @Override
                    public void onTokenFetched(String token) {
                        if (ImageViewerSDK.getInstance(context).getLoadingIconResourceId() != 0) {
                            // Overwrites the shared task field, so after several pages load only
                            // the last task can be cancelled in onDetach.
                            task = new GetXMLTask(imageView, progressBarLinear, token);
                            task.execute(getLoadUrl(jsonObject,true));
                        } else {
                            task = new GetXMLTask(imageView, progressBar, token);
                            task.execute(getLoadUrl(jsonObject,true));
                        }
                    }

                    @Override
                    public void onTokenFetchError() {
                    }
                });


                return convertView;
            }
        } catch (Exception e) {

        }
        return null;
    }


    public void toolbarAnimateHide() {
        try {
            mSlideTopUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_up);
            // A view animation does not change real visibility, so the listener sets GONE at the
            // end; without it the toolbar would reappear when the animation finishes.
            mSlideTopUpAnimation.setAnimationListener(makeTopGone);
            toolBarRl.startAnimation(mSlideTopUpAnimation);
        } catch (Exception e) {

        }
    }

    final Animation.AnimationListener makeTopGone = new Animation.AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            try {
                toolBarRl.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    };


    public void toolbarAnimateShow() {
        try {
            // Shows the toolbar at once, without a matching slide-in animation.
            toolBarRl.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

        /**
         * AsyncTask that fetches or reads from cache in doInBackground and shows the bitmap in
         * onPostExecute on the main thread. Each constructor sets one indicator and leaves the
         * other null, and onPostExecute hides whichever one is non-null.
         */
        private class GetXMLTask extends AsyncTask<String, Void, Bitmap> {
            ImageView imageView;
            LinearLayout progressBarLinear;
            ProgressBar progressBar = null;
            String token;
            String cacheName;

            public GetXMLTask(ImageView imageView, LinearLayout progressBarLinear, String mToken) {
                this.imageView = imageView;
                this.progressBarLinear = progressBarLinear;
                this.token = mToken;
            }

            public GetXMLTask(ImageView imageView, ProgressBar progressBar, String token) {
                this.imageView = imageView;
                this.progressBar = progressBar;
                this.token = token;
            }

            @Override
            protected Bitmap doInBackground(String... urls) {
                Bitmap map = null;
                // Each URL replaces the previous bitmap, so only the last URL's image is returned;
                // showImage passes exactly one.
                for (String url : urls) {
                    map = downloadImage(url);
                }

                return map;
            }

            private File checkAndCreateFile() throws IOException {
                // Returns null once the fragment is detached; otherwise it creates an empty file
                // named cacheName if none exists and returns it.
                if (getContext() != null && isAdded()) {
                    File directory = new File(context.getCacheDir().toString(), cacheName);
                    if (!directory.exists()) {
                        directory.createNewFile();
                    }
                    return directory;
                }
                return null;
            }

            private Bitmap downloadImage(String imageLink) {
                Bitmap bitmap = null;
                FileOutputStream fos = null;
                InputStream is = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes at full resolution; size is only checked later in
                // onPostExecute.
                options.inSampleSize = 1;
                // With no entityID, every page is fetched from the network and nothing is cached.
                // Otherwise the cache file is named by entityID and the image link, so each page
                // of one entity reads and writes its own file.
                if (entityID == null) {
                    try {
                        is = NetworkUtil.INSTANCE.getHttpConnection(imageLink, token, context);
                        bitmap = BitmapFactory.decodeStream(is, null, options);
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                } else {
                    // The file name is entityID, an underscore, and the hex hashCode of the link.
                    // For example, entityID "42" with a hash of 255 gives "42_ff", and a hash of
                    // -1 gives "42_ffffffff". Two links with the same hash share one file.
                    cacheName = entityID + "_" + Integer.toHexString(String.valueOf(imageLink).hashCode());
                    // Existence of the file alone counts as a hit; its contents are only checked
                    // when decoded.
                    if (!loadfromcache()) {
                        try {
                            is = NetworkUtil.INSTANCE.getHttpConnection(imageLink, token, context);
                            bitmap = BitmapFactory.decodeStream(is, null, options);
                            // The cache file is created only after a successful decode, so a
                            // failed fetch leaves no entry behind.
                            File fileCreated = bitmap != null ? checkAndCreateFile() : null;
                            if (fileCreated != null) {
                                if (bitmap != null) {
                                    fos = new FileOutputStream(fileCreated);
                                    // PNG is lossless, so Android ignores the quality value of 100
                                    // for this format.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    if (is != null)
                                        is.close();
                                }

                            }
                        } catch (FileNotFoundException e) {

                        } catch (IOException e) {
                        } finally {
                            // Runs on every path, closing the streams even when decoding or
                            // writing throws.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    } else {
                        File fileCreated = null;
                        try {
                            fileCreated = checkAndCreateFile();
                        } catch (IOException e) {
                        }
                        if (fileCreated != null) {
                            // A file that decodes to nothing leaves bitmap null, which
                            // onPostExecute reports as an error.
                            bitmap = BitmapFactory.decodeFile(fileCreated.getPath());
                            if (bitmap != null)
                                bitmap = Bitmap.createBitmap(bitmap);

                        }

                    }
                }
                return bitmap;
            }

            /**
             * Uses the cacheName set just before in downloadImage.
             */
            private Boolean loadfromcache() {
                File file = new File(context.getCacheDir().toString(), cacheName);
                if (file.exists()) {
                    return true;
                }
                return false;
            }


            @Override
            protected void onPostExecute(Bitmap result) {
                // Bitmaps of 100 MiB (104,857,600 bytes) or more are not shown. For example,
                // 6000×5000 at 4 bytes per pixel is 120,000,000 bytes, so it reports "No Preview
                // Available" and its indicator stays visible. A null result reports "Something
                // Went Wrong". A cancelled task does not reach this method.
                if (result != null) {
                    if (result.getByteCount() < 100 * 1024 * 1024) {
                        imageView.setImageBitmap(result);
                        if (progressBarLinear != null) {
                            progressBarLinear.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        ImageViewerSDK.getInstance(getContext()).sendErrorMessage("No Preview Available");
                    }
                } else {
                    ImageViewerSDK.getInstance(getContext()).sendErrorMessage("Something Went Wrong");
                }

            }
        }

        /**
         * One page per list entry; the count is read whenever the pager asks for it.
         */
        private class ImagePagerAdapter extends PagerAdapter {

            @Override
            public int getCount() {
                try {
                    if (imgDetailList != null)
                        return imgDetailList.length();
                } catch (Exception e) {
                }
                return 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the view itself, because instantiateItem returns the view it
                // added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                try {


                    // A missing entry or missing "contentType" throws here and is swallowed,
                    // leaving that position without a page.
                    JSONObject jsonObject = getImgDetAtPos(position);
                    String type = jsonObject.getString("contentType");
                    // Video entries get no view and null is returned.
                    if (!isVideo(type)) {
                        View imageLayout;

                        if (isGif(type)) {
                            imageLayout = playGif(jsonObject, position);
                        } else {
                            imageLayout = showImage(jsonObject, position);
                        }

                        container.addView(imageLayout);
                        return imageLayout;
                    } else {
                        return null;
                    }


                } catch (Exception e) {
                }
                return null;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                try {
                    container.removeView((View) object);
                } catch (Exception e) {
                }
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager rebuild every page when the data set
                // changes, which reruns showImage and its download or cache read.
                return POSITION_NONE;

            }
        }

    public void statusBarColor(){

        try {
            // A null activity throws here and the colour change is skipped. The translucent-status
            // flag must be cleared and the system-bar background flag added, or setStatusBarColor
            // has no visible effect.
            Window window = getActivity().getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }catch (Exception e){

        }
    }
}
