/*
 * Unchecked exception holding an HTTP response, with a message built from its status code and
 * status message.
 */
package coil.network;

import okhttp3.Response;

public final class HttpException2 extends RuntimeException {
    private final Response response;

    public HttpException2(Response response) {
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }
}
