package app.theme.apply

import com.zoho.shapes.PictureValueProtos.PictureValue.PictureType
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.show.MasterProtos
import com.zoho.show.SlideProtos
import com.zoho.show.datahandler.DocumentDataProtos
import com.zoho.theme.ThemeSupercedeProtos.ThemeSupercede

/**
 * The theme overrides that apply to a slide: the master's, then the layout's, then the slide's
 * own, a later scheme replacing an earlier one. Null when none of them overrides the theme.
 */
fun mergeTheme(
    master: MasterProtos.Master,
    layout: SlideProtos.Slide,
    slide: SlideProtos.Slide
): ThemeSupercede? {
    val merged = ThemeSupercede.newBuilder()
    var any = false
    for (owner in listOf(master.slide, layout, slide)) {
        if (!owner.hasTheme()) continue
        val theme = owner.theme
        if (theme.hasColorScheme()) merged.colorScheme = theme.colorScheme
        if (theme.hasFontScheme()) merged.fontScheme = theme.fontScheme
        if (theme.hasFillScheme()) merged.fillScheme = theme.fillScheme
        if (theme.hasStrokeScheme()) merged.strokeScheme = theme.strokeScheme
        if (theme.hasBgFillScheme()) merged.bgFillScheme = theme.bgFillScheme
        any = true
    }
    return if (any) merged.build() else null
}

/**
 * Gives each picture on the slide that points at the document's own media (INTERNAL, by id) the
 * media's URL, group members included.
 */
fun resolveSlidePictures(
    document: DocumentDataProtos.DocumentDataOrBuilder,
    slide: SlideProtos.Slide.Builder
) {
    val urls = document.mediaList.associate { it.id to it.url }
    if (urls.isEmpty()) return
    slide.shapesBuilderList.forEach { resolvePictures(it, urls) }
}

private fun resolvePictures(shape: ShapeObject.Builder, urls: Map<String, String>) {
    when (shape.type) {
        ShapeNodeType.PICTURE -> {
            val value = shape.pictureBuilder.valueBuilder
            if (value.type == PictureType.INTERNAL) {
                urls[value.id]?.let { value.url = it }
            }
        }
        ShapeNodeType.GROUPSHAPE ->
            shape.groupshapeBuilder.shapesBuilderList.forEach { resolvePictures(it, urls) }
        else -> {}
    }
}
