/*
 * Render data holding a whole document and a page index, with all five base values null.
 */
package slideshow

import com.zoho.show.datahandler.DocumentDataProtos

class DocumentSlide(var documentData: DocumentDataProtos.DocumentData, var pageIndex: Int) :
    RenderData(null, null, null, null, null)
