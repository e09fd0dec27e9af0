package imageconfig;

import android.graphics.Bitmap;

import coil.request.CachePolicy;

/**
 * Stand-in (sign-in SDK's image helper, outside code): the cache policies of the photo requests
 * and the last photo that {@link com.zoho.accounts.zohoaccounts.ProfileCropActivity} cropped.
 */
public final class ImageRequestDefaults {

    private static final ImageRequestDefaults INSTANCE = new ImageRequestDefaults();

    private Bitmap bitmap;

    private ImageRequestDefaults() {
    }

    public static ImageRequestDefaults get() {
        return INSTANCE;
    }

    public CachePolicy getMemoryCachePolicy() {
        return CachePolicy.ENABLED;
    }

    public CachePolicy getDiskCachePolicy() {
        return CachePolicy.ENABLED;
    }

    public CachePolicy getNetworkCachePolicy() {
        return CachePolicy.ENABLED;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
