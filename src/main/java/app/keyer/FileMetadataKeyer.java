/*
 * Builds a cache key from a URL's text plus a value read from its file metadata, or returns null
 * when no key applies.
 */
package app.keyer;

import coil3.key.Keyer;
import coil3.util.j_2;

import app.net2.ParsedUrl;

import okio.Path;

import app.image.request.RequestOptions;

public final class FileMetadataKeyer implements Keyer {
    private final boolean includeSize;

    public FileMetadataKeyer(boolean includeSize) {
        this.includeSize = includeSize;
    }

    @Override
    public String key(final Object data, final RequestOptions options) {
        // Casts data to ParsedUrl, so data of any other type throws ClassCastException.
        return this.buildKey((ParsedUrl) data, options);
    }

    public String buildKey(ParsedUrl parsedUrl, RequestOptions options) {
        try {
            // A key is made only when includeSize is set, j_2.h accepts the URL and the URL has a
            // path; the key is the URL text, a hyphen, then the metadata value read through the
            // request's file system.
            if (this.includeSize && j_2.h(parsedUrl)) {
                String path;
                if ((path = parsedUrl.getPath()) != null) {
                    String base = parsedUrl.toString();
                    return (base) + "-" +
                            (options.getFileSystem().metadata(Path.Companion.get(path, false)).c());

                }
            }

            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable passes through unchanged.
        throw (T) thrown;
    }
}
