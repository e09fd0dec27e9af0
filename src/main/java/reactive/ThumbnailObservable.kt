package reactive

import android.graphics.Bitmap
import android.util.Pair
import io.reactivex.rxjava3.core.Observable
import slideshow.RenderData

/**
 * The stream of rendered slide thumbnails, each with the slide it was drawn from.
 */
typealias ThumbnailObservable = Observable<Pair<Bitmap, RenderData>>
