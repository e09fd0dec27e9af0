package repository

import com.zoho.shapes.ShapeNetworkRequestApi

/**
 * The source the preview's shape views fetch their pictures from.
 */
interface SlideDataSource : ShapeNetworkRequestApi
