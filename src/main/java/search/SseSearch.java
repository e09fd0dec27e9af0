package search;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.networks.SSENetworkRequestCallBack;
import com.zoho.search.android.client.networks.oksse.ServerSentEvent;
import com.zoho.search.android.client.networks.oksse.ServerSentEventClient;
import com.zoho.search.android.client.search.SSESearchAPI;
import com.zoho.search.android.client.zia.network.ZiaRequestCallBack;
import com.zoho.search.android.client.zia.sse.ZiaSSE;

import app.search.util.UserAgents;
import app.sse.ZiaSseListener;
import network.ErrorDetails;
import okhttp3.Request;
import okhttp3.Response;

public class SseSearch implements SSESearchAPI {

    private ServerSentEventClient sseCall;

    @Override
    public void searchWithNetwork(String url, final String accessToken, final SSENetworkRequestCallBack callBack) {

    }

    @Override
    public void searchWithZia(final String url, final String module, final ZiaRequestCallBack callBack) {
        // The connection opens only after a token arrives. On token failure the callback gets a
        // fresh ErrorDetails and no connection is made.
        SearchClientSDK.fetchToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(String accessToken) {
                ZiaSSE ziaSSE = new ZiaSSE() {
                    @Override
                    public void onOpen(ServerSentEvent sse, Response response) {

                    }

                    @Override
                    public void onEvent(ServerSentEvent event) {
                        callBack.onClosed();
                    }
                };
                ZiaSseListener ziaSseListener = new ZiaSseListener(ziaSSE);
                Request request = new Request.Builder().url(url).addHeader("Authorization", "Zoho-oauthtoken " + accessToken).addHeader("User-Agent", UserAgents.getUserAgent()).build();
                // Replaced on every search, so cancel reaches only the most recent connection.
                sseCall = new ServerSentEventClient();
                sseCall.connect(request, ziaSseListener);
            }

            @Override
            public void onTokenFetchError() {
                callBack.onFailure(new ErrorDetails());
            }
        });
    }

    @Override
    public void cancel() {
        // Nothing to cancel while the token is still being fetched or before any search has
        // started.
        if(sseCall != null) {
            sseCall.cancel();
        }
    }
}
