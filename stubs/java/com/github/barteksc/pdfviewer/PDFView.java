/* Stand-in for AndroidPdfViewer's PDFView (the library is not served by the registry; it needs native pdfium): a scrolling
 * column of the file's pages drawn with android.graphics.pdf.PdfRenderer, or the file's name where that cannot run. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private OnPageChangeListener pageListener;
    private int currentPage = -1;

    public PDFView(Context context) { this(context, null); }
    public PDFView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PDFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        addView(pages, new LayoutParams(-1, -2));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator c) {
        pages.removeAllViews();
        pageListener = c.pageListener;
        currentPage = -1;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Every page is rendered to a full-width bitmap at once, on the calling thread, when load
        // runs; the library instead decodes and renders pages in the background as they come into
        // view.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, c.annotations ? PdfRenderer.Page.RENDER_MODE_FOR_PRINT
                            : PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    lp.bottomMargin = c.spacing;
                    view.setAdjustViewBounds(true);
                    pages.addView(view, lp);
                }
            }
        } catch (Throwable e) {
            // A file that cannot be opened or rendered shows its name in place of pages; the
            // library reports such failures to an error listener instead.
            pages.removeAllViews();
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, 48, 0, 48);
            name.setText(c.file == null ? "" : c.file.getName());
            pages.addView(name, new LinearLayout.LayoutParams(-1, -2));
        }
        final int first = Math.max(0, Math.min(c.defaultPage, pages.getChildCount() - 1));
        post(() -> scrollTo(0, pages.getChildAt(first).getTop()));
        showPage(first);
    }

    private void showPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (pageListener != null) pageListener.onPageChanged(page, pages.getChildCount());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = pages.getChildCount() - 1; i >= 0; i--) {
            if (pages.getChildAt(i).getTop() <= t + getHeight() / 2) {
                showPage(i);
                break;
            }
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private boolean annotations;
        private OnPageChangeListener pageListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        /**
         * The flag is ignored and the column always scrolls vertically, while the library uses it
         * to turn swiping between pages on or off.
         */
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { annotations = enable; return this; }
        public Configurator spacing(int dp) { spacing = Math.round(dp * getResources().getDisplayMetrics().density); return this; }
        public Configurator onPageChange(OnPageChangeListener listener) { pageListener = listener; return this; }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
