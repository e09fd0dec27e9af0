/*
 * Returns a new RequestServiceImpl, typed as RequestService, on each call, built from the given
 * loader, system callbacks and logger.
 */
package app.image.request;

import coil3.ImageLoader;
import coil3.request.RequestService;
import coil3.util.Logger;
import coil3.util.SystemCallbacks;

public abstract class RequestServiceFactory {

    public static final RequestService createRequestService(ImageLoader imageLoader, SystemCallbacks systemCallbacks, Logger logger) {
        return new RequestServiceImpl(imageLoader, systemCallbacks, logger);
    }
}
