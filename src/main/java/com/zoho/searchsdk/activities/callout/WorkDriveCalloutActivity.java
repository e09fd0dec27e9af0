/*
 * Shows a preview of one WorkDrive search result, taken as the current result view model from
 * SearchResultsHolder, and picks how to render it from the file's extension and type. Writer-style
 * documents are downloaded as PDF bytes and cached under the app cache directory in "workdrive",
 * in a file named by the entity ID, then shown in a PdfFragment. Text and developer files load in
 * an authenticated WebView. Other types go through the callout API, whose preview URL leads to an
 * image, a PDF, DASH video through ExoPlayer or audio through MediaPlayer. The lifecycle callbacks
 * share isRunning, position and videoPosition to pause, release and rebuild players, and to stop
 * renders that finish after the activity has stopped.
 */
package com.zoho.searchsdk.activities.callout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.material.snackbar.Snackbar;
import com.zoho.search.android.client.ZSClientSDK;
import com.zoho.search.android.client.callout.CalloutError;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.callout.CalloutRequestParams;
import com.zoho.search.android.client.callout.CalloutResponse;
import com.zoho.search.android.client.model.callout.WorkDriveCallout;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.fragments.callout.PdfFragment;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link WorkDriveCalloutActivity} is responsible for showing the callout view for WorkDrive service.
 * <p>
 * This activity is used to show pdf, text, image, audio and video in the form of
 * preview. While loading the requested content, this activity shows the progress bar.
 * </p>
 */

public class WorkDriveCalloutActivity extends AppCompatActivity {

    /**
     * ZOSToolbar to hold the main toolbar view.
     */
    private ZOSToolbar toolbar;

    /**
     * To hold the layout for pdf content.
     */
    private LinearLayout pdfContainer;

    /**
     * To hold the layout for image content.
     */
    private RelativeLayout imageLayout;

    /**
     * To hold the layout for webview content.
     */
    private WebView webView;

    /**
     * To hold the layout for image.
     */
    private PhotoView photoView;

    /**
     * To hold the exoplayer view for playing video.
     */
    private SimpleExoPlayerView simpleExoPlayerView;

    /**
     * To hold the video layout.
     */
    private RelativeLayout videoLayout;

    /**
     * To hold the progress bar layout for callout.
     */
    private LinearLayout progressBarLayout;

    /**
     * This is used to display ImageView while loading the callout contents.
     */
    protected ImageView loadingImage;

    /**
     * To hold the message layout.
     */
    private LinearLayout messageLayout;

    /**
     * This is used to retry the request when error while downloading the content occurs.
     */
    private Button retry;

    /**
     * TextView to open the result in the parent app.
     */
    private ZOSTextView filterChange;

    /**
     * This is used to display ImageView with message while error to download or open the
     * content occurs.
     */
    private ImageView messageImage;

    /**
     * To display message while error to download or open the content occurs.
     */
    private ZOSTextView messageText;
    /**
     * To hold the layout for audio.
     */
    private RelativeLayout audioLayout;

    /**
     * To hold the name of audio.
     */
    private TextView audioName;

    /**
     * To hold image for audio.
     */
    private ImageView audioImage;

    /**
     * To hold the seekbar for audio.
     */
    private SeekBar seekBar;

    /**
     * To hold the rewind button.
     */
    private ImageButton rewind;

    /**
     * To hold the play button for play and pause.
     */
    private ImageButton play;

    /**
     * To hold the forward button to fast forward.
     */
    private ImageButton forward;

    /**
     * To hold the play progress layout.
     */
    private LinearLayout playProgress;

    /**
     * To hold the loading image for audioplayer
     */
    private ImageView playLoading;

    /**
     * To hold current playing time of audio.
     */
    private TextView currentTime;

    /**
     * To hold total playing time of audio.
     */
    private TextView totalTime;

    /**
     * To hold the workdriveViewModel.
     */
    private WorkDriveResultViewModel workDriveResultViewModel;

    /**
     * To make the request.
     */
    private GZippedHttpRequestHandler gZippedHttpRequestHandler;

    /**
     * To check whether activity is running or not.
     */
    private boolean isRunning;

    /**
     * This is an instance of mediaplayer to player audio.
     */
    private MediaPlayer mediaPlayer;

    /**
     * This is handler to run at particular time for audio seekbar.
     */
    private Handler handler = new Handler();

    /**
     * To handle the video position.
     */
    private Long videoPosition;

    /**
     * To hold the audio position.
     */
    private int position;

    /**
     * Preview URL from the callout response, stored only for video, so that onResume can rebuild
     * the player after onStop has released it.
     */
    private String videoStreamURL;

    /**
     * Parsed once from supportedDevFilesStr, on the first isDeveloperFile call with a non-empty
     * extension. It is static, so every instance of the activity reuses the same parsed object.
     */
    private static JSONObject supportedDevFiles;


    /**
     * Loading devFiles list.
     */
    public static String supportedDevFilesStr = "{\"gms\":\"gms\",\"py\":\"python\",\"profile\":\"profile\",\"ruby\":\"ruby\",\"rb\":\"ruby\",\"irb\":\"ruby\",\"rbw\":\"ruby\",\"haml\":\"haml\",\"pl\":\"perl\",\"perl\":\"perl\",\"php\":\"php\",\"php3\":\"php\",\"php4\":\"php\",\"php5\":\"php\",\"php6\":\"php\",\"scala\":\"scala\",\"groovy\":\"groovy\",\"gvy\":\"groovy\",\"gy\":\"groovy\",\"gsh\":\"groovy\",\"go\":\"go\",\"golo\":\"golo\",\"gradle\":\"gradle\",\"xml\":\"xml\",\"xhtml\":\"xhtml\",\"rss\":\"xml\",\"atom\":\"xml\",\"xsl\":\"xml\",\"plist\":\"xml\",\"lasso\":\"lasso\",\"css\":\"css\",\"scss\":\"scss\",\"less\":\"less\",\"styl\":\"stylus\",\"md\":\"markdown\",\"mkdown\":\"markdown\",\"mkd\":\"markdown\",\"adoc\":\"asciidoc\",\"asciidoc\":\"asciidoc\",\"twig\":\"twig\",\"hbs\":\"handlebars\",\"handlebars\":\"handlebars\",\"dust\":\"dust\",\"dst\":\"dust\",\"json\":\"json\",\"nb\":\"mathematica\",\"mma\":\"mathematica\",\"typescript\":\"typescript\",\"ts\":\"typescript\",\"coffeescript\":\"coffeescript\",\"coffee\":\"coffeescript\",\"cson\":\"coffeescript\",\"iced\":\"iced\",\"js\":\"javascript\",\"dart\":\"dart\",\"ls\":\"livescript\",\"livescript\":\"livescript\",\"as\":\"actionscript\",\"hx\":\"haxe\",\"haxe\":\"haxe\",\"vbs\":\"vbscript\",\"vb\":\"vbnet\",\"proto\":\"protobuf\",\"capnp\":\"capnproto\",\"thrift\":\"thrift\",\"lua\":\"lua\",\"delphi\":\"delphi\",\"oxygene\":\"oxygene\",\"java\":\"java\",\"jsp\":\"jsp\",\"jspf\":\"jsp\",\"pde\":\"processing\",\"aj\":\"aspectj\",\"f90\":\"fortran\",\"f95\":\"fortran\",\"irpf90\":\"irpf90\",\"cpp\":\"cpp\",\"c\":\"cpp\",\"cc\":\"cpp\",\"h\":\"cpp\",\"c++\":\"cpp\",\"h++\":\"cpp\",\"hpp\":\"cpp\",\"mm\":\"objectivec\",\"objc\":\"objectivec\",\"vala\":\"vala\",\"cs\":\"csharp\",\"fs\":\"fsharp\",\"ml\":\"ocaml\",\"mli\":\"ocaml\",\"d\":\"d\",\"rsl\":\"rsl\",\"rib\":\"rib\",\"mel\":\"mel\",\"sql\":\"sql\",\"st\":\"smalltalk\",\"lisp\":\"lisp\",\"clj\":\"clojure\",\"scm\":\"scheme\",\"ss\":\"scheme\",\"ini\":\"ini\",\"diff\":\"diff\",\"dos\":\"dos\",\"bat\":\"bat\",\"cmd\":\"cmd\",\"sh\":\"bash\",\"bash\":\"bash\",\"zsh\":\"bash\",\"mk\":\"makefile\",\"mak\":\"makefile\",\"nsis\":\"nsis\",\"nsi\":\"nsis\",\"1c\":\"1c\",\"tex\":\"tex\",\"hs\":\"haskell\",\"elm\":\"elm\",\"erl\":\"erlang\",\"rs\":\"rust\",\"glsl\":\"glsl\",\"applescript\":\"applescript\",\"scpt\":\"applescript\",\"vim\":\"vim\",\"bf\":\"brainfuck\",\"ahk\":\"autohotkey\",\"swift\":\"swift\",\"nc\":\"gcode\",\"v\":\"verilog\",\"xq\":\"xpath\",\"xpath\":\"xpath\",\"log\":\"accesslog\",\"prop\":\"prolog\",\"ceylon\":\"ceylon\",\"scad\":\"openscad\",\"armasm\":\"armasm\",\"au3\":\"autoit\",\"cr\":\"crystal\",\"properties\":\"apache\",\"conf\":\"apache\",\"al\":\"deluge-ng\",\"alf\":\"deluge-ng\",\"ald\":\"deluge-ng\",\"html\":\"html\",\"htm\":\"html\",\"mht\":\"html\",\"xsd\":\"xsd\",\"txt~\":\"text\"}";

    /**
     * initView and initToolbar run before any loader because every loader, success path and error
     * path writes to the views they look up. The branches below leave exactly one request or cache
     * render in flight, and that request ends in a content view or the message layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchsdk_workdrive_callout);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings unless the SDK
        // reports that screen capture is enabled.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Both saved playback positions start at zero, so the first video or audio play begins at
        // the start.
        videoPosition = 0L;
        position = 0;
        // Only a WorkDriveResultViewModel is accepted. Any other kind leaves
        // workDriveResultViewModel null, and the activity then stays on the loading view without
        // sending a request.
        ResultViewModel resultViewModel=SearchResultsHolder.getInstance().getCurrentResultViewModel();
        if(resultViewModel instanceof WorkDriveResultViewModel){
            workDriveResultViewModel=(WorkDriveResultViewModel)resultViewModel;
        }
        initView();
        initToolbar();
        // Set before any loader runs, because renderPDF and renderImage refuse to show content
        // while it is false.
        isRunning = true;
        // UI_MODE_NIGHT_MASK isolates the night bits of uiMode. Any value other than
        // UI_MODE_NIGHT_YES, including an undefined night mode, gets the light-mode artwork.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            audioImage.setImageResource(R.drawable.searchsdk_audioplayer_lightmode);
        } else {
            audioImage.setImageResource(R.drawable.searchsdk_audioplayer_darkmode);
        }
        // The spinner is shown first. Each loader later hides it when content appears or replaces
        // it with the message layout.
        showLoadingView();
        if(workDriveResultViewModel!=null) {
            toolbar.setTitle(workDriveResultViewModel.getTitle());
            // A "txt" extension whose file type is "writer" is treated as a Writer document and
            // fetched as a PDF. Any other "txt" file is shown as its original bytes in the
            // WebView.
            if (workDriveResultViewModel.getFileExtension().equals("txt")) {
                if (workDriveResultViewModel.getFileType().equals("writer")) {
                    if (!loadFromCache()) {
                        createWriterDocView();
                    }
                } else {
                    loadWebView();
                }
            } else if(workDriveResultViewModel.getFileExtension().equals("writer") ||
                    workDriveResultViewModel.getFileExtension().equals("zw") ||
                    workDriveResultViewModel.getFileExtension().equals("zwriter") ||
                    workDriveResultViewModel.getFileExtension().equals("zfdoc") ||
                    workDriveResultViewModel.getFileExtension().equals("doc") ||
                    workDriveResultViewModel.getFileExtension().equals("docx") ||
                    workDriveResultViewModel.getFileExtension().equals("docm") ||
                    workDriveResultViewModel.getFileExtension().equals("dotx") ||
                    workDriveResultViewModel.getFileExtension().equals("odt") ||
                    workDriveResultViewModel.getFileExtension().equals("rtf") ||
                    workDriveResultViewModel.getFileExtension().equals("epub") ||
                    workDriveResultViewModel.getFileExtension().equals("pages")) {
                // For the Writer-family extensions, a PDF cached by an earlier download is
                // rendered directly. Only when none is found is the document requested again.
                if (!loadFromCache()) {
                    createWriterDocView();
                }
            } else if (isDeveloperFile(workDriveResultViewModel.getFileExtension())) {
                    loadWebView();
                } else {
                // Only pdf and image types check the cache, because loadFromCache can render only
                // as an image or a PDF. Video, audio and all other types always go through the
                // callout API.
                if(workDriveResultViewModel.getFileType().equals("pdf") ||
                        workDriveResultViewModel.getFileType().equals("image")) {
                    if (!loadFromCache()) {
                            createCalloutView();
                    }
                 } else {
                    createCalloutView();
                }
                }
            }
    }

    /**
     * The action bar title is cleared here, and onCreate later puts the result title on the
     * toolbar itself. The home-as-up arrow is routed to onSupportNavigateUp.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Initialising views.
     */
    private void initView() {
        // All lookups must happen before any other method runs, because the show, render and
        // player methods use these fields without null checks.
        toolbar = findViewById(R.id.toolbar);
        pdfContainer = (LinearLayout) findViewById(R.id.pdf_container);
        imageLayout = (RelativeLayout) findViewById(R.id.image_layout);
        photoView = (PhotoView) findViewById(R.id.photoview);
        webView = (WebView) findViewById(R.id.web_view);
        simpleExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.exoplayer);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        progressBarLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        messageLayout = (LinearLayout) findViewById(R.id.message_layout);
        retry = (Button) findViewById(R.id.button);
        filterChange = findViewById(R.id.filter_change);
        messageImage = (ImageView) findViewById(R.id.image);
        messageText = findViewById(R.id.message);
        audioLayout =  findViewById(R.id.audio_layout);
        audioName = findViewById(R.id.audio_name);
        audioImage = findViewById(R.id.audio_image);
        seekBar = findViewById(R.id.seekbar);
        rewind = findViewById(R.id.rewind);
        play = findViewById(R.id.play);
        forward = findViewById(R.id.forward);
        playProgress = findViewById(R.id.play_progress_bar);
        playLoading = findViewById(R.id.play_loading_image);
        currentTime = findViewById(R.id.currentTime);
        totalTime = findViewById(R.id.totalTime);
    }

    /**
     * Initially showing loading view.
     */
    public void showLoadingView() {
        // Hides only the PDF container and the message layout. Image, web, video and audio layouts
        // keep their visibility. The rotation animation keeps running on loadingImage until a
        // later step hides progressBarLayout.
        pdfContainer.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.searchsdk_rotation);
        loadingImage.startAnimation(loadingAnimation);
    }

    /**
     * Showing error view if any error occur while downloading the file.
     */
    public void showErrorMessage() {
        // The message depends on connectivity at the moment of failure. With no internet the retry
        // button is hidden. Otherwise a generic error is shown with retry, whose click listener
        // was set by createCalloutView or createWriterDocView; on the other paths no retry
        // listener is set.
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if(!NetworkUtil.isInternetAvailable(WorkDriveCalloutActivity.this)) {
            messageText.setText(R.string.searchsdk_error_no_internet_available);
            messageImage.setImageResource(R.drawable.searchsdk_no_internet);
            retry.setVisibility(View.GONE);
        }else {
            messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
            messageText.setText(R.string.searchsdk_error_unable_to_process);
            retry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request parameters are built once from the entity ID. The retry listener reuses them but
     * creates a new callback for each attempt. Responses are handled by createRequestCallBack.
     */
    private void createCalloutView(){
        CalloutRequestParams calloutRequestParams = new CalloutRequestParams.WorkDriveCalloutRequestParamsBuilder()
                .setDocumentID(workDriveResultViewModel.getEntityID()).build();
        ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams,createRequestCallBack());
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                ZSClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
            }
        });
    }
    /**
     * Requests the document converted to PDF from the WorkDrive server URL as transformed by the
     * SDK. For entity ID "abc" the path is "/writer/api/v1/documents/abc?format=pdf". The bytes go
     * to byteArrayRequestCallBack, which caches and renders them. Retry builds a new handler and
     * repeats the same request.
     */
    private void createWriterDocView(){
        gZippedHttpRequestHandler=new GZippedHttpRequestHandler();
        gZippedHttpRequestHandler.sendPDF(ZohoOneSearchSDK.getTransformedURl(getString(R.string.searchsdk_workdrive_server_url))+
                "/writer/api/v1/documents/"+workDriveResultViewModel.getEntityID()+"?format=pdf",byteArrayRequestCallBack());
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                gZippedHttpRequestHandler=new GZippedHttpRequestHandler();
                gZippedHttpRequestHandler.sendPDF(ZohoOneSearchSDK.getTransformedURl(getString(R.string.searchsdk_workdrive_server_url))+
                        "/writer/api/v1/documents/"+workDriveResultViewModel.getEntityID()+"?format=pdf",byteArrayRequestCallBack());
            }
        });
    }

    /**
     * Dispatch uses the file type of the view model, not anything in the response. "image" and
     * "pdf" are downloaded as bytes, "video" and "audio" are streamed from the preview URL, and
     * every other type gets a message instead of a preview.
     */
    private CalloutRequestCallback createRequestCallBack(){
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // The cast relies on the callout API returning a WorkDriveCallout for WorkDrive
                // request parameters.
                WorkDriveCallout workDriveCallout = (WorkDriveCallout) calloutResponse.getCalloutData();
                if(workDriveResultViewModel.getFileType().equals("image")){
                    loadImage(workDriveCallout.getPreviewDataURL());
                }else if(workDriveResultViewModel.getFileType().equals("pdf")){
                    loadPDF(workDriveCallout.getPreviewDataURL());
                }else if(workDriveResultViewModel.getFileType().equals("video")) {
                    // Stored before loadVideo so that onResume can rebuild the player from the
                    // same URL after onStop.
                    videoStreamURL=workDriveCallout.getPreviewDataURL();
                    loadVideo(workDriveCallout.getPreviewDataURL());
                }else if (workDriveResultViewModel.getFileType().equals("audio")){
                    loadAudioFiles(workDriveCallout.getPreviewDataURL());
                }else {
                    // For types without a preview, retry is hidden in both branches. When online,
                    // the user gets the "no preview" message and a link that opens the result in
                    // the parent app.
                    progressBarLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                    if(!NetworkUtil.isInternetAvailable(WorkDriveCalloutActivity.this)) {
                        messageText.setText(R.string.searchsdk_error_no_internet_available);
                        messageImage.setImageResource(R.drawable.searchsdk_no_internet);
                        retry.setVisibility(View.GONE);
                    }else{
                        messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
                        messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                        retry.setVisibility(View.GONE);
                        filterChange.setVisibility(View.VISIBLE);
                        // The label joins the localized "open parent app" text and the display
                        // name mapped to the "workdrive" key in ServiceNameConstants, separated by
                        // a space.
                        String futstr1 = getString(R.string.searchsdk_quick_actions_open_parent_app) + " " +
                                ServiceNameConstants.serviceNameVsDisplayName.get("workdrive");
                        filterChange.setText(futstr1);
                        filterChange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ResultCallOutListener listener = new ResultCallOutListener(WorkDriveCalloutActivity.this,
                                       workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                                listener.handleRedirection(pdfContainer);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // Every callout error leads to the same error view, with retry only when the
                // device is online.
                showErrorMessage();
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
    }
    /**
     * Used by both the first Writer request and its retries. The bytes are written to the cache
     * file named by the entity ID and then rendered as a PDF, so a later onCreate for the same
     * entity finds them through loadFromCache.
     */
    private ByteArrayRequestCallBack byteArrayRequestCallBack(){
        return new ByteArrayRequestCallBack() {
            @Override
            public void onSuccess(byte[] pdfBytes) {
                try {
                    File file = checkAndCreateFile();
                    // try-with-resources closes the stream even when writing fails. A failed write
                    // deletes the partial file, so loadFromCache cannot later render a truncated
                    // PDF, and the exception is rethrown to the outer catch, which shows the error
                    // view.
                    try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        bufferedOutputStream.write(pdfBytes);
                        bufferedOutputStream.flush();
                    } catch (IOException e) {
                        file.delete();
                        throw e;
                    }
                    renderPDF(file);
                } catch (FileNotFoundException e) {
                    Log.e("FileNotFoundException", "workdrive");
                    showErrorMessage();
                } catch (IOException e) {
                    Log.e("IOException", "workdrive");
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(NetworkRequestError networkRequestError) {
                showErrorMessage();
            }
        };
    }

    /**
     * A token is fetched first because the stream needs an Authorization header. The flow is:
     * setDataSource, then prepareAsync, then onPrepared shows the play button and sets the seek
     * bar range, then play starts the player and the updateSeekBar loop. A null URL goes straight
     * to the error view.
     */
    private void loadAudioFiles(final String streamurl){
        if (streamurl != null) {
            ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                @Override
                public void onTokenFetched(String token, Long expiryTime) {
                    // Uses the same "Zoho-oauthtoken <token>" header format as the video and
                    // WebView paths.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Zoho-oauthtoken " + token);
                    try {
                        // A new player is created for each load. reset puts it in the idle state
                        // that setDataSource requires.
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.reset();
                        progressBarLayout.setVisibility(View.GONE);
                        // The play button stays hidden until onPrepared, so start cannot be
                        // pressed on an unprepared player. The smaller spinner in playProgress
                        // runs until preparation or a seek completes.
                        play.setVisibility(View.GONE);
                        playProgress.setVisibility(View.VISIBLE);
                        Animation loadingAnimation = AnimationUtils.loadAnimation(WorkDriveCalloutActivity.this, R.anim.searchsdk_rotation);
                        playLoading.startAnimation(loadingAnimation);
                        mediaPlayer.setDataSource(WorkDriveCalloutActivity.this,Uri.parse(streamurl),headers);
                        audioLayout.setVisibility(View.VISIBLE);
                        audioName.setText(workDriveResultViewModel.getTitle());
                        // prepareAsync returns before preparation finishes. The prepared listener
                        // attached below is what reveals the play button and the duration.
                        mediaPlayer.prepareAsync();

                    } catch (IOException e) {
                        Log.e("IOException", "audioplayer");
                        progressBarLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        if(!NetworkUtil.isInternetAvailable(WorkDriveCalloutActivity.this)) {
                            messageText.setText(R.string.searchsdk_error_no_internet_available);
                            messageImage.setImageResource(R.drawable.searchsdk_no_internet);
                            retry.setVisibility(View.GONE);
                        }else{
                            messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
                            messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                            retry.setVisibility(View.GONE);
                            filterChange.setVisibility(View.VISIBLE);
                            String futstr1 = getString(R.string.searchsdk_quick_actions_open_parent_app) + " " +
                                    ServiceNameConstants.serviceNameVsDisplayName.get("workdrive");
                            filterChange.setText(futstr1);
                            filterChange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResultCallOutListener listener = new ResultCallOutListener(WorkDriveCalloutActivity.this,
                                            workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                                    listener.handleRedirection(pdfContainer);
                                }
                            });
                        }
                    }
                    // The seek bar range is in milliseconds because its max is set to the
                    // duration. Only changes made by the user seek the player, so setProgress
                    // calls from updateSeekBar do not start seeks.
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (fromUser) {
                                mediaPlayer.seekTo(progress);
                            }
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                    // Every finished seek hides the spinner and refreshes the total time.
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            playProgress.setVisibility(View.GONE);
                            totalTime.setText(getTimeString(mp.getDuration()));
                        }
                    });
                    // The duration is only known after preparation, so the total time and the seek
                    // bar max are first set here.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(final MediaPlayer mp) {
                            playProgress.setVisibility(View.GONE);
                            totalTime.setText(getTimeString(mp.getDuration()));
                            // The seek bar maximum is set here and again on each play press.
                            seekBar.setMax(mp.getDuration());
                            play.setVisibility(View.VISIBLE);
                            play.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button toggles play and pause. On play it first seeks to
                                    // position, the last value saved by updateSeekBar or onPause,
                                    // so playback continues from there, then refreshes both times
                                    // and starts the one-second updateSeekBar loop.
                                    if (mp.isPlaying()) {
                                        play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                                        mp.pause();
                                    } else {
                                        mp.seekTo(position);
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
                    // Only the listed codes replace the player UI with a message; any other code
                    // changes nothing here. Returning false marks the error as not handled, after
                    // which MediaPlayer calls its completion listener, and none is set in this
                    // code.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == MediaPlayer.MEDIA_ERROR_TIMED_OUT ||
                                    what == 804 || what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                                playProgress.setVisibility(View.GONE);
                                audioLayout.setVisibility(View.GONE);
                                progressBarLayout.setVisibility(View.GONE);
                                messageLayout.setVisibility(View.VISIBLE);
                                if(!NetworkUtil.isInternetAvailable(WorkDriveCalloutActivity.this)) {
                                    messageText.setText(R.string.searchsdk_error_no_internet_available);
                                    messageImage.setImageResource(R.drawable.searchsdk_no_internet);
                                    retry.setVisibility(View.GONE);
                                }else{
                                    messageImage.setImageResource(R.drawable.searchsdk_unkown_error);
                                    messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                                    retry.setVisibility(View.GONE);
                                    filterChange.setVisibility(View.VISIBLE);
                                    String futstr1 = getString(R.string.searchsdk_quick_actions_open_parent_app) + " " +
                                            ServiceNameConstants.serviceNameVsDisplayName.get("workdrive");
                                    filterChange.setText(futstr1);
                                    filterChange.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ResultCallOutListener listener = new ResultCallOutListener(WorkDriveCalloutActivity.this,
                                                    workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                                            listener.handleRedirection(pdfContainer);
                                        }
                                    });

                                }
                            }
                            return false;
                        }
                    });
                    // Seeks 10000 ms back, so a player at 25000 ms moves to 15000 ms.
                    // updateSeekBar is posted one second later to refresh the time text and the
                    // seek bar.
                    rewind.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 10000);
                            handler.postDelayed(updateSeekBar, 1000);
                        }
                    });
                    // Seeks 9000 ms forward, so a player at 25000 ms moves to 34000 ms.
                    // updateSeekBar refreshes the display one second later.
                    forward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 9000);
                            handler.postDelayed(updateSeekBar, 1000);
                        }
                    });
                }

                @Override
                public void onTokenFetchError() {
                    // Without a token the stream cannot be authorized, so the generic error view
                    // is shown.
                    showErrorMessage();
                }
            });

        } else {
            showErrorMessage();
        }
    }

    /**
     * To play video using exoplayer.
     */
    private void loadVideo(final String url) {
        // Builds a DASH source whose manifest and chunk requests both use the same data source
        // factory and so carry the Authorization header. Adaptive track selection uses the
        // bandwidth meter to pick quality. A null URL shows the error view.
        if (url != null) {
            ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                @Override
                public void onTokenFetched(final String token, Long expiryTime) {
                    progressBarLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                    TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                    DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                    // "exoplayer_video" is the user-agent string sent with every HTTP request from
                    // this factory.
                    DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
                    defaultHttpDataSourceFactory.setDefaultRequestProperty("Authorization", "Zoho-oauthtoken " + token);
                    Uri videoUri = Uri.parse(url);
                    // The two null arguments give the media source no event handler and no event
                    // listener.
                    DashMediaSource dashMediaSource = new DashMediaSource(videoUri,defaultHttpDataSourceFactory,
                            new DefaultDashChunkSource.Factory(defaultHttpDataSourceFactory),null,null);
                    SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(WorkDriveCalloutActivity.this, trackSelector);
                    simpleExoPlayerView.setPlayer(player);
                    // The player is prepared and then moved to videoPosition: 0 on first load, or
                    // the position saved in onPause when onResume rebuilds it. playWhenReady is
                    // not set here.
                    player.prepare(dashMediaSource);
                    player.seekTo(videoPosition);
                    simpleExoPlayerView.setShowShuffleButton(false);

                }

                @Override
                public void onTokenFetchError() {
                    showErrorMessage();
                }
            });
        } else {
            showErrorMessage();
        }
    }

    /**
     * To load pdf file and render to fragment.
     */
    private void loadPDF(String url) {
        // The PDF preview is downloaded, written to the cache file named by the entity ID and
        // rendered in the fragment. Opening FileOutputStream truncates the file, so each download
        // replaces the earlier bytes.
        if (url != null) {
            gZippedHttpRequestHandler = new GZippedHttpRequestHandler();
            gZippedHttpRequestHandler.sendPDF(url,"pdf", new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] pdfBytes) {
                    try {
                        File file = checkAndCreateFile();
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        bufferedOutputStream.write(pdfBytes);
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                        renderPDF(file);
                    } catch (FileNotFoundException e) {
                        Log.e("FileNotFoundException", "workdrive");
                        showErrorMessage();
                    } catch (IOException e) {
                        Log.e("IOException", "workdrive");
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(NetworkRequestError networkRequestError) {
                    showErrorMessage();
                }
            });
        } else {
            showErrorMessage();
        }
    }

    /**
     * Follows the same path as loadPDF, but the result is decoded by Glide into the PhotoView.
     * Images share the entity-ID file naming with PDFs, so loadFromCache chooses the renderer from
     * the file type.
     */
    private void loadImage(String url) {
        if (url != null) {
            GZippedHttpRequestHandler gZippedHttpRequestHandlerImage = new GZippedHttpRequestHandler();
            gZippedHttpRequestHandlerImage.sendPDF(url," image", new ByteArrayRequestCallBack() {
                @Override
                public void onSuccess(byte[] imageBytes) {
                    try {
                        File file = checkAndCreateFile();
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        bufferedOutputStream.write(imageBytes);
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                        renderImage(file);
                    } catch (FileNotFoundException e) {
                        Log.e("FileNotFoundException", "workdrive");
                        showErrorMessage();
                    } catch (IOException e) {
                        Log.e("IOException", "workdrive");
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(NetworkRequestError networkRequestError) {
                    showErrorMessage();
                }
            });
        } else {
            showErrorMessage();
        }
    }

    /**
     * Check whether file is cached or not.
     * <p>
     * If file is already cached then render it, as an image or as a pdf in a fragment.
     *
     * @return boolean(true if file is cached else false)
     */
    private boolean loadFromCache() {

        // A cache hit requires both the "workdrive" directory and a readable file named by the
        // entity ID, for example <cacheDir>/workdrive/abc. The file has no extension, so the view
        // model's file type decides how it is rendered.
        File workDriveDir = new File(getCacheDir().toString(), "workdrive");
        if (workDriveDir.exists()) {
            File pdfFile = new File(workDriveDir, workDriveResultViewModel.getEntityID());
            if (pdfFile.exists() && pdfFile.canRead()) {
                if(workDriveResultViewModel.getFileType().equals("image")){
                    renderImage(pdfFile);
                }else{
                    renderPDF(pdfFile);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * To render the pdf file to fragment.
     */
    private void renderPDF(File file) {
        // The fragment receives the File as a Serializable argument under "file", and its name
        // under "fileName".
        Bundle args = new Bundle();
        PdfFragment pdfFragment = new PdfFragment();
        args.putSerializable("file", file);
        args.putString("fileName", file.getName());
        pdfFragment.setArguments(args);
        // Committing a fragment transaction after the activity state is saved throws
        // IllegalStateException. So a download that finishes while the activity is stopped shows
        // the error view instead, with retry when online.
        if (isRunning) {
            pdfContainer.setVisibility(View.VISIBLE);
            progressBarLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.pdf_container, pdfFragment).commit();
        } else {
            pdfContainer.setVisibility(View.GONE);
            showErrorMessage();
        }
    }

    /**
     * Unlike renderPDF, the layouts switch before the isRunning check. When the activity is
     * stopped, the image layout is hidden again and the error view is shown.
     */
    private void renderImage(File file) {
        imageLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        if (isRunning) {
            // Glide binds this load to the activity lifecycle and decodes the cached file off the
            // main thread.
            Glide.with(this)
                    .load(file)
                    .into(photoView);

        } else {
            imageLayout.setVisibility(View.GONE);
            showErrorMessage();
        }
    }

    /**
     * Load webview.
     */
    private void loadWebView() {
        // For entity ID "abc" this is the transformed download server URL followed by
        // "/v1/workdrive/previewdata/abc?orig=true".
        final String url = ZohoOneSearchSDK.getTransformedURl(getString(R.string.searchsdk_download_server_url)) +
                "/v1/workdrive/previewdata/" + workDriveResultViewModel.getEntityID() + "?orig=true";

        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String token, Long expiryTime) {
                webView.setVisibility(View.VISIBLE);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Zoho-oauthtoken " + token);
                // The Authorization header is sent with this initial page request.
                webView.loadUrl(url, headers);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // On a reported load error the WebView is hidden so that the message
                        // layout shows in its place.
                        webView.setVisibility(View.GONE);
                        showErrorMessage();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The spinner stays up until the page finishes loading. Any message from
                        // an earlier error is then hidden.
                        progressBarLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        messageLayout.setVisibility(View.GONE);
                        super.onPageFinished(view, url);
                    }
                });
            }

            @Override
            public void onTokenFetchError() {
                showErrorMessage();
            }
        });

    }


    /**
     * To check any cache directory is created or not and if it is not created then create one cache directory
     * and return the file created in cache.
     * <p>
     * Cache directory is created to store the downloaded file.
     *
     * @return file that is cached.
     */
    private File checkAndCreateFile() throws IOException {
        // Creates <cacheDir>/workdrive and an empty file named by the entity ID if they are
        // missing. An existing file is returned as it is and overwritten by the caller. An
        // IOException from createNewFile reaches the caller's catch, which shows the error view.
        File workDriveDir = new File(getCacheDir().toString(), "workdrive");
        if (!workDriveDir.exists()) {
            workDriveDir.mkdir();
        }
        File file = new File(workDriveDir, workDriveResultViewModel.getEntityID());
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the searchsdk_desk_menu resource. The copy and share items are made visible, and
        // the open-in-app item is titled with the "open parent app" text plus the WorkDrive
        // display name.
        getMenuInflater().inflate(R.menu.searchsdk_desk_menu, menu);
        String futuristicFont = getString(R.string.searchsdk_quick_actions_open_parent_app) + " " +
                (ServiceNameConstants.serviceNameVsDisplayName.get("workdrive"));
        MenuItem parentapp = menu.findItem(R.id.open_in_app);
        parentapp.setTitle(futuristicFont);
        MenuItem copy = menu.findItem(R.id.copy);
        copy.setVisible(true);
        MenuItem share = menu.findItem(R.id.share);
        share.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Open in app hands the result to ResultCallOutListener. Copy and share both use the
        // deep-link URI. String.valueOf turns a null URI into the text "null" rather than
        // throwing.
        int id = item.getItemId();
        if (id == R.id.open_in_app) {
            ResultCallOutListener listener = new ResultCallOutListener(WorkDriveCalloutActivity.this,
                   workDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
            listener.handleRedirection(pdfContainer);
            return true;
        }else if (id == R.id.copy) {
            /*Getting the handle to system service*/
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has an empty label; only its text, the deep link, matters.
            ClipData clipData = ClipData.newPlainText("", String.valueOf( workDriveResultViewModel.getDeepLinkingURI()));
            clipboardManager.setPrimaryClip(clipData);
            // The snackbar is anchored to pdfContainer, which is always in the layout, even when
            // the PDF itself is hidden.
            Snackbar.make(pdfContainer, R.string.searchsdk_link_copy_msg, Snackbar.LENGTH_SHORT).show();
            return true;
        } else if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf( workDriveResultViewModel.getDeepLinkingURI()));
            sendIntent.setType("text/plain");
            // A null chooser title leaves the system's default title in place.
            startActivity(Intent.createChooser(sendIntent, null));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A player attached while isRunning is false was released by onStop, so a new one
     * is built from videoStreamURL and starts at videoPosition. isRunning is restored so that
     * renders are allowed again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(simpleExoPlayerView.getPlayer()!=null && !isRunning) {
            if(videoStreamURL!=null)
                loadVideo(videoStreamURL);
        }
        isRunning = true;
    }


    @Override
    public void onPause() {
        // Runs before onStop. Audio that is playing has its position saved, is paused, and its
        // button icon reset to play.
        super.onPause();
        if(mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) {
                position = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                play.setImageResource(R.drawable.searchsdk_audioplayer_play);
            }
        }
        // The video position is read from whichever player is attached, so the loadVideo call from
        // onResume can seek back to it.
        if(simpleExoPlayerView.getPlayer()!=null) {
            videoPosition = simpleExoPlayerView.getPlayer().getCurrentPosition();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released but stays attached to the view. onResume therefore sees a
        // non-null getPlayer() together with isRunning false, and rebuilds the player.
        if(simpleExoPlayerView.getPlayer()!=null) {
            simpleExoPlayerView.getPlayer().release();
        }
        // onPause has already paused a player that was playing, so a paused player is usually kept
        // here and released in onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // From now on renderPDF and renderImage show the error view instead of content for any
        // download that finishes while the activity is stopped.
        isRunning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any MediaPlayer that onStop kept, so its native resources are freed when the
        // activity goes away.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Update seekbar and time with timer.
     */
    private Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 1000 ms while a player exists and its position is above zero,
            // saving that position for the next play press. At position 61500 ms the text reads
            // "01:01". When the position equals the duration, the icon goes back to play.
            if (mediaPlayer != null && mediaPlayer.getCurrentPosition() > 0) {
                position = mediaPlayer.getCurrentPosition();
                currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                if (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
                    play.setImageResource(R.drawable.searchsdk_audioplayer_play);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * To get formatted time string.
     *
     * @return string
     */
    private String getTimeString(long millis) {
        // Splits milliseconds by integer division and drops the remainder. For 3725000 ms: hours =
        // 1, 3725000 % 3600000 = 125000 gives minutes = 2, and 125000 % 60000 = 5000 gives seconds
        // = 5, so the result is "01:02:05".
        StringBuilder buf = new StringBuilder();
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        // The hours field appears only when it is non-zero. 61500 ms gives "01:01", and 999 ms
        // gives "00:00".
        if (hours > 0) {
            buf.append(String.format("%02d", hours));
            buf.append(String.format(":"));
        }
        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
        return buf.toString();
    }
    /**
     * Null and empty extensions return false before any parsing. Matching is exact and
     * case-sensitive against the JSON keys, so "PY" does not match "py". Only the keys are
     * checked; the language names they map to are never read.
     */
    private boolean isDeveloperFile(String extension){
        if(extension==null){
            return false;
        }if(TextUtils.isEmpty(extension)){
            return false;
        }
        try {
            if(supportedDevFiles==null){
                supportedDevFiles = new JSONObject(supportedDevFilesStr);
            }
            if(supportedDevFiles.has(extension)){
                return true;
            }
        } catch (JSONException e) {
            // If parsing the JSON fails, the failure is logged as a non-fatal exception. The
            // method then returns false, so the file goes down the callout path.
            ExceptionLogger.logNonFatalException(e);
        }
        return false;
    }
}
