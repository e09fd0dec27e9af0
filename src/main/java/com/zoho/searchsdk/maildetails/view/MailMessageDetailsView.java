/*
 * Renders one mail message in a WebView by loading an HTML template and then pushing the message
 * body into it through JavaScript calls built by getScriptCmd. The setMessageContent(content,
 * isRTL) variants store the body and load the template. Once that page finishes, ZMWebClient sends
 * the base URL, then the body with the measured width, then an image show or hide command chosen
 * by imageDisplayOption. ZMWebClient is installed only after the SDK returns an OAuth token, which
 * it then uses to fetch matching inline images itself. Page scripts call back through the
 * AndroidJSInterface bridge to report rendering, content updates, printable HTML and image taps.
 */
package com.zoho.searchsdk.maildetails.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zoho.searchsdk.imageviewer.ImageViewerSDK;
import com.zoho.searchsdk.imageviewer.view.ImageViewer;
import com.zoho.searchsdk.maildetails.MailDetailsSDK;
import com.zoho.searchsdk.maildetails.R;
import com.zoho.searchsdk.maildetails.auth.MailSDKTokenFetchCallback;
import com.zoho.searchsdk.maildetails.util.MailDetailsUtil;
import com.zoho.searchsdk.maildetails.util.URLValidator;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
public class MailMessageDetailsView extends ZOSWebView {
   
    // Becomes true once the page reports an all-digit value through sendToAndroid; after that,
    // setMessageContent(String, String) no longer pushes content.
    private boolean isContentSet = false;
    private Context context;
    // Selects the image command sent after the content: "both" sends hideImage, while "display",
    // "remove" and "none" send showImage. Any other value sends neither.
    private String imageDisplayOption = "display";
    // Both strings come from MailDetailsUtil.convertImgArraytoString and are JSON-quoted into the
    // image commands. shouldInterceptRequest also checks imageSrcArr by substring.
    private String imageIdArr = "";
    private String imageSrcArr = "";
    // messageContent holds the body after replaceImageDisplay. content keeps the raw body until
    // onPageFinished applies the same replacement before sending it.
    private String messageContent;
    private String content;
    // Connect timeout in milliseconds for image fetches; setup replaces the 30000 default with the
    // integer parsed from R.string.md_webresourse_req_timeout.
    private int webResourseReqTimeout = 30000;
    private OnDetailsLoadedListener detailsLoadedListener;
    private OnContentUpdateListener contentUpdateListener;
    private PrintListener printListener = null;
    // Passed to the HTML template by the boolean setMessageContent variants; the String-direction
    // overload uses its own parameter and leaves this field unchanged.
    private String direction = "ltr";

    public MailMessageDetailsView(Context context) {
        super(context);
        setup(context);
    }

    public MailMessageDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);

    }

    public MailMessageDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    // Opens a GET to urlStr carrying the OAuth token and any SDK headers, and returns the response
    // body stream. If any step throws IOException it returns null and drops the connection. On
    // success the connection stays open so the WebView can read the stream.
    private InputStream getUrlInputStream(String urlStr, String token) {
        URL url = null;
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(urlStr);


            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(webResourseReqTimeout);

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestProperty("Content-Language", "en-US");
            // addRequestProperty appends, so a custom header of the same name added below sits
            // alongside this one rather than replacing it.
            urlConnection.addRequestProperty("Authorization", "Zoho-oauthtoken " + token);
            Map<String, String> customHeaders = MailDetailsSDK.getRequestHeaders();
            if (customHeaders != null && !customHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                    urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }



            // getInputStream performs the request; an HTTP error status surfaces here as an
            // IOException and takes the null path.
            iStream = urlConnection.getInputStream();

        } catch (IOException e) {
            e.printStackTrace();
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }


        return iStream;
    }

    // Reads mail-style.css from the SDK's assets and appends it to the page head as a style
    // element. The bytes are Base64-encoded so quotes or line breaks in the stylesheet cannot
    // break the single-quoted JavaScript literal; window.atob decodes them in the page. Any
    // failure is only printed.
    private void injectCSS(WebView webView) {
        try {
            InputStream inputStream = MailDetailsSDK.getApplicationContext().getAssets().open("mail-style.css");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);

            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Web client bound to one token: it sends the content once the template finishes loading,
    // fetches matching inline images with that token, and hands every link click to
    // MailDetailsUtil.
    public class ZMWebClient extends WebViewClient {
        Context context;
        String token;

        public ZMWebClient(Context context, String token) {
            this.context = context;
            this.token = token;
        }

        // Cuts the "authtoken" parameter up to the following '&' out of the URL.
        private String removeAuthToken(String URL) {
            // Example: "h/p?authtoken=abc&y=2" becomes "h/p?y=2". With nothing after the
            // parameter, "h/p?x=1&authtoken=abc" keeps only the text before it, "h/p?x=1&". Only
            // the first occurrence is cut.
            if (URL.contains("authtoken")) {
                String abc = "authtoken";
                int i = URL.indexOf(abc);
                int j = URL.indexOf('&', i + 1);
                String modUrl = URL.substring(0, i);
                if (j != -1) {
                    modUrl += URL.substring(j + 1);
                }
                return modUrl;
            }
            return URL;
        }

        /**
         * Runs after the template loaded by setMessageContent finishes. Commands go out in a fixed
         * order: base URL first, then the body sized to the view's measured width, then the image
         * command.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            MailMessageDetailsView self = MailMessageDetailsView.this;
            self.loadScript(self.getScriptCmd("setBaseURL", JSONObject.quote(context.getResources().getString(R.string.md_mail_server_url))));

            // replaceImageDisplay is applied here rather than in setMessageContent, so content
            // stays raw until the page has loaded.
            if (self.content != null) {
                self.content = MailDetailsUtil.replaceImageDisplay(self.content, "");
            }


            // JSONObject.quote turns the body into a JavaScript string literal with quotes and
            // control characters escaped.
            self.loadScript(self.getScriptCmd("setContent",
                    self.getMeasuredWidth(),
                    JSONObject.quote(self.content)));

            // Unlike setMessageContent(String, String), this check does not match "Display Images
            // below", so that option sends no image command after a page load.
            if ("both".equals(self.imageDisplayOption)) {
                self.loadScript(self.getScriptCmd("hideImage", JSONObject.quote(self.imageIdArr)));
            } else if ("display".equals(self.imageDisplayOption) || "remove".equals(self.imageDisplayOption) || "none".equals(self.imageDisplayOption)) {
                self.loadScript(self.getScriptCmd("showImage", JSONObject.quote(self.imageIdArr), JSONObject.quote(self.imageSrcArr)));
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true reports the renderer crash as handled, so the app process is not
            // killed; the destroyed view cannot be used again.
            if(view != null) {
                view.destroy();
            }
            return true;
        }

        // Loads trusted inline mail images with the OAuth token instead of the URL's authtoken.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only URLs that pass URLValidator and name one of the two image endpoints are fetched
            // here. URLs already listed in imageSrcArr, all other requests, and any exception fall
            // back to default handling.
            try {
                if (URLValidator.isTrustedURL(request.getUrl().toString()) && (request.getUrl().toString().contains("ImageDisplayForMobile") || request.getUrl().toString().contains("ImageSignatureForAPI"))) {
                    if (MailMessageDetailsView.this.imageSrcArr == null
                            || !MailMessageDetailsView.this.imageSrcArr.contains(request.getUrl().toString())) {
                        // The authtoken query parameter is stripped and the token goes in the
                        // Authorization header instead; if the fetch fails, the response carries a
                        // null stream.
                        String url = removeAuthToken(request.getUrl().toString());
                        InputStream imageStream = MailMessageDetailsView.this.getUrlInputStream(url, this.token);
                        return new WebResourceResponse("image/*", null, imageStream);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            } catch (Exception e) {
                return super.shouldInterceptRequest(view, request);
            }
        }

        /**
         * Returning true keeps the WebView from navigating; every link the page tries to open goes
         * to MailDetailsUtil.overrideUrlLoading.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MailDetailsUtil.overrideUrlLoading(context, url);
            return true;
        }
    }

    // Returning false from onConsoleMessage leaves console output to the WebView's default
    // handling; alerts also keep their default behaviour.
    public static class ZMChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return false;
        }

    }

    // Every constructor calls this after field initializers run, so the timeout parsed at the end
    // overrides the 30000 default. A NumberFormatException propagates if the resource is not an
    // integer.
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void setup(Context context) {
        this.context = context;
        // When copying is disabled, long presses are consumed so no text selection starts.
        if (!MailDetailsSDK.isTextCopyEnabled()) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            setLongClickable(false);
        }
        setWebChromeClient(new ZMChromeClient());

        // The WebViewClient is set only when a token arrives. onTokenFetchError does nothing, so
        // without a token neither the page-finished steps nor image interception run.
        MailDetailsSDK.getTokenWithCallback(new MailSDKTokenFetchCallback() {
            @Override
            public void onTokenFetched(String s) {
                setWebViewClient(new ZMWebClient(context, s));
            }

            @Override
            public void onTokenFetchError() {

            }
        });
        boolean hideScrollBar = true;
        this.setVerticalScrollBarEnabled(!hideScrollBar);
        this.setHorizontalScrollBarEnabled(!hideScrollBar);
        WebSettings webSettings = this.getSettings();

        webSettings.setLoadsImagesAutomatically(true);
        // Wide viewport with overview mode and an initial scale of 1 makes the page start zoomed
        // out to fit the view width. Pinch zoom stays available with the on-screen buttons hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        setInitialScale(1);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // JavaScript is needed for the script commands and for the AndroidJSInterface bridge
        // registered next.
        webSettings.setJavaScriptEnabled(true);
        setUpJavaScriptInterface();
        String sreqid = context.getResources().getString(R.string.md_webresourse_req_timeout);
        webResourseReqTimeout = Integer.parseInt(sreqid);

    }

    // Posting the 650 ms fade-in defers it until after attachment; fill-after keeps the view fully
    // opaque when the animation ends.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.post(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(650);
                alphaAnimation.setFillAfter(true);
                MailMessageDetailsView.this.startAnimation(alphaAnimation);
            }
        });
    }


    // Forwards to ZOSWebView with clampedY forced to false and clampedX as reported.
    @Override
    protected void onOverScrolled(int scrollX, int scrollY,
                                  boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, false);
    }


    // Keeps the view pinned vertically; only horizontal scrolling is allowed.
    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        this.scrollTo(scrollX, 0);
        this.requestLayout();
    }

    // Clears the print listener, so later getHTML calls from the page are dropped.
    public void removePritnListerner() {
        this.printListener = null;
    }

    public void setContentUpdateListener(OnContentUpdateListener contentUpdateListener) {
        this.contentUpdateListener = contentUpdateListener;
    }

    public void setDetailsLoadedListener(OnDetailsLoadedListener detailsLoadedListener) {
        this.detailsLoadedListener = detailsLoadedListener;
    }

    public void setImageDisplayOption(String imageDisplayOption) {
        this.imageDisplayOption = imageDisplayOption;
    }

    public void setImageIdArr(String imageIdArr) {
        this.imageIdArr = MailDetailsUtil.convertImgArraytoString(imageIdArr);
    }

    public void setImageSrcArr(String imageSrcArr) {
        this.imageSrcArr = MailDetailsUtil.convertImgArraytoString(imageSrcArr);
    }

    // Stores the body and loads the HTML template with the Roboto font and the text direction,
    // using a null base URL. ZMWebClient.onPageFinished sends the body itself later. A null
    // content leaves messageContent at its previous value.
    public void setMessageContent(String content, boolean isRTL) {
        if (content != null) {
            this.messageContent = MailDetailsUtil.replaceImageDisplay(content, "");

        }
        this.content = content;
        if(isRTL){
            direction = "rtl";
        }else{
            direction = "ltr";
        }
        String data = MailDetailsUtil.getDetailHtml("Roboto-Regular.ttf", direction);
        this.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
    // Same steps as setMessageContent(String, boolean), but loads the dark template from
    // MailDetailsUtil.getDetailHtmlForDark.
    public void setMessageContentForDark(String content, boolean isRTL) {
        if (content != null) {
            this.messageContent = MailDetailsUtil.replaceImageDisplay(content, "");

        }
        this.content = content;
        if(isRTL){
            direction = "rtl";
        }else{
            direction = "ltr";
        }
        String data = MailDetailsUtil.getDetailHtmlForDark("Roboto-Regular.ttf", direction);
        this.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    // Pushes the body into the already loaded page without reloading it. It passes the direction,
    // 0 and false to setContent instead of the measured width that onPageFinished uses. It does
    // nothing once isContentSet is true, and a null content resends the previous messageContent.
    public void setMessageContent(String content, String direction) {
        if (content != null) {
            this.messageContent = MailDetailsUtil.replaceImageDisplay(content, "");

        }
        if (!this.isContentSet) {
            loadScript(getScriptCmd("setContent", JSONObject.quote(this.messageContent), JSONObject.quote(direction), 0, false));
            if ("both".equals(imageDisplayOption)) {
                this.loadScript(getScriptCmd("hideImage", JSONObject.quote(imageIdArr)));
            } else if ("display".equals(imageDisplayOption) || "Display Images below".equals(imageDisplayOption) || "remove".equals(imageDisplayOption) || "none".equals(imageDisplayOption)) {
                this.loadScript(getScriptCmd("showImage", JSONObject.quote(imageIdArr), JSONObject.quote(imageSrcArr)));
            }
        }
    }

    public void setPrintListerner(PrintListener printListerner) {
        this.printListener = printListerner;
    }

    // Registers the bridge under the name AndroidJSInterface, so page scripts call these methods
    // as AndroidJSInterface.name(...). Bridge methods run on a WebView background thread rather
    // than the UI thread, so the listeners they call run there too.
    @SuppressLint("AddJavascriptInterface")
    public void setUpJavaScriptInterface() {
        final class MessageDetailsScriptHandler {
            @JavascriptInterface
            public void sendToAndroid(String value, boolean ensureSize) {
                // Only an all-digit value marks the content as set; any other value is ignored.
                if (TextUtils.isDigitsOnly(value)) {
                    Float.parseFloat(value);

                    if (!MailMessageDetailsView.this.isContentSet) {

                        MailMessageDetailsView.this.isContentSet = true;
                    }
                }

            }

            /**
             * Receives the page HTML and hands it to the print listener, if one is set.
             */
            @JavascriptInterface
            public void getHTML(String message) {
                if (MailMessageDetailsView.this.printListener != null) {
                    MailMessageDetailsView.this.printListener.onPrintContentGot(message);
                }
            }

            @JavascriptInterface
            public void setMoreHeight() {

            }

            /**
             * finishedRendering and contentSet relay page events to their listeners; with no
             * listener set, the call is dropped.
             */
            @JavascriptInterface
            public void finishedRendering() {
                if (MailMessageDetailsView.this.detailsLoadedListener != null) {
                    MailMessageDetailsView.this.detailsLoadedListener.onFinishedRendering();
                }
            }

            @JavascriptInterface
            public void contentSet() {
                if (MailMessageDetailsView.this.contentUpdateListener != null) {
                    MailMessageDetailsView.this.contentUpdateListener.onContentUpdated();
                }
            }

            /**
             * Opens ImageViewer for a tapped image, with the page's image list and the tapped URL
             * as extras. ImageViewerSDK is initialized with the auth class name before the
             * activity starts.
             */
            @JavascriptInterface
            public void showToast(String imgarray, String url) {
                Intent intent = new Intent(context, ImageViewer.class);
                JSONArray jsonImages = new JSONArray();
                try {
                    JSONObject jsonImageFile = new JSONObject();
                    jsonImageFile.put("fileId", url);
                    jsonImageFile.put("contentType", "image/jpg");
                    jsonImages.put(jsonImageFile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ImageViewerSDK.getInstance(context).initialize("com.zoho.searchsdk.maildetails.auth.ImageViewerAuthImpl");
                intent.putExtra("images", imgarray);
                intent.putExtra("url", url);
                context.startActivity(intent);

            }


            @JavascriptInterface
            public void showImage(String image) {
                byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            }
        }
        addJavascriptInterface(new MessageDetailsScriptHandler(), "AndroidJSInterface");
    }

    // Receives the HTML the page sends through getHTML.
    public interface PrintListener {
        void onPrintContentGot(String message);
    }


}
