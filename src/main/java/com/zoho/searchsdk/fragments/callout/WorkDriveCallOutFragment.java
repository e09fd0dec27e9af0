/*
 * Shows an in-app preview of one file search result, picking a renderer from the file's extension
 * and type. onCreateView reads the entity id, type and extension from the current search result
 * model, or else from a stored callout model. handleFileType then sends the file to one of four
 * places: a cached PDF or image, a document fetched as PDF, a web view for text and source files,
 * or the callout API, whose preview URL feeds the image, PDF, audio or video loaders. Downloaded
 * bytes go to a cache file named by the entity id before Glide or a child PdfFragment shows them.
 * The isRunning and callOnResume flags hold back rendering while the fragment is stopped, and the
 * pause, stop and save-state callbacks keep playback positions for a later resume.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.media3.datasource.HttpDataSource;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import network.OAuthRequestClient;
import network.ErrorDetails;

public class WorkDriveCallOutFragment extends BaseCalloutFragment {

    /**
     * Content sections of the inflated layout. Each load path makes one of them visible and hides
     * progressBarLayout and, on success, messageLayout.
     */
    private LinearLayout pdfContainer, progressBarLayout, messageLayout;
    private ZOSToolbar toolbar;
    private RelativeLayout imageLayout, videoLayout, audioLayout;
    private PhotoView photoView;
    private ScrollableWebView webView;
    private PlayerView playerView;
    protected ImageView loadingImage;
    private ImageView messageImage, playLoading, audioImage;
    private ZOSTextView messageText, messageInfo, retry, filterChange;
    private TextView audioName, currentTime, totalTime;
    private ImageButton rewind, play, forward;
    private LinearLayout playProgress;
    private SeekBar seekBar;

    /**
     * Created in the audio token callback and used to post updateSeekBar one second later, so it
     * is null until an audio preview starts.
     */
    private Handler handler;
    /**
     * Audio player for the "audio" file type. It is set back to null after release in onStop (only
     * while playing) and in onDestroyView, so every use must check for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Video playback position in milliseconds. It is captured from the ExoPlayer in onPause, kept
     * across recreation through onSaveInstanceState, and sought to in loadVideo when greater than
     * zero.
     */
    private Long videoPosition = 0L;
    /**
     * Audio position in milliseconds. updateSeekBar refreshes it every second and onPause records
     * it; the play button and onPrepared seek to it before starting.
     */
    private int audioPosition = 0;
    /**
     * Filled in onCreateView from whichever view model is present. handleFileType calls equals on
     * fileExtension and fileType, so both must be non-null before it runs. videoStreamURL is kept
     * only so onResume can rebuild the released video player.
     */
    private String fileType, entityID, fileExtension, videoStreamURL;
    private View calloutView;

    /**
     * Set when renderImage or renderPDF is reached while the fragment is not running. onResume
     * then re-renders from the cache file and clears it.
     */
    private boolean callOnResume = false;
    /**
     * True from onCreateView and onResume until onStop. Rendering methods check it so that views
     * and fragment transactions are only touched while the fragment is started.
     */
    private boolean isRunning = false;

    /**
     * Download client for PDF bytes. A new instance is made for every request and retry, and the
     * field keeps only the latest one.
     */
    private OAuthRequestClient gZippedHttpRequestHandler;

    private WorkDriveResultViewModel workDriveResultViewModel;
    private WorkDriveCalloutViewModel workDriveCalloutViewModel;

    /**
     * JSON object whose keys are file extensions treated as viewable source or text files.
     * isDeveloperFile only tests whether a key is present, so the mapped values are not read here.
     * Matching is exact and case-sensitive: "py" matches but "PY" does not.
     */
    public static String supportedDevFilesStr = "{\"gms\":\"gms\",\"py\":\"python\",\"profile\":\"profile\",\"ruby\":\"ruby\",\"rb\":\"ruby\",\"irb\":\"ruby\",\"rbw\":\"ruby\",\"haml\":\"haml\",\"pl\":\"perl\",\"perl\":\"perl\",\"php\":\"php\",\"php3\":\"php\",\"php4\":\"php\",\"php5\":\"php\",\"php6\":\"php\",\"scala\":\"scala\",\"groovy\":\"groovy\",\"gvy\":\"groovy\",\"gy\":\"groovy\",\"gsh\":\"groovy\",\"go\":\"go\",\"golo\":\"golo\",\"gradle\":\"gradle\",\"xml\":\"xml\",\"xhtml\":\"xhtml\",\"rss\":\"xml\",\"atom\":\"xml\",\"xsl\":\"xml\",\"plist\":\"xml\",\"lasso\":\"lasso\",\"css\":\"css\",\"scss\":\"scss\",\"less\":\"less\",\"styl\":\"stylus\",\"md\":\"markdown\",\"mkdown\":\"markdown\",\"mkd\":\"markdown\",\"adoc\":\"asciidoc\",\"asciidoc\":\"asciidoc\",\"twig\":\"twig\",\"hbs\":\"handlebars\",\"handlebars\":\"handlebars\",\"dust\":\"dust\",\"dst\":\"dust\",\"json\":\"json\",\"nb\":\"mathematica\",\"mma\":\"mathematica\",\"typescript\":\"typescript\",\"ts\":\"typescript\",\"coffeescript\":\"coffeescript\",\"coffee\":\"coffeescript\",\"cson\":\"coffeescript\",\"iced\":\"iced\",\"js\":\"javascript\",\"dart\":\"dart\",\"ls\":\"livescript\",\"livescript\":\"livescript\",\"as\":\"actionscript\",\"hx\":\"haxe\",\"haxe\":\"haxe\",\"vbs\":\"vbscript\",\"vb\":\"vbnet\",\"proto\":\"protobuf\",\"capnp\":\"capnproto\",\"thrift\":\"thrift\",\"lua\":\"lua\",\"delphi\":\"delphi\",\"oxygene\":\"oxygene\",\"java\":\"java\",\"jsp\":\"jsp\",\"jspf\":\"jsp\",\"pde\":\"processing\",\"aj\":\"aspectj\",\"f90\":\"fortran\",\"f95\":\"fortran\",\"irpf90\":\"irpf90\",\"cpp\":\"cpp\",\"c\":\"cpp\",\"cc\":\"cpp\",\"h\":\"cpp\",\"c++\":\"cpp\",\"h++\":\"cpp\",\"hpp\":\"cpp\",\"mm\":\"objectivec\",\"objc\":\"objectivec\",\"vala\":\"vala\",\"cs\":\"csharp\",\"fs\":\"fsharp\",\"ml\":\"ocaml\",\"mli\":\"ocaml\",\"d\":\"d\",\"rsl\":\"rsl\",\"rib\":\"rib\",\"mel\":\"mel\",\"sql\":\"sql\",\"st\":\"smalltalk\",\"lisp\":\"lisp\",\"clj\":\"clojure\",\"scm\":\"scheme\",\"ss\":\"scheme\",\"ini\":\"ini\",\"diff\":\"diff\",\"dos\":\"dos\",\"bat\":\"bat\",\"cmd\":\"cmd\",\"sh\":\"bash\",\"bash\":\"bash\",\"zsh\":\"bash\",\"mk\":\"makefile\",\"mak\":\"makefile\",\"nsis\":\"nsis\",\"nsi\":\"nsis\",\"1c\":\"1c\",\"tex\":\"tex\",\"hs\":\"haskell\",\"elm\":\"elm\",\"erl\":\"erlang\",\"rs\":\"rust\",\"glsl\":\"glsl\",\"applescript\":\"applescript\",\"scpt\":\"applescript\",\"vim\":\"vim\",\"bf\":\"brainfuck\",\"ahk\":\"autohotkey\",\"swift\":\"swift\",\"nc\":\"gcode\",\"v\":\"verilog\",\"xq\":\"xpath\",\"xpath\":\"xpath\",\"log\":\"accesslog\",\"prop\":\"prolog\",\"ceylon\":\"ceylon\",\"scad\":\"openscad\",\"armasm\":\"armasm\",\"au3\":\"autoit\",\"cr\":\"crystal\",\"properties\":\"apache\",\"conf\":\"apache\",\"al\":\"deluge-ng\",\"alf\":\"deluge-ng\",\"ald\":\"deluge-ng\",\"html\":\"html\",\"htm\":\"html\",\"mht\":\"html\",\"xsd\":\"xsd\",\"txt~\":\"text\"}";
    /**
     * Parsed form of supportedDevFilesStr. It is built the first time isDeveloperFile needs it and
     * then shared by all instances because it is static.
     */
    private static JSONObject supportedDevFiles;

    /**
     * Activity-scoped holder that passes the current context and view models to the bottom dialogs
     * opened from the menu. handleToolbarClickEvents fills it through
     * ViewModelProvider(getActivity()) before showing the dialog, so a dialog that reads the same
     * activity scope gets the same instance. It keeps whichever models were last set, so a value
     * from an earlier click stays unless it is overwritten.
     */
    public static class WorkdriveActionViewModel extends ViewModel {

        private Context context;
        private WorkDriveResultViewModel workDriveResultViewModel;
        private WorkDriveCalloutViewModel workDriveCalloutViewModel;

        public Context getContext() {
            return context;
        }


        public WorkDriveResultViewModel getWorkDriveResultViewModel() {
            return workDriveResultViewModel;
        }


        public WorkDriveCalloutViewModel getWorkdriveCalloutResponse() {
            return workDriveCalloutViewModel;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setWorkDriveCalloutResponse(WorkDriveCalloutViewModel workDriveCalloutResponse) {
            this.workDriveCalloutViewModel = workDriveCalloutResponse;
        }

        public void setWorkDriveResultResponse(WorkDriveResultViewModel workDriveResultResponse) {
            this.workDriveResultViewModel = workDriveResultResponse;
        }
    }

    /**
     * Builds the view, shows the spinner, restores a saved playback position, then starts loading
     * from the result model or, failing that, from a stored callout model. With neither one
     * present it shows the generic error.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is detached it returns the previous calloutView, which is null on a
        // first creation, without inflating anything.
        if (getContext() == null || !isAdded()) {
            return calloutView;
        }
        // The base class runs first because previewViewModel, calloutViewModel, resultViewModel
        // and saveBookmark used below come from it.
        super.onCreateView(inflater, container, savedInstanceState);
        calloutView = inflater.inflate(R.layout.searchsdk_workdrive_callout, container, false);
        setHasOptionsMenu(true);
        // Only a WorkDriveResultViewModel is kept; any other result type leaves
        // workDriveResultViewModel null and loading falls to the callout branch.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        if (resultViewModel instanceof WorkDriveResultViewModel) {
            workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModel;
        }
        // Views must be bound before showLoadingView and the loaders below, because they touch
        // progressBarLayout, loadingImage and the message views.
        initView(calloutView);
        isRunning = true;
        showLoadingView();

        // onSaveInstanceState writes at most one of the two keys (audio first), so only one
        // position is restored here.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("WorkDrive_audioPosition")) {
                audioPosition = savedInstanceState.getInt("WorkDrive_audioPosition");
            } else if (savedInstanceState.containsKey("WorkDrive_videoPosition")) {
                videoPosition = savedInstanceState.getLong("WorkDrive_videoPosition");
            }
        }

        if (workDriveResultViewModel != null) {
            entityID = workDriveResultViewModel.getEntityID();
            fileType = workDriveResultViewModel.getFileType();
            fileExtension = workDriveResultViewModel.getFileExtension();
            setToolbarTitle(workDriveResultViewModel.getTitle());
            handleFileType();

        } else if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
            // The outer condition makes sure at least one of the two sources is non-null. The
            // holder's current callout model is used only when the preview view model has no
            // response.
            workDriveCalloutViewModel = (WorkDriveCalloutViewModel) previewViewModel.getCalloutResponse();
            if (workDriveCalloutViewModel == null) {
                workDriveCalloutViewModel = (WorkDriveCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            entityID = workDriveCalloutViewModel.getEntityID();
            fileType = workDriveCalloutViewModel.getFileType();
            fileExtension = workDriveCalloutViewModel.getFileExtension();
            setToolbarTitle(workDriveCalloutViewModel.getTitle());
            handleFileType();

        } else {
            // Without any view model the entity id and type stay null, so handleFileType is
            // skipped and only the error view is shown.
            showErrorMessage();
        }
        return calloutView;
    }

    /**
     * Keeps the visible title in step with the file name LiveData, using this fragment as
     * lifecycle owner. Outside CalloutActivity the fragment's own toolbar is updated; inside it
     * the toolbar stays hidden and the activity's action bar title is set. onStop removes these
     * observers, and the menu click handlers call this method again.
     */
    public void attachObserver() {

        if (getActivity() != null) {

            if (!(getActivity() instanceof CalloutActivity)) {

                if (workDriveResultViewModel != null) {
                    workDriveResultViewModel.getfName().observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {

                            toolbar.setTitle(s);
                        }
                    });
                } else if (workDriveCalloutViewModel != null) {
                    workDriveCalloutViewModel.getNameLiveData().observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {

                            toolbar.setTitle(s);
                        }
                    });
                }
            } else {
                // Inside CalloutActivity the activity supplies the action bar, so the fragment
                // toolbar is hidden to avoid two title bars.
                toolbar.setVisibility(View.GONE);
                if (workDriveResultViewModel != null) {
                    workDriveResultViewModel.getfName().observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {

                            // The activity is checked again when the value arrives, because
                            // LiveData can deliver after the host has changed or the fragment has
                            // been detached.
                            if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                                ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(s);
                            }
                        }
                    });
                } else if (workDriveCalloutViewModel != null) {
                    workDriveCalloutViewModel.getNameLiveData().observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {

                            if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                                ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(s);
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Looks up every view once. Later methods assume these fields are set, so it must run before
     * any loader or lifecycle callback that touches views.
     */
    private void initView(View calloutView) {
        toolbar = calloutView.findViewById(R.id.toolbar);
        // Hidden here, as well as in setToolbarTitle and attachObserver, so the callout activity
        // shows only its own action bar.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
        pdfContainer = calloutView.findViewById(R.id.pdf_container);
        imageLayout = calloutView.findViewById(R.id.image_layout);
        photoView = calloutView.findViewById(R.id.photoview);
        webView = calloutView.findViewById(R.id.web_view);
        playerView = calloutView.findViewById(R.id.exoplayer);
        videoLayout = calloutView.findViewById(R.id.video_layout);
        progressBarLayout = calloutView.findViewById(R.id.progress_bar_layout);
        loadingImage = calloutView.findViewById(R.id.loading_image);
        messageLayout = calloutView.findViewById(R.id.message_layout);
        retry = calloutView.findViewById(R.id.retry);
        filterChange = calloutView.findViewById(R.id.filter_change);
        messageImage = calloutView.findViewById(R.id.image);
        messageText = calloutView.findViewById(R.id.message);
        messageInfo = calloutView.findViewById(R.id.message_info);
        audioLayout = calloutView.findViewById(R.id.audio_layout);
        audioName = calloutView.findViewById(R.id.audio_name);
        audioImage = calloutView.findViewById(R.id.audio_image);
        seekBar = calloutView.findViewById(R.id.seekbar);
        rewind = calloutView.findViewById(R.id.rewind);
        play = calloutView.findViewById(R.id.play);
        forward = calloutView.findViewById(R.id.forward);
        playProgress = calloutView.findViewById(R.id.play_progress_bar);
        playLoading = calloutView.findViewById(R.id.play_loading_image);
        currentTime = calloutView.findViewById(R.id.currentTime);
        totalTime = calloutView.findViewById(R.id.totalTime);
    }

    /**
     * Configures the shared callout menu for this file kind. Copy, action and file info are always
     * shown; the bookmark item shows only when dashboards are enabled and the base class allows
     * saving bookmarks.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_workdrive_app_name)));
        menu.findItem(R.id.copy).setVisible(true);
        menu.findItem(R.id.action).setVisible(true);
        menu.findItem(R.id.file_info).setVisible(true);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    /**
     * Sends the title to the fragment toolbar when hosted outside CalloutActivity, otherwise to
     * the activity's action bar. A null activity falls to the else branch and only hides the
     * toolbar.
     */
    private void setToolbarTitle(String title) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setVisibility(View.GONE);
            if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        }
    }

    /**
     * Picks a loader from the extension first and the file type second. A cache hit in
     * loadFromCache has already rendered the file, so those branches just fall through. Examples:
     * "txt" with type "writer" tries the cache and then the PDF export; "txt" with another type
     * goes to the web view; "docx" tries the cache and then the export; "py" goes to the web view;
     * type "pdf" or "image" tries the cache and then the callout flow.
     */
    private void handleFileType() {

        // Extensions are compared exactly, so "TXT" or "Docx" skip these branches and are judged
        // by isDeveloperFile and the file type instead.
        if (fileExtension.equals("txt")) {
            if (!fileType.equals("writer")) {
                loadWebView();
                return;
            }

            // A writer-type text file is shown as the server's PDF export. The cache check comes
            // first so an earlier download is reused without a network call.
            if (!loadFromCache()) {
                createWriterDocView();
                return;
            }

        } else if (fileExtension.equals("writer") || fileExtension.equals("zw") || fileExtension.equals("zwriter") || fileExtension.equals("zfdoc") || fileExtension.equals("doc") || fileExtension.equals("docx") || fileExtension.equals("docm") || fileExtension.equals("dotx") || fileExtension.equals("odt") || fileExtension.equals("rtf") || fileExtension.equals("epub") || fileExtension.equals("pages")) {
            if (!loadFromCache()) {
                createWriterDocView();
                return;
            }

        } else if (isDeveloperFile(fileExtension)) {
            // Source and text files are loaded straight into the web view from the download URL,
            // with no caching and no callout request.
            loadWebView();
            return;
        } else if (fileType.equals("pdf") || fileType.equals("image")) {
            if (!loadFromCache()) {
                // With a search result model a callout request is needed to get the preview URL. A
                // stored callout model already carries that URL, so setUI can start at once.
                if (workDriveResultViewModel != null) {
                    createCalloutView();
                } else {
                    setUI(workDriveCalloutViewModel);
                }
                return;
            }
        } else {
            // Audio, video and any other type take this path; unsupported types end in setUI's
            // default "no preview" message.
            if (workDriveResultViewModel != null) {
                createCalloutView();
            } else {
                setUI(workDriveCalloutViewModel);
            }
            return;
        }
    }

    /**
     * Looks for cacheDir/workdrive/<entityID> and renders it directly when it exists and is
     * readable. Type "image" goes to Glide and anything else is treated as a PDF. Returns false
     * when detached, when the folder or file is missing, or when it is unreadable; the caller then
     * downloads it.
     */
    private boolean loadFromCache() {
        if (getContext() == null) {
            return false;
        }
        File cacheDir = new File(getContext().getCacheDir().toString(), "workdrive");
        if (cacheDir.exists()) {
            File file = new File(cacheDir, entityID);
            if (file.exists() && file.canRead()) {
                // Document types stored here were written as PDF exports, so every non-image hit
                // is opened with the PDF viewer.
                if (fileType.equals("image")) {
                    renderImage(file);
                } else {
                    renderPDF(file);
                }
                return true;
            }
        }
        return false;
    }

    private void createWriterDocView() {
        gZippedHttpRequestHandler = new OAuthRequestClient();
        // Requests the document exported as PDF; the byte callback writes it to the cache file and
        // shows it.
        String url = ZohoOneSearchSDK.getTransformedURl(getString(R.string.searchsdk_workdrive_server_url)) + "/writer/api/v1/documents/" + entityID + "?format=pdf";
        gZippedHttpRequestHandler.fetchPdf(url, byteArrayRequestCallBack());
        // The retry button sends the same export request again with a new client, after showing
        // the spinner again.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                gZippedHttpRequestHandler = new OAuthRequestClient();
                String url = ZohoOneSearchSDK.getTransformedURl(getString(R.string.searchsdk_workdrive_server_url)) + "/writer/api/v1/documents/" + entityID + "?format=pdf";
                gZippedHttpRequestHandler.fetchPdf(url, byteArrayRequestCallBack());
            }
        });
    }

    /**
     * Gets the preview URL for the current entity through the callout API. A response already
     * stored in the base calloutViewModel (for example, kept across recreation) is reused instead
     * of refetched. This path is used only when workDriveResultViewModel is non-null, which
     * createRequestCallBack relies on.
     */
    private void createCalloutView() {
        SearchRequest calloutRequestParams = new SearchRequest.WorkDriveRequestBuilder()
                .withId(entityID)
                .build();

        // The first load sends a request, and the completed callback stores its result in
        // calloutViewModel for later reuse.
        if (calloutViewModel.getCalloutResponse() == null) {
            SearchClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
        } else {
            workDriveCalloutViewModel = (WorkDriveCalloutViewModel) calloutViewModel.getCalloutResponse();
            setUI(workDriveCalloutViewModel);
        }
        // Retry always sends a new request, even when a cached response was used first.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                SearchClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
            }
        });

    }

    /**
     * Sends the preview URL to the loader that matches fileType. Any other type shows a "no
     * preview available" message, or a no-network message when offline.
     */
    private void setUI(WorkDriveCalloutViewModel workDriveCalloutViewModel) {
        switch (fileType) {
            case "image":
                loadImage(workDriveCalloutViewModel.getPreviewDataURL());
                break;
            case "pdf":
                loadPDF(workDriveCalloutViewModel.getPreviewDataURL());
                break;
            case "audio":
                loadAudioFiles(workDriveCalloutViewModel.getPreviewDataURL());
                break;
            case "video":
                videoStreamURL = workDriveCalloutViewModel.getPreviewDataURL();
                loadVideo(workDriveCalloutViewModel.getPreviewDataURL());
                break;
            default:
                progressBarLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                // Offline shows the connectivity message with retry hidden. Online shows "no
                // preview", with an open-in-app button only when the parent app can be opened.
                if (!NetworkUtil.isInternetAvailable(getContext())) {
                    messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                    messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                    messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                    retry.setVisibility(View.GONE);
                } else {
                    messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                    messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                    messageInfo.setVisibility(View.GONE);
                    retry.setVisibility(View.GONE);
                    if (ZohoOneSearchSDK.canOpenParentApp()) {
                        filterChange.setVisibility(View.VISIBLE);
                        // Strings are resolved only while attached, because getString on a
                        // detached fragment throws.
                        if (getContext() != null && isAdded()) {
                            String workDriveString = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_workdrive_app_name));
                            filterChange.setText(workDriveString);
                            filterChange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (workDriveResultViewModel != null) {
                                        new ResultCallOutListener(getContext(), workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(pdfContainer);
                                    } else if (workDriveCalloutViewModel != null) {
                                        new ResultCallOutListener(getContext(), workDriveCalloutViewModel, ActionContext.Callout).handleRedirection(pdfContainer);
                                    }
                                }
                            });
                        }
                    } else {
                        filterChange.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void loadVideo(String previewDataURL) {
        if (previewDataURL != null) {
            // The DASH stream needs an access token in its request headers, so the player is built
            // inside the token callback.
            ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                @Override
                public void onTokenFetchError() {
                    showErrorMessage();
                }

                @Override
                public void onTokenFetched(String accessToken, Long apiDomain) {
                    progressBarLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    // Playback is built as a DASH source from the preview URL, using a data source
                    // factory that sends the token headers on each request.
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(previewDataURL));
                    HttpDataSource.Factory dataSourceFactory = new NetworkUtil.CustomHttpDataSourceFactory(accessToken);
                    dataSourceFactory.setDefaultRequestProperties(NetworkUtil.getHeaders(accessToken));
                    dataSourceFactory.createDataSource();
                    DashMediaSource dashMediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                    // The token callback may run after the fragment has been detached, so the
                    // player is only built while attached.
                    if (getContext() != null && isAdded()) {
                        // Seek increments are 10000 ms in both directions. The player is given to
                        // playerView, so onPause, onStop and onResume reach it through
                        // playerView.getPlayer().
                        ExoPlayer player = new ExoPlayer.Builder(getContext()).setSeekBackIncrementMs(10000L).setSeekForwardIncrementMs(10000L).setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
                        player.setMediaSource(dashMediaSource);
                        player.prepare();
                        playerView.setPlayer(player);
                        player.play();
                        // A saved position, such as 42000 ms kept across rotation, is sought to
                        // after playback has started.
                        if (videoPosition > 0) {
                            player.seekTo(videoPosition);
                            player.setPlayWhenReady(true);
                        }
                        playerView.setShowShuffleButton(false);
                    }
                }
            });
        } else {
            showErrorMessage();
        }
    }

    private void loadWebView() {
        // The original file is requested with orig=true and is loaded in the web view instead of
        // being saved to the cache.
        String downloadURL = ZohoOneSearchSDK.getTransformedURl(getString(R.string.searchsdk_download_server_url)) + "/v1/workdrive/previewdata/" + entityID + "?orig=true";
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetchError() {
                showErrorMessage();
            }

            @Override
            public void onTokenFetched(String accessToken, Long apiDomain) {
                webView.setVisibility(View.VISIBLE);

                // The token goes in the request headers, so the page loads without any extra
                // sign-in step.
                webView.loadUrl(downloadURL, NetworkUtil.getHeaders(accessToken));
                // onPageFinished hides the spinner and message views to show the loaded page; a
                // load error hides the web view and shows the generic error instead.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        progressBarLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        messageLayout.setVisibility(View.GONE);
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        webView.setVisibility(View.GONE);
                        showErrorMessage();
                    }
                });
            }
        });

    }

    /**
     * Returns true only when the extension is a key of supportedDevFiles. Null or empty gives
     * false, and a JSON parse failure is logged and also gives false.
     */
    private boolean isDeveloperFile(String fileExtension) {
        if (fileExtension == null) {
            return false;
        } else if (TextUtils.isEmpty(fileExtension)) {
            return false;
        }
        try {

            // The string is parsed only on the first call; later calls reuse the static object.
            if (supportedDevFiles == null) {
                supportedDevFiles = new JSONObject(supportedDevFilesStr);
            }
            if (supportedDevFiles.has(fileExtension)) {
                return true;
            }
        } catch (JSONException e) {
            ExceptionLogger.logNonFatalException(e);
        }
        return false;
    }

    /**
     * Downloads the preview PDF, writes it to the cache file for this entity and renders it, so
     * later opens hit loadFromCache. A null URL, a failed request or an I/O error shows the
     * generic error.
     */
    private void loadPDF(String previewURL) {
        if (previewURL != null) {
            gZippedHttpRequestHandler = new OAuthRequestClient();
            gZippedHttpRequestHandler.fetchBytes(previewURL, "pdf", new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] dataBytes) {
                    try {
                        File file = checkAndCreateFile();
                        // checkAndCreateFile returns null when the fragment is detached; in that
                        // case nothing is written or shown.
                        if (file != null) {
                            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                            outputStream.write(dataBytes);
                            outputStream.flush();
                            outputStream.close();
                            renderPDF(file);
                        }

                    } catch (FileNotFoundException e) {
                        ExceptionLogger.logNonFatalException(e);
                        showErrorMessage();
                    } catch (IOException e) {
                        ExceptionLogger.logNonFatalException(e);
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(ErrorDetails failureDetails) {
                    showErrorMessage();
                }
            });
        } else {
            showErrorMessage();
        }
    }

    private void loadImage(String previewURL) {
        if (previewURL != null) {
            OAuthRequestClient oAuthRequestClient = new OAuthRequestClient();
            // Same download-then-cache flow as loadPDF, except the result is shown with
            // renderImage through Glide.
            oAuthRequestClient.fetchBytes(previewURL, " image", new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] dataBytes) {
                    File file;
                    try {

                        file = checkAndCreateFile();
                        if (file != null) {
                            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                            outputStream.write(dataBytes);
                            outputStream.flush();
                            outputStream.close();
                        }
                        renderImage(file);
                    } catch (FileNotFoundException e) {
                        ExceptionLogger.logNonFatalException(e);
                        showErrorMessage();

                    } catch (IOException e) {
                        ExceptionLogger.logNonFatalException(e);
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(ErrorDetails failureDetails) {
                    showErrorMessage();
                }
            });
        } else {
            showErrorMessage();
        }

    }

    /**
     * Callback for the callout API request. A completed response is turned into a
     * WorkDriveCalloutViewModel, stored in the base calloutViewModel so recreation can reuse it,
     * and passed to setUI. A request error shows the generic error view with retry.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse response) {
                // workDriveResultViewModel is non-null here because createCalloutView, the only
                // caller, runs only when a result model exists.
                workDriveCalloutViewModel = (WorkDriveCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(response.getData(), workDriveResultViewModel, workDriveResultViewModel.getServiceName());
                calloutViewModel.setCalloutResponse(workDriveCalloutViewModel);
                setUI(workDriveCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorMessage();
            }

        };
    }

    /**
     * Callback for the document PDF export. It writes the bytes to the entity's cache file and
     * then opens it in the PDF viewer; write failures are logged and shown as the error view.
     */
    private ByteArrayRequestCallBack byteArrayRequestCallBack() {
        return new ByteArrayRequestCallBack() {
            @Override
            public void onSuccess(byte[] dataBytes) {
                File file;
                try {

                    file = checkAndCreateFile();
                    // A null file means the fragment was detached, so nothing is rendered.
                    if (file != null) {
                        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                        outputStream.write(dataBytes);
                        outputStream.flush();
                        outputStream.close();
                        renderPDF(file);
                    }
                } catch (FileNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e);
                    showErrorMessage();

                } catch (IOException e) {
                    ExceptionLogger.logNonFatalException(e);
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(ErrorDetails failureDetails) {
                showErrorMessage();
            }
        };
    }

    /**
     * Plays audio with MediaPlayer, streaming the preview URL with token headers. The play button
     * stays hidden behind a rotating progress view until onPrepared. Listeners for seeking,
     * preparation, errors, rewind and forward are attached after the source has been set.
     */
    private void loadAudioFiles(String previewDataURL) {
        // Returns early when the URL is missing or the fragment is detached, because the token
        // callback needs a Context.
        if (previewDataURL == null || getContext() == null || !isAdded()) {
            showErrorMessage();
            return;
        }
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetchError() {
                showErrorMessage();
            }

            @Override
            public void onTokenFetched(String accessToken, Long apiDomain) {
                try {
                    // Checked again because the token arrives asynchronously and the fragment may
                    // have been detached in the meantime.
                    if (getContext() == null || !isAdded()) {
                        return;
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.reset();
                    // The first tint depends on dark mode, but the tint applied a few steps later
                    // with the saturated app color replaces it either way.
                    if (DeviceUtils.isDarkMode(getContext())) {
                        audioImage.getBackground().setColorFilter(getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        audioImage.getBackground().setColorFilter(ColorUtil.saturatedColor(getResources().getColor(ColorUtil.getAppColor())), PorterDuff.Mode.SRC_ATOP);
                    }
                    progressBarLayout.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                    audioImage.getBackground().setColorFilter(ColorUtil.saturatedColor(getResources().getColor(ColorUtil.getAppColor())), PorterDuff.Mode.SRC_ATOP);
                    play.getBackground().setColorFilter(ColorUtil.saturatedColor(getResources().getColor(ColorUtil.getAppColor())), PorterDuff.Mode.SRC_ATOP);
                    playProgress.setVisibility(View.VISIBLE);
                    // The handler drives updateSeekBar; it is created before any listener that
                    // posts to it.
                    handler = new Handler();
                    Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
                    playLoading.startAnimation(startAnimation);
                    // The source is set with the token headers; prepareAsync below returns at
                    // once, and onPrepared shows the controls when buffering is done.
                    mediaPlayer.setDataSource(getContext(), Uri.parse(previewDataURL), NetworkUtil.getHeaders(accessToken));
                    audioLayout.setVisibility(View.VISIBLE);
                    if (workDriveResultViewModel != null) {
                        audioName.setText(workDriveResultViewModel.getTitle());
                    } else {
                        audioName.setText(workDriveCalloutViewModel.getTitle());
                    }
                    // Preparation runs in the background, so getDuration right after this may not
                    // yet give the real length; onPrepared sets the seek bar maximum again.
                    mediaPlayer.prepareAsync();
                    seekBar.setMax(mediaPlayer.getDuration());

                } catch (IOException e) {
                    ExceptionLogger.logNonFatalException(e);
                    progressBarLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    if (!NetworkUtil.isInternetAvailable(getContext())) {
                        messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                        messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                        messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                        retry.setVisibility(View.GONE);
                    } else {
                        messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                        messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                        messageInfo.setVisibility(View.GONE);
                        retry.setVisibility(View.GONE);
                        if (ZohoOneSearchSDK.canOpenParentApp()) {
                            filterChange.setVisibility(View.VISIBLE);
                            String workDriveString = getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_workdrive_app_name));
                            filterChange.setText(workDriveString);
                            filterChange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (workDriveResultViewModel != null) {
                                        new ResultCallOutListener(getContext(), workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(pdfContainer);
                                    } else if (workDriveCalloutViewModel != null) {
                                        new ResultCallOutListener(getContext(), workDriveCalloutViewModel, ActionContext.Callout).handleRedirection(pdfContainer);
                                    }

                                }
                            });

                        } else {
                            filterChange.setVisibility(View.GONE);
                        }
                    }
                }

                // Only user drags seek the player. The every-second setProgress calls from
                // updateSeekBar have fromUser false and are ignored.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int pos, boolean fromUser) {
                        if (fromUser) {
                            mediaPlayer.seekTo(pos);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // After a seek finishes, the progress view is hidden and the total time label is
                // refreshed.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        playProgress.setVisibility(View.GONE);
                        totalTime.setText(getTimeString(mp.getDuration()));
                    }
                });

                // On prepare, the loading view is swapped for the play button. When a saved
                // position exists, for example 30000 ms after a rotation, playback resumes there
                // right away and the seek bar timer starts.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playProgress.setVisibility(View.GONE);
                        totalTime.setText(getTimeString(mp.getDuration()));
                        play.setVisibility(View.VISIBLE);
                        if (audioPosition > 0) {
                            mp.seekTo(audioPosition);
                            mp.start();
                            play.setImageResource(R.drawable.searchsdk_audioplayer_pause);

                            currentTime.setText(getTimeString(mp.getCurrentPosition()));
                            totalTime.setText(getTimeString(mp.getDuration()));
                            seekBar.setMax(mp.getDuration());
                            seekBar.setProgress(mp.getCurrentPosition());
                            handler.postDelayed(updateSeekBar, 1000);
                        }

                        // Toggles pause and play. Resuming seeks to audioPosition, which
                        // updateSeekBar refreshes each second, so playback restarts from the last
                        // recorded tick.
                        play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mp.isPlaying()) {
                                    play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                                    mp.pause();
                                } else {
                                    mp.seekTo(audioPosition);
                                    mp.start();
                                    play.setImageResource(R.drawable.searchsdk_audioplayer_pause);
                                    currentTime.setText(getTimeString(mp.getCurrentPosition()));
                                    totalTime.setText(getTimeString(mp.getDuration()));
                                    seekBar.setMax(mp.getDuration());
                                    seekBar.setProgress(mp.getCurrentPosition());
                                    handler.postDelayed(updateSeekBar, 1000);
                                }
                            }
                        });


                    }
                });

                // The listed error codes replace the audio UI with the offline or "no preview"
                // message. Returning false means MediaPlayer goes on to its completion handling,
                // and no completion listener is set here.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            case 804:
                            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                                playProgress.setVisibility(View.GONE);
                                audioLayout.setVisibility(View.GONE);
                                progressBarLayout.setVisibility(View.GONE);
                                messageLayout.setVisibility(View.VISIBLE);

                                if (!NetworkUtil.isInternetAvailable(getContext())) {
                                    messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                                    messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                                    messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                                    retry.setVisibility(View.GONE);
                                } else {
                                    messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                                    messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                                    messageInfo.setVisibility(View.GONE);
                                    retry.setVisibility(View.GONE);
                                    if (ZohoOneSearchSDK.canOpenParentApp()) {
                                        filterChange.setVisibility(View.VISIBLE);
                                        // Returns early when detached, because the string lookup
                                        // below needs an attached fragment.
                                        if (getContext() == null || !isAdded()) {
                                            return false;
                                        }
                                        String workDriveString = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_workdrive_app_name));
                                        filterChange.setText(workDriveString);
                                        filterChange.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (workDriveResultViewModel != null) {
                                                    new ResultCallOutListener(getContext(), workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(pdfContainer);
                                                } else if (workDriveCalloutViewModel != null) {
                                                    new ResultCallOutListener(getContext(), workDriveCalloutViewModel, ActionContext.Callout).handleRedirection(pdfContainer);
                                                }
                                            }
                                        });
                                    } else {
                                        filterChange.setVisibility(View.GONE);
                                    }
                                }

                        }
                        return false;
                    }
                });

                // Rewind moves back 10000 ms (from 25000 ms to 15000 ms) and forward moves ahead
                // 9000 ms. Each click also schedules an updateSeekBar run one second later so the
                // labels follow the jump.
                rewind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 10000);
                        handler.postDelayed(updateSeekBar, 1000);
                    }
                });
                forward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 9000);
                        handler.postDelayed(updateSeekBar, 1000);
                    }
                });
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss when there is at least one hour. For example,
     * 3725000 ms gives hours 1, minutes 2 and seconds 5, so "01:02:05"; 65000 ms gives "01:05".
     */
    private String getTimeString(long millis) {
        StringBuilder buf = new StringBuilder();

        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        if (hours > 0) {
            buf
                    .append(String.format("%02d", hours))
                    .append(String.format(":"));
        }

        buf
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();

    }

    /**
     * Returns the cache file cacheDir/workdrive/<entityID>, creating the folder and an empty file
     * when they are missing, or null when detached. The caller's FileOutputStream truncates an
     * existing file, so a new download replaces the old bytes.
     */
    private File checkAndCreateFile() throws IOException {
        if (getContext() == null || !isAdded()) {
            return null;
        }
        File workDriveCacheDir = new File(getContext().getCacheDir().toString(), "workdrive");
        if (!workDriveCacheDir.exists()) {
            workDriveCacheDir.mkdir();
        }
        File file = new File(workDriveCacheDir, entityID);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }


    private void renderImage(File file) {
        imageLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        // While stopped, Glide is not called; callOnResume makes onResume reload the file from the
        // cache instead.
        if (isRunning) {
            Glide.with(getContext()).load(file).into(photoView);
        } else {
            // Only the flag is kept, not the file; onResume finds it again through loadFromCache
            // and the entity id.
            callOnResume = true;
        }
    }

    private void renderPDF(File file) {
        Bundle bundle = new Bundle();
        Fragment fragment = new PdfFragment();
        // PdfFragment receives the file and its name as arguments.
        bundle.putSerializable("file", file);
        bundle.putString("fileName", file.getName());
        fragment.setArguments(bundle);
        // A fragment transaction is committed only while running. Otherwise the render is deferred
        // through callOnResume and loadFromCache.
        if (isRunning) {
            pdfContainer.setVisibility(View.VISIBLE);
            progressBarLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            // The PDF fragment is placed in pdf_container through the activity's fragment manager,
            // replacing any earlier one.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.pdf_container, fragment).commit();
        } else {
            callOnResume = true;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The options menu is inflated only inside CalloutActivity. In other hosts the fragment
        // toolbar gets its menu in onViewCreated.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling and the title observers apply only inside CalloutActivity; other hosts
        // handle clicks through the toolbar listener.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            handleToolbarClickEvents(workDriveResultViewModel, workDriveCalloutViewModel,item.getItemId());
            attachObserver();
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleToolbarClickEvents(WorkDriveResultViewModel workDriveResultViewModel, WorkDriveCalloutViewModel workDriveCalloutViewModel, int itemId) {
        // Open-in-app passes whichever view model exists to ResultCallOutListener; the search
        // result form also gets the current metadata object from SearchResultsHolder.
        if (itemId == R.id.open_in_app) {
            if (workDriveResultViewModel != null) {
                new ResultCallOutListener(getContext(), workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(pdfContainer);
            } else if (workDriveCalloutViewModel != null) {
                new ResultCallOutListener(getContext(), workDriveCalloutViewModel, ActionContext.Callout).handleRedirection(pdfContainer);
            }
        } else if (itemId == R.id.copy) {
            // Copies the deep link as plain text. String.valueOf turns a null URI into the text
            // "null", and the copy toast is shown even when neither model exists.
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            Uri deepLinkingURI = null;
            if (workDriveResultViewModel != null) {
                deepLinkingURI = workDriveResultViewModel.getDeepLinkingURI();
                ClipData clipData = ClipData.newPlainText("", String.valueOf(deepLinkingURI));
                clipboardManager.setPrimaryClip(clipData);
            } else if (workDriveCalloutViewModel != null) {
                deepLinkingURI = workDriveCalloutViewModel.getDeepLinkingURI();
                ClipData clipData = ClipData.newPlainText("", String.valueOf(deepLinkingURI));
                clipboardManager.setPrimaryClip(clipData);
            }
            ToastUtil.showCopyToast(getView());
        } else if (itemId == R.id.action) {
            // The action dialog is given dialog_name 2. It is shown through the activity's
            // fragment manager so it can share the activity-scoped view model filled in here.
            WorkdriveActionViewModel workdriveActionViewModel = new ViewModelProvider(getActivity()).get(WorkdriveActionViewModel.class);
            workdriveActionViewModel.setContext(getContext());
            if (workDriveCalloutViewModel != null) {
                workdriveActionViewModel.setWorkDriveCalloutResponse(workDriveCalloutViewModel);
            } else if (workDriveResultViewModel != null) {
                workdriveActionViewModel.setWorkDriveResultResponse(workDriveResultViewModel);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("dialog_name", 2);
            ZOSBaseBottomDialog zosBaseBottomDialog = new ZOSBaseBottomDialog();
            zosBaseBottomDialog.setArguments(bundle);
            zosBaseBottomDialog.show(getActivity().getSupportFragmentManager(), "action_Dialog");

        } else if (itemId == R.id.file_info) {
            // The file-info dialog is given dialog_name 3. The callout model is preferred,
            // otherwise the result model is set even when it is null.
            WorkdriveActionViewModel workdriveActionViewModel = new ViewModelProvider(getActivity()).get(WorkdriveActionViewModel.class);
            workdriveActionViewModel.setContext(getContext());
            if (workDriveCalloutViewModel != null) {
                workdriveActionViewModel.setWorkDriveCalloutResponse(workDriveCalloutViewModel);
            } else {
                workdriveActionViewModel.setWorkDriveResultResponse(workDriveResultViewModel);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("dialog_name", 3);
            ZOSBaseBottomDialog zosBaseBottomDialog = new ZOSBaseBottomDialog();
            zosBaseBottomDialog.setArguments(bundle);
            // Casts the fragment's Context to AppCompatActivity, so this branch expects the host
            // context to be that activity.
            zosBaseBottomDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "test");

        } else if (itemId == R.id.save_as_bookmark) {
            // Bookmark saving is handled by the base class dialog.
            showSaveBookmarkDialog();
        }
    }

    /**
     * Shows the rotating spinner and hides the PDF and message sections. It runs at first load and
     * before each retry request.
     */
    public void showLoadingView() {
        pdfContainer.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(startAnimation);
    }

    /**
     * Shows the offline message with retry hidden, or the generic failure with retry visible.
     * Retry only has a listener on the writer-export and callout paths, where createWriterDocView
     * or createCalloutView set one.
     */
    public void showErrorMessage() {
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (!NetworkUtil.isInternetAvailable(getContext())) {
            messageText.setText(R.string.searchsdk_error_no_network_connectivity);
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
            retry.setVisibility(View.GONE);
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
            retry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Outside CalloutActivity the fragment toolbar carries the menu. It is cleared before
        // inflating so a recreated view does not repeat the items.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    attachObserver();
                    handleToolbarClickEvents(workDriveResultViewModel, workDriveCalloutViewModel, item.getItemId());
                    // Returning false leaves the click unconsumed.
                    return false;
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop released the video player, so a return from the stopped state rebuilds it from
        // videoStreamURL. The saved videoPosition is applied in loadVideo.
        if (!isRunning && playerView.getPlayer() != null && videoStreamURL != null) {
            loadVideo(videoStreamURL);
        }
        // The flag is set before the deferred render, so loadFromCache can render now instead of
        // deferring again.
        isRunning = true;
        if (callOnResume) {
            loadFromCache();
            callOnResume = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The ExoPlayer is released on every stop; onResume builds a new one for video.
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().release();
        }
        // The MediaPlayer is released here only while it is playing; a paused player stays until
        // onDestroyView.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isRunning = false;
        // Observer removal needs the fragment attached; the early return skips it otherwise.
        if (getContext() == null || !isAdded()) {
            return;
        }
        // Only the observers for the model that attachObserver uses are removed, the result model
        // taking priority as it does there.
        if (workDriveResultViewModel != null || workDriveCalloutViewModel != null) {
            if (workDriveResultViewModel != null) {
                workDriveResultViewModel.getfName().removeObservers(this);
            } else if (workDriveCalloutViewModel != null) {
                workDriveCalloutViewModel.getNameLiveData().removeObservers(this);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases any remaining audio player when the view goes away, including a paused one left
        // by onStop.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the audio position before pausing so onPrepared or the play button can resume
        // from it, and switches the button icon back to play.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            audioPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            play.setImageResource(R.drawable.searchsdk_audioplayer_play);
        }
        // Records the video position for onResume and onSaveInstanceState; the player itself is
        // released in onStop.
        if (playerView.getPlayer() != null) {
            videoPosition = playerView.getPlayer().getCurrentPosition();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses audio when the fragment is hidden in a pager-style host, so audio does not keep
        // playing off screen.
        if (mediaPlayer != null && !isVisibleToUser && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play.setImageResource(R.drawable.searchsdk_audioplayer_play);
        }
    }

    /**
     * Runs every 1000 ms while audio is playing, mirroring the player position into audioPosition,
     * the time label and the seek bar. For example, at 61000 ms it shows "01:01".
     */
    private Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            // The loop stops rescheduling once the player is null or reports position 0, so a
            // released player ends the updates.
            if (mediaPlayer != null && mediaPlayer.getCurrentPosition() > 0) {
                audioPosition = mediaPlayer.getCurrentPosition();
                currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // When the position equals the duration, the button shows play again.
                if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
                    play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Audio wins when both positions are set, so at most one key is saved and onCreateView
        // restores only that one.
        if (audioPosition > 0) {
            outState.putInt("WorkDrive_audioPosition", audioPosition);
        } else if (videoPosition > 0) {
            outState.putLong("WorkDrive_videoPosition", videoPosition);
        }
    }

}
