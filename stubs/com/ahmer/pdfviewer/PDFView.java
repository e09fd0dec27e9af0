// Stand-in for the PDF viewer library (io.github.ahmerafzal1's pdfviewer, not served by Maven
// Central): a view that renders every page of a PDF file with the framework's PdfRenderer into a
// scrolling column (or row), with an optional scroll handle that shows the page number and drags
// the document. Only the members the project calls.
package com.ahmer.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ahmer.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {

    private FrameLayout scroller;
    private LinearLayout pages;
    private ScrollHandle scrollHandle;
    private boolean swipeVertical = true;
    private boolean swipeEnabled = true;
    private int pagesCount;
    private int currentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    /** True when the whole document is visible without scrolling. */
    public boolean documentFitsView() {
        if (pages == null) {
            return true;
        }
        return swipeVertical ? pages.getHeight() <= getHeight() : pages.getWidth() <= getWidth();
    }

    public void stopFling() {
        if (scroller instanceof ScrollView) {
            ((ScrollView) scroller).fling(0);
        } else if (scroller instanceof HorizontalScrollView) {
            ((HorizontalScrollView) scroller).fling(0);
        }
    }

    /** Scrolls to the given part of the document (0 to 1). */
    public void setPositionOffset(float progress, boolean moveHandle) {
        if (pages == null) {
            return;
        }
        progress = Math.max(0f, Math.min(1f, progress));
        int range = swipeVertical ? pages.getHeight() - getHeight() : pages.getWidth() - getWidth();
        int target = Math.round(Math.max(0, range) * progress);
        if (swipeVertical) {
            scroller.scrollTo(0, target);
        } else {
            scroller.scrollTo(target, 0);
        }
        if (moveHandle) {
            onScrolled();
        }
    }

    /** Settles on the page nearest to the current position. */
    public void performPageSnap() {
        if (pages == null || pagesCount == 0) {
            return;
        }
        // This scrolls to the start of currentPage, the first page whose end lies past the scroll
        // position, rather than to whichever page is nearest.
        View page = pages.getChildAt(currentPage);
        if (page != null) {
            scroller.scrollTo(swipeVertical ? 0 : page.getLeft(), swipeVertical ? page.getTop() : 0);
        }
    }

    private void onScrolled() {
        int position = swipeVertical ? scroller.getScrollY() : scroller.getScrollX();
        int range = swipeVertical ? pages.getHeight() - getHeight() : pages.getWidth() - getWidth();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            int end = swipeVertical ? page.getBottom() : page.getRight();
            if (end > position) {
                currentPage = i;
                break;
            }
        }
        if (scrollHandle != null) {
            scrollHandle.setScroll(range > 0 ? (float) position / range : 0f);
            scrollHandle.setPageNumber(currentPage + 1);
        }
    }

    private void load(File file, int defaultPage) throws IOException {
        removeAllViews();
        scroller = swipeVertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        pages = new LinearLayout(getContext());
        pages.setOrientation(swipeVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scroller.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroller.setOnTouchListener((v, event) -> !swipeEnabled);
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled());
        // Every page is rendered up front into a bitmap as wide as the screen, so memory grows
        // with the page count; the library instead renders only the visible parts as the user
        // scrolls.
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            pagesCount = renderer.getPageCount();
            for (int i = 0; i < pagesCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        }
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
            scrollHandle.setPageNumber(1);
        }
        if (defaultPage > 0 && defaultPage < pagesCount) {
            currentPage = defaultPage;
            post(this::performPageSnap);
        }
    }

    /** How a document is shown; load() renders it. */
    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeVertical = !horizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            // The flag is ignored because this stub has no zoom, whereas in the library a double
            // tap zooms the page.
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            if (scrollHandle != null) {
                scrollHandle.destroyLayout();
            }
            scrollHandle = handle;
            return this;
        }

        public void load() {
            try {
                PDFView.this.load(file, defaultPage);
            } catch (IOException | RuntimeException e) {
                // Any I/O or runtime failure is swallowed here. It only zeroes the page count and
                // leaves the view empty, with no error reported to the caller.
                pagesCount = 0;
            }
        }
    }
}
