/*
 * Payload carrying a bitmap that SlideAdapter sets directly, without a new thumbnail request.
 */
package app.preview

import android.graphics.Bitmap
import com.zoho.graphikos.slideshow.ThumbnailRefreshType

class BitmapRefresh(val bitmap: Bitmap) : ThumbnailRefreshType
