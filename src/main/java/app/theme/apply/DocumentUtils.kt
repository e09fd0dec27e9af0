package app.theme.apply

import com.zoho.show.MasterProtos
import com.zoho.show.SlideProtos
import com.zoho.show.datahandler.DocumentDataProtos
import slideshow.RenderData
import slideshow.ResolvedSlide

/**
 * Document-level steps of the preview: the slide order and the render data of one page.
 */
object DocumentUtils {

    /**
     * Puts the slides in the order the document lists their ids in; slides the list leaves out
     * keep their order after the listed ones, and ids that no slide has are skipped.
     */
    @JvmStatic
    fun buildSlideOrdering(documentData: DocumentDataProtos.DocumentData.Builder) {
        val order = documentData.doc.slideOrderList
        if (order.isEmpty()) return
        val slides = documentData.slidesList
        val ordered = order.mapNotNull { id -> slides.firstOrNull { it.data.id == id } }
        val rest = slides.filter { slide -> slide.data.id !in order }
        documentData.clearSlides()
        documentData.addAllSlides(ordered + rest)
    }

    /**
     * The page's slide resolved against its layout and master, or null when the document has no
     * such page. A slide names its layout, and the layout (or else the slide) its master; a
     * missing layout or master counts as empty.
     */
    @JvmStatic
    fun getSlideContext(documentData: DocumentDataProtos.DocumentData, pageIndex: Int): RenderData? {
        val slide = documentData.slidesList.getOrNull(pageIndex) ?: return null
        val layout = documentData.layoutsList.firstOrNull { it.data.id == slide.data.layoutId }
            ?: SlideProtos.Slide.getDefaultInstance()
        val masterId = if (layout.data.hasMasterId()) layout.data.masterId else slide.data.masterId
        val master = documentData.mastersList.firstOrNull { it.slide.data.id == masterId }
            ?: MasterProtos.Master.getDefaultInstance()
        return ResolvedSlide(master, layout, slide, documentData, pageIndex)
    }
}
