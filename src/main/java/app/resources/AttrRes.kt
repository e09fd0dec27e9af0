package app.resources

/**
 * Theme attribute ids that the views resolve at run time.
 */
object AttrRes {
    val colorSurfaceContainer: Int = com.google.android.material.R.attr.colorSurfaceContainer
}
