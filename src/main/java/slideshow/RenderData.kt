package slideshow

import com.zoho.common.PageSetupProtos
import com.zoho.show.SlideProtos

/**
 * What one slide is drawn from: its master and layout slides, the slide itself, the page size and
 * its index in the document.
 */
open class RenderData(
    var master: SlideProtos.Slide?,
    var layout: SlideProtos.Slide?,
    var slide: SlideProtos.Slide?,
    val slideSetup: PageSetupProtos.PageSetup?,
    open val slideIndex: Int?
)
