package searchanalytics;

import com.zoho.search.android.client.analytics.ZSClientSDKErrorListener;

/**
 * The analytics hooks that the host hands to the search client: the listener that hears the
 * client's handled errors.
 */
public class Analytics {

    private ZSClientSDKErrorListener errorListener;

    public ZSClientSDKErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ZSClientSDKErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
