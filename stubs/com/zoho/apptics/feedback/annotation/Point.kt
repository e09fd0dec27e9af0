package com.zoho.apptics.feedback.annotation

/** Stand-in (feedback SDK internals, outside code): a touch point of an annotation, in pixels. */
internal data class Point(var x: Float, var y: Float)
