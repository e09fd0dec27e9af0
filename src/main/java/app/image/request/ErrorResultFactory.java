/*
 * Wraps a failed request and its Throwable in an ErrorResult, picking the image to attach from the
 * request.
 */
package app.image.request;

import coil3.Image;
import coil3.request.ImageRequest;

public abstract class ErrorResultFactory {
    public static final ErrorResult createErrorResult(ImageRequest imageRequest, Throwable th) {
        Image image;
        // Example: a NullRequestDataException uses b() when b() is non-null and falls back to a()
        // when it is null; any other Throwable always uses a().
        boolean isNullData = th instanceof NullRequestDataException;
        if (isNullData) {
            Image errorImage = imageRequest.b();
            if (errorImage == null) {
                errorImage = imageRequest.a();
            }

            image = errorImage;
        } else {
            image = imageRequest.a();
        }

        ErrorResult errorResult = new ErrorResult(image, imageRequest, th);
        return errorResult;
    }
}
