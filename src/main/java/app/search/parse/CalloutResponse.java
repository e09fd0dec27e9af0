package app.search.parse;

import com.zoho.search.android.client.model.callout.AbstractCalloutResult;

/**
 * The answer to a callout (result preview) request: the service specific callout that
 * CalloutParser built. The screens read it under several names; each returns that one result.
 */
public class CalloutResponse {

    private AbstractCalloutResult result;

    public CalloutResponse() {
    }

    public CalloutResponse(AbstractCalloutResult result) {
        this.result = result;
    }

    public void setResult(AbstractCalloutResult result) {
        this.result = result;
    }

    public AbstractCalloutResult getResult() {
        return result;
    }

    public AbstractCalloutResult getData() {
        return result;
    }

    public AbstractCalloutResult getCalloutData() {
        return result;
    }

    public AbstractCalloutResult getResponseData() {
        return result;
    }

    public AbstractCalloutResult getResultModel() {
        return result;
    }

    public AbstractCalloutResult getCallout() {
        return result;
    }

    public AbstractCalloutResult getCalloutResult() {
        return result;
    }
}
