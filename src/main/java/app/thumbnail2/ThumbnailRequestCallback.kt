/*
 * Implements the network callback so that a thumbnail image request can ask for the slide's
 * thumbnail bitmap again. It only does so when the request URL's id and rid query values are free
 * of hyphens. The bitmap function gets this object back as its callback, and the rerendered flag
 * limits that request to one.
 */
package app.thumbnail2

import android.util.Pair
import com.bumptech.glide.RequestManager
import com.zoho.shapes.NetworkRequestCallback
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import slideshow.RenderData

class ThumbnailRequestCallback(
	private val renderData: RenderData,
	private val glideRequestManager: RequestManager,
	private val isThumbnailEnabled: Boolean,
	private val thumbnailSize: Pair<*, *>,
	private val coroutineScope: CoroutineScope,
	private val getThumbnailBitMap: (RenderData, Pair<Float, Float>, NetworkRequestCallback?, CoroutineScope) -> Unit
) : NetworkRequestCallback {
	private var requestCount = 0
	// The slide is rendered again at most once, so an image that keeps failing cannot loop.
	private var rerendered = false
	/**
	 * Splits the query on & and then on =, and a repeated name keeps its last value. For example,
	 * ?id=12&rid=7 gives true, while rid=7-1 or a missing id gives false. A malformed URL also
	 * gives false.
	 */
	fun hasValidIds(url: String): Boolean {
		try {
			val query = URL(url).query!!
			val params = query.split("&")
			val map: MutableMap<String, String?> = LinkedHashMap()
			for (param in params) {
				val name = param.split("=")
				map[name[0]] = name[1]
			}
			val id = map["id"]
			val rid = map["rid"]
			if (rid != null && id != null) {
				if (!rid.contains('-') && !id.contains('-')) {
					return true
				}
			}
		} catch (e: MalformedURLException) {
		}
		return false
	}

	override fun onImageRequest(url: String, isThumbnailRequest: Boolean) {
		requestCount++
		if (isThumbnailRequest) {
			// Only the text before the first comma of the URL is checked.
			if (!rerendered && hasValidIds(Regex(",").split(url, 0)[0])) {
				rerendered = true
				// request the thumbnail bitmap for valid ids
				@Suppress("UNCHECKED_CAST")
				getThumbnailBitMap(renderData, thumbnailSize as Pair<Float, Float>, this, coroutineScope)
			}
		}
	}
}
