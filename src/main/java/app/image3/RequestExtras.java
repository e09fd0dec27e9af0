/*
 * Looks up a map on an image request and, when the list read from the same request is empty,
 * returns that map unchanged.
 */
package app.image3;

import coil3.request.ImageRequest;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import app.image.request.ImageSize;

public abstract class RequestExtras {
    public static final Map mergeRequestExtras(ImageRequest request, ImageSize imageSize) {
        Map extras = request.r();

        if (coil3.request.b_2.n(request).isEmpty()) {
            return extras;
        }
        Map mutableMap = MapsKt.toMutableMap(extras);

        List list = coil3.request.b_2.n(request);
        if (list.size() > 0) {
            android.support.v4.media.a_2.a(list.get(0));
            new StringBuilder().append("coil#transformation_").append(0);
            throw null;
        }
        mutableMap.put("coil#transformation_size", imageSize.getSize().toString());
        return mutableMap;
    }
}
