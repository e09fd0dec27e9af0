/*
 * Shows the preview of one connector search result and picks how to render it from the result's
 * connector type. onCreateView takes its data from the current result view model and metadata in
 * SearchResultsHolder. If either is missing, it uses a callout view model held by the preview
 * model or the holder, and passes the chosen fields to createCalloutView. Wiki items are fetched
 * through the callout API and rendered as styled HTML in the inherited WebView, contact and
 * department items are handed to ConnectorContactCallOutFragment, PDFs and images are read from or
 * downloaded into the cache, and TOOLS, CREATOR_APPS and ZASK items offer their URL in a browser.
 * The two view model fields set during creation are read later by the response callback and by the
 * copy and share menu actions, so those actions rely on onCreateView having run first.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.CalloutCSSUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.WikiContentUtil;
import com.zoho.searchsdk.viewmodel.callout.ConnectorCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import network.ErrorDetails;
import network.OAuthRequestClient;

/**
 * Builds on SdkWebviewFragment, whose progressBar, content WebView, fragment_container,
 * imageLayout, photoView, message views, toolbar and view models calloutViewModel,
 * previewViewModel and resultViewModel are used throughout without being declared here.
 */
public class ConnectorCallOutFragment extends SdkWebviewFragment {

    private static final String LOG_TAG = "ConnectorCallOutFragment";
    /**
     * Root view returned by onCreateView; it is only assigned once the fragment is attached with a
     * context.
     */
    private View view;
    /**
     * Set from SearchResultsHolder in onCreateView. When non-null it is the preferred source of
     * the URL for copy, share and menu visibility, and of the service name in the callout
     * callback.
     */
    private ConnectorResultViewModel connectorResultViewModel;
    /**
     * Filled on the fallback path of onCreateView or from a cached wiki response. Menu actions use
     * its URL when connectorResultViewModel is null.
     */
    private ConnectorCalloutViewModel connectorCalloutViewModel;
    /**
     * Its source name is passed to createCalloutView in the accountId position, which the PDF and
     * image download URLs use.
     */
    private ConnectorMetaData connectorMetaData;

    /**
     * Resolved once at class initialisation through initAuthority; openFile hands it to
     * FileProvider.
     */
    public static final String FILE_PROVIDER_AUTHORITY = initAuthority();

    public ConnectorCallOutFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the base layout and then starts the preview. Network work finishes later in
     * callbacks, so the returned view may still show only the progress state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        // A detached or context-less fragment returns at once without building anything, handing
        // back whatever the view field already holds.
        if (getContext() == null || !isAdded()) return view;

        view = super.onCreateView(inflater, group, savedInstanceState);
        // The cast assumes the holder's current result is a connector result; a null result passes
        // through the cast as null.
        resultViewModel = (ConnectorResultViewModel) SearchResultsHolder.getInstance().getCurrentResultViewModel();
        connectorResultViewModel = (ConnectorResultViewModel) resultViewModel;
        connectorMetaData = (ConnectorMetaData) SearchResultsHolder.getInstance().getCurrentMetaDataObject();

        // Both must be present to take the live-result path. If either is missing, control goes to
        // the stored callout view model instead.
        if (connectorResultViewModel != null && connectorMetaData != null) {
            createCalloutView(connectorResultViewModel.getTitle(),
                    connectorResultViewModel.getDocId(),
                    connectorResultViewModel.getWikiCatId(),
                    connectorResultViewModel.getWikiId(),
                    connectorResultViewModel.getObjectId(),
                    connectorResultViewModel.getConnetorId(),
                    connectorMetaData.getSourceName(),
                    connectorResultViewModel.getEntityID(),
                    connectorResultViewModel.getUrl(),
                    connectorResultViewModel.getConnectorType());
        } else {
            // On the fallback path the preview model's stored response wins. The holder's callout
            // view model, such as the one the contacts branch stores, is used only when that
            // response is null.
            if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                connectorCalloutViewModel = (ConnectorCalloutViewModel) previewViewModel.getCalloutResponse();
                if (connectorCalloutViewModel == null) {
                    connectorCalloutViewModel = (ConnectorCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }
                // On this path the account ID comes from the callout view model, where the live
                // path uses the metadata source name.
                createCalloutView(connectorCalloutViewModel.getTitle(),
                        connectorCalloutViewModel.getDocId(),
                        connectorCalloutViewModel.getWikiCatId(),
                        connectorCalloutViewModel.getWikiId(),
                        connectorCalloutViewModel.getObjectId(),
                        connectorCalloutViewModel.getConnetorId(),
                        connectorCalloutViewModel.getAccountID(),
                        connectorCalloutViewModel.getEntityID(),
                        connectorCalloutViewModel.getUrl(),
                        connectorCalloutViewModel.getConnectorType());
            } else {
                // Neither source has data, so only the generic error is shown and
                // createCalloutView is not reached.
                showError("Something went wrong");
            }
        }
        return view;
    }

    /**
     * Dispatches on connectorType. Each branch either renders at once from cached data or starts
     * an asynchronous request whose callback updates the inherited views.
     */
    private void createCalloutView(String title, String connectorDocId, String connectorWikiCatId, String connectorWikiId, String objectId, String connectorId, String accountId, String entityId, final String url, ConnectorResultViewModel.CONNECTOR_TYPE connectorType) {
        setToolbarTitle(title);
        // Wiki items are identified by document, category and wiki IDs; the object, connector and
        // account IDs are not used in this branch.
        if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.WIKI) {
            SearchRequest searchRequest = (new SearchRequest.ConnectorRequestBuilder())
                    .withConnectorDocId(connectorDocId)
                    .withConnectorWikiCatId(connectorWikiCatId)
                    .withConnectorWikiId(connectorWikiId).build();
            // A response already held in calloutViewModel, stored by the callback after an earlier
            // fetch, is rendered directly without a second request.
            if (calloutViewModel.getCalloutResponse() == null) {
                SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());
            } else {
                connectorCalloutViewModel = (ConnectorCalloutViewModel) calloutViewModel.getCalloutResponse();
                setUI(connectorCalloutViewModel);
            }
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.CONTACTS || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.DEPARTMENT) {
            // Contacts and departments are shown by a child fragment, so the progress and image
            // views are hidden and the container is shown before the swap.
            progressBar.setVisibility(View.GONE);
            fragment_container.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
            // Stores the current callout view model in the holder, where onCreateView's fallback
            // path also looks; on the live path this field may still be null.
            SearchResultsHolder.getInstance().setCurrentCalloutViewModel(connectorCalloutViewModel);
            if (getActivity() != null && isAdded()) {
                Fragment contactFragment = new ConnectorContactCallOutFragment();
                Bundle bundle = new Bundle();
                // Passes the inherited saveBookmark flag on to the child under the "save_bookmark"
                // key.
                bundle.putBoolean("save_bookmark", this.saveBookmark);
                contactFragment.setArguments(bundle);
                // Inside CalloutActivity the child replaces R.id.container with a plain commit.
                // Elsewhere it replaces R.id.detail_pane with commitAllowingStateLoss, which does
                // not throw if the host state has already been saved.
                if (getActivity() instanceof CalloutActivity) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, contactFragment).commit();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, contactFragment).commitAllowingStateLoss();
                }
            }
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.PDF) {
            if (getActivity() == null || !isAdded()) return;
            // Cache lookup path: with objectId "42" and title "report.pdf" the file checked is
            // <cacheDir>/connector/42/report.pdf.
            String cacheDir = getActivity().getCacheDir() + "/" + "connector" + "/" + objectId + "/";
            File file = new File(cacheDir + title);
            // A cached file is shown at once through PdfFragment, which receives it as a
            // Serializable File plus its name.
            if (file.exists()) {
                Bundle bundle = new Bundle();
                Fragment pdffragment = new PdfFragment();
                bundle.putSerializable("file", file);
                bundle.putString("fileName", file.getName());
                pdffragment.setArguments(bundle);
                progressBar.setVisibility(View.GONE);
                fragment_container.setVisibility(View.VISIBLE);
                imageLayout.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    getActivity().setTitle(title);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, pdffragment).commitAllowingStateLoss();
                }
            } else {
                // No cached copy exists, so the bytes are downloaded, written with extractFile and
                // then shown; a failure at any step ends in showErrorView.
                OAuthRequestClient requestClient = new OAuthRequestClient();
                try {
                    // The surrounding try catches the checked UnsupportedEncodingException from
                    // this call, logs it and shows the error view.
                    requestClient.fetchPdf(URLGenerators.getConnectorPDFCalloutURL(objectId, connectorId, accountId), new ByteArrayRequestCallBack() {
                        @Override
                        public void onSuccess(byte[] response) {
                            // extractFile names the saved file after entityId, placing it at
                            // <cacheDir>/connector/<entityId>. A null return means the fragment
                            // was detached or writing failed.
                            File file = extractFile(response, entityId);
                            if (file != null) {
                                Bundle bundle = new Bundle();
                                Fragment pdffragment = new PdfFragment();
                                bundle.putSerializable("file", file);
                                bundle.putString("fileName", file.getName());
                                pdffragment.setArguments(bundle);
                                progressBar.setVisibility(View.GONE);
                                fragment_container.setVisibility(View.VISIBLE);
                                imageLayout.setVisibility(View.GONE);
                                // The callback can arrive after the fragment has left its host, so
                                // the transaction runs only while it is still attached.
                                if (getActivity() != null && isAdded()) {
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, pdffragment).commitAllowingStateLoss();
                                }
                            } else {
                                showErrorView();
                            }
                        }

                        @Override
                        public void onFailure(ErrorDetails errorDetails) {
                            // The error details are logged as a non-fatal exception before the
                            // error view is shown.
                            ExceptionLogger.logNonFatalException(errorDetails.toString());
                            showErrorView();
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    ExceptionLogger.logNonFatalException(e);
                    showErrorView();
                }
            }
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.IMAGES) {
            // Images use the same cache path rule as PDFs but are drawn into photoView with Glide
            // instead of a child fragment.
            if (getActivity() == null || !isAdded()) return;
            String cacheDir = getActivity().getCacheDir() + "/" + "connector" + "/" + objectId + "/";
            File file = new File(cacheDir + title);
            if (file.exists()) {
                progressBar.setVisibility(View.GONE);
                fragment_container.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    Glide.with(getContext()).load(file).into(photoView);
                }
            } else {
                OAuthRequestClient requestClient = new OAuthRequestClient();
                try {
                    // Image bytes come from the same URL builder and fetch call that the PDF
                    // branch uses.
                    requestClient.fetchPdf(URLGenerators.getConnectorPDFCalloutURL(objectId, connectorId, accountId), new ByteArrayRequestCallBack() {
                        @Override
                        public void onSuccess(byte[] response) {
                            File file = extractFile(response, entityId);
                            if (file != null) {
                                progressBar.setVisibility(View.GONE);
                                fragment_container.setVisibility(View.GONE);
                                imageLayout.setVisibility(View.VISIBLE);
                                if (getContext() != null) {
                                    Glide.with(getContext()).load(file).into(photoView);
                                }
                            } else {
                                showErrorView();
                            }
                        }

                        @Override
                        public void onFailure(ErrorDetails errorDetails) {
                            ExceptionLogger.logNonFatalException(errorDetails.toString());
                            showErrorView();
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    ExceptionLogger.logNonFatalException(e);
                    showErrorView();
                }
            }
        } else if (connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.TOOLS
                || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.CREATOR_APPS
                || connectorType == ConnectorResultViewModel.CONNECTOR_TYPE.ZASK) {

            if (getActivity() == null || !isAdded()) {
                return;
            }
            // In CalloutActivity the URL opens in a browser and the activity finishes.
            // String.valueOf turns a null url into the text "null" rather than throwing.
            if (getActivity() instanceof CalloutActivity) {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url)));
                startActivity(browser);
                getActivity().finish();

            } else {
                // In other hosts the message layout is reused as a no-preview notice, and the
                // retry button is relabelled to open the URL in a browser when tapped.
                progressBar.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                fragment_container.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
                messageInfo.setVisibility(View.GONE);
                retry.setVisibility(View.VISIBLE);
                filterChange.setVisibility(View.GONE);
                // Reading the label needs a context. If there is none, the retry button keeps its
                // old text and gets no click listener.
                if (getContext() == null || !isAdded()){
                    return;
                }
                String openInBrowser = getContext().getResources().getString(R.string.searchsdk_callout_open_in_browser);
                retry.setText(openInBrowser);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url)));
                        startActivity(browser);
                    }
                });
            }
        } else {
            // Any other type, including a null connectorType, gets the inherited no-preview
            // message.
            showNoPreviewAvailable();
        }
    }

    /**
     * Converts the callout response, stores it in calloutViewModel for the reuse check in
     * createCalloutView, then renders it. It reads the service name from connectorResultViewModel,
     * or, in the fallback branch, from the callout view model that branch set.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse result) {
                // The local variable shadows the field. The fallback conversion reaches the field
                // through ConnectorCallOutFragment.this, and this callback never assigns the
                // field.
                ConnectorCalloutViewModel connectorCalloutViewModel = (ConnectorCalloutViewModel) (connectorResultViewModel != null ? DataModelToViewModelUtil.getCalloutViewModel(result.getCalloutData(), connectorResultViewModel, connectorResultViewModel.getServiceName())
                        : DataModelToViewModelUtil.getCalloutViewModel(result.getCalloutData(), ConnectorCallOutFragment.this.connectorCalloutViewModel.getServiceName()));
                calloutViewModel.setCalloutResponse(connectorCalloutViewModel);
                setUI(connectorCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError error) {
                // Any callout error goes to the shared error view, which picks its message from
                // network availability.
                showErrorView();
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
    }

    /**
     * Writes binaryData to <cacheDir>/connector/<name>, creating the directory and file if absent,
     * and returns the file. It returns null if the fragment is detached or an I/O error occurs. An
     * existing file is overwritten because FileOutputStream truncates by default.
     */
    private File extractFile(byte[] binaryData, String name) {
        BufferedOutputStream buffer = null;
        try {
            if (getActivity() == null || !isAdded()) {
                return null;
            }
            // mkdir creates only this one level, which is enough because getCacheDir yields an
            // existing directory.
            File fileDir = new File(getActivity().getCacheDir().toString(), "connector");
            if (!fileDir.exists())
                fileDir.mkdir();
            File imageFile = new File(fileDir, name);
            if (!imageFile.exists())
                imageFile.createNewFile();
            buffer = new BufferedOutputStream(new FileOutputStream(imageFile));
            buffer.write(binaryData);
            buffer.flush();
            buffer.close();
            return imageFile;

        } catch (FileNotFoundException e) {
            // Both catch branches show the same download error text, and the method then falls
            // through to return null.
            showError(getString(R.string.searchsdk_download_error_file_error));
        } catch (IOException e) {
            showError(getString(R.string.searchsdk_download_error_file_error));
        } finally {
            // The finally block closes the stream on every path, and a failing close shows the
            // same error text.
            try {
                if (buffer != null) {
                    buffer.close();
                }
            } catch (IOException e) {
                showError(getString(R.string.searchsdk_download_error_file_error));
            }
        }
        return null;
    }

    /**
     * Outside CalloutActivity the fragment drives its own toolbar menu and routes clicks to
     * handleToolbarClickEvents. Clearing first keeps repeated calls from stacking duplicate items.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return handleToolbarClickEvents(menuItem);
                }
            });
        }
    }

    /**
     * Inside CalloutActivity the menu lives in the activity's options menu instead. onViewCreated
     * skips its toolbar setup for that host, so only one of the two paths runs.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Only CalloutActivity hosts route option items to the shared handler here; other hosts rely
     * on the toolbar listener set in onViewCreated.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when copy or share handled the item and false otherwise, leaving other items to
     * other handlers. Both actions take the URL from connectorResultViewModel first and fall back
     * to connectorCalloutViewModel.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        if (item.getItemId() == R.id.copy) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = null;
            if (connectorResultViewModel != null) {
                clip = ClipData.newPlainText("", connectorResultViewModel.getUrl());
            } else if (connectorCalloutViewModel != null) {
                clip = ClipData.newPlainText("", connectorCalloutViewModel.getUrl());
            }
            clipboard.setPrimaryClip(clip);
            ToastUtil.showCopyToast(getView());
            return true;
        } else if (item.getItemId() == R.id.share) {
            // Share sends the URL as plain text through a system chooser with no title.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            if (connectorResultViewModel != null) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, connectorResultViewModel.getUrl());
            } else if (connectorCalloutViewModel != null) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, connectorCalloutViewModel.getUrl());
            }
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
            return true;
        }
        return false;
    }


    /**
     * Open in app is always hidden. Copy and share are hidden when the preferred view model's URL
     * fails DataUtil.isValid; with neither view model set, both stay as inflated.
     */
    private void setMenuOptions(Menu m) {
        m.findItem(R.id.open_in_app).setVisible(false);
        if (connectorResultViewModel != null) {
            if (!DataUtil.isValid(connectorResultViewModel.getUrl())) {
                MenuItem copy = m.findItem(R.id.copy);
                MenuItem share = m.findItem(R.id.share);
                copy.setVisible(false);
                share.setVisible(false);
            }
        } else {
            if (connectorCalloutViewModel != null) {
                if (!DataUtil.isValid(connectorCalloutViewModel.getUrl())) {
                    MenuItem copy = m.findItem(R.id.copy);
                    MenuItem share = m.findItem(R.id.share);
                    copy.setVisible(false);
                    share.setVisible(false);
                }
            }
        }
        // Share visibility is then set from the SDK-wide share flag alone, replacing the URL-based
        // choice above for share, while copy keeps that choice.
        MenuItem share = m.findItem(R.id.share);
        share.setVisible(ZohoOneSearchSDK.isShareURLEnabled());
    }


    /**
     * Renders wiki HTML in the inherited WebView: the markup is processed by WikiContentUtil,
     * styled for light or dark mode, adjusted for right-to-left layout when needed and loaded as
     * UTF-8 text/html.
     */
    private void setUI(ConnectorCalloutViewModel connectorCalloutViewModel) {
        String connectorContent = connectorCalloutViewModel.getContent();
        String workSpaceName = connectorCalloutViewModel.getWorkSpaceName();

        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        // Both WikiContentUtil steps run before any CSS is added, so the CSS helpers receive the
        // processed markup.
        connectorContent = WikiContentUtil.getFinalHTMLContent(connectorContent);
        connectorContent = WikiContentUtil.returnValidImgSrc(connectorContent);
        content.setVerticalScrollBarEnabled(false);
        content.setHorizontalScrollBarEnabled(false);
        WebSettings settings = content.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // Single column layout with built-in pinch zoom but no on-screen zoom buttons.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // In dark mode the WebView gets an opaque dark grey background and the dark variant of the
        // callout CSS.
        if (DeviceUtils.isDarkMode(getActivity())) {
            content.setBackgroundColor(0xFF323232);
            connectorContent = CalloutCSSUtil.applyDarkModeCSSToWikiCallout(connectorContent);
        } else {
            connectorContent = CalloutCSSUtil.applyCSSToWikiCallOut(connectorContent);
        }
        content.setPadding(UnitUtils.getInt(4), 0, 0, 0);
        // The right-to-left check uses the WebView's own layout direction and runs after the CSS
        // has been applied.
        if (content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            connectorContent = DataUtil.setRTLProperty(connectorContent);
        }
        // A null base URL makes relative links in the markup resolve against about:blank.
        content.loadDataWithBaseURL(null, connectorContent, "text/html", "UTF-8", null);
    }

    /**
     * Replaces the content with a message whose image and text depend on
     * NetworkUtil.isInternetAvailable; the retry button stays hidden in both cases.
     */
    private void showErrorView() {
        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        if (NetworkUtil.isInternetAvailable(getContext())) {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);

        } else {
            messageText.setText(R.string.searchsdk_error_no_network_connectivity);
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
        }
    }

    /**
     * Reads the static FILE_PROVIDER_AUTHORITY field of the class named below by reflection. If
     * the class or field cannot be found or read, the fixed package-name string is returned
     * instead.
     */
    private static String initAuthority() {
        try {
            ClassLoader classLoader = ConnectorCallOutFragment.class.getClassLoader();
            Class clazz = classLoader.loadClass("com.zoho.searchsdk.data.SearchSDKAuthority");
            Field authorityField = clazz.getDeclaredField("FILE_PROVIDER_AUTHORITY");
            // get(null) works because the field is static, and the value's toString becomes the
            // authority.
            Object result = authorityField.get(null);
            return result.toString();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            return "com.zoho.searchsdk";
        }
    }

    /**
     * Builds a FileProvider content URI for the file with FILE_PROVIDER_AUTHORITY and asks another
     * app to view it, choosing the MIME type from connectorResultViewModel's connector type.
     */
    private void openFile(File file) {
        Uri path = FileProvider.getUriForFile(getActivity(), FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Only IMAGES and PDF set data and type; for other types the intent carries neither.
        if (connectorResultViewModel.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.IMAGES) {
            intent.setDataAndType(path, "image/jpeg");
        } else if (connectorResultViewModel.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.PDF) {
            intent.setDataAndType(path, "application/pdf");
        }

        // The read grant lets the receiving app open the content URI without needing storage
        // access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
