package app.preview

import com.zoho.graphikos.slideshow.ThumbnailRefreshType

/**
 * A SlideAdapter payload that asks for the slide's thumbnail to be rendered again.
 */
class ThumbnailRefresh : ThumbnailRefreshType
