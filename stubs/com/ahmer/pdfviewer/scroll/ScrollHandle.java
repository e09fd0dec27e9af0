// Stand-in for the PDF viewer library's scroll handle interface (io.github.ahmerafzal1's
// pdfviewer is not served by Maven Central): the members the project's ScrollHandleView implements.
package com.ahmer.pdfviewer.scroll;

import com.ahmer.pdfviewer.PDFView;

public interface ScrollHandle {

    /** The document's scroll position, 0 at the top and 1 at the end. */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNumber(int pageNumber);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
