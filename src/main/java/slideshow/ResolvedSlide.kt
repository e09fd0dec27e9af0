/*
 * Produces render data from a slide, its layout and its master, processed before rendering. The
 * init block edits protobuf builder copies. It merges one theme from all three, applies it to the
 * master, then applies the layout against the built master, and the slide against both. It then
 * resolves pictures from the document in each. The finished protos replace the raw ones first
 * passed to RenderData. Order matters because each later step reads the built result of the
 * earlier one.
 */
package slideshow

import Show.Fields
import com.zoho.show.MasterProtos
import com.zoho.show.SlideProtos
import com.zoho.show.datahandler.DocumentDataProtos
import app.theme.apply.ThemeApplier.applyMaster
import app.theme.apply.ThemeApplier.applySlideWithMaster
import app.theme.apply.ThemeApplier.applySlideWithLayout
import app.theme.apply.mergeTheme
import app.theme.apply.resolveSlidePictures

class ResolvedSlide(
    master: MasterProtos.Master,
    layout: SlideProtos.Slide,
    slide: SlideProtos.Slide,
    document: DocumentDataProtos.DocumentDataOrBuilder,
    override val slideIndex: Int
) : RenderData(
    master = master.slide,
    layout = layout,
    slide = slide,
    slideSetup = document.doc.slideSetup,
    slideIndex = slideIndex
) {

    init {
        val newMaster = master.toBuilder()
        val newLayout = layout.toBuilder()
        val newSlide = slide.toBuilder()

        val theme = mergeTheme(master, layout, slide)

        applyMaster(
            newMaster,
            document.doc.tableStylesList,
            document.doc.defTextStylesList,
            theme,
            slideIndex
        )

        // A master background fill with no type set is given type NONE before the master is built
        // for the layout and slide steps.
        if (newMaster.slide.hasBg() && newMaster.slide.bg.hasFill() &&
            !newMaster.slide.bg.fill.hasType()
        ) {
            newMaster
                .slideBuilder.bgBuilder.fillBuilder.type = Fields.FillField.FillType.NONE
        }

        applySlideWithMaster(
            newLayout,
            newMaster.build(), document.doc.tableStylesList,
            document.doc.defTextStylesList,
            theme, slideIndex
        )

        applySlideWithLayout(
            newSlide, newLayout.build(),
            newMaster.build(),
            document.doc.tableStylesList,
            document.doc.defTextStylesList,
            theme, slideIndex
        )

        resolveSlidePictures(document, newSlide)
        // The master's slide builder is passed, so its changes are the ones later read into
        // this.master.
        resolveSlidePictures(document, newMaster.slideBuilder)
        resolveSlidePictures(document, newLayout)

        this.master = newMaster.slide
        this.layout = newLayout.build()
        this.slide = newSlide.build()
    }
}
