package com.zoho.shapes.view

/**
 * Receives the feeds that ShapeNetworkRequestApi fetches for an embedded feed shape.
 */
interface TwitterRequestCallback
