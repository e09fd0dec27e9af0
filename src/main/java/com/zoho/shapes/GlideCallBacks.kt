package com.zoho.shapes

/**
 * Handed with each image request of the shape views.
 */
interface GlideCallBacks
