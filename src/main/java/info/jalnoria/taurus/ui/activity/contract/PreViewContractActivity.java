/*
 * Shows a PDF preview screen by loading a server viewer page into a WebView, picking the document
 * URL from the intent's operateCode, contractCode and filepath extras. setRootView supplies the
 * layout whose views fill the annotated fields. initView reads the extras, sets the title,
 * configures the WebView and loads the URL. Separately, convertPDFInfo stamps two translucent,
 * rotated text watermarks onto every page of a local PDF with iText, rewrites the file, and shows
 * it in the PDFView on the UI thread. The header back button closes the screen.
 */
package info.jalnoria.taurus.ui.activity.contract;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class PreViewContractActivity extends SwipeBackBaseActivity {

    /**
     * convertPDFInfo loads the watermarked file into this view.
     */
    @BindView(R.id.preview_pdf)
    PDFView mPdfView;

    @BindView(R.id.include_head_title)
    TextView mTitle;

    /**
     * Displays the remote viewer page built in initView.
     */
    @BindView(R.id.preview_webview)
    WebView contentWebView;
    /**
     * Comes from the "filepath" extra and goes into the request URL unencoded; for operateCode
     * "PD0027" it is appended directly to Constants.imgbase.
     */
    private String filepath;
    /**
     * Holds the "contractCode" extra and is sent as the id query parameter.
     */
    private String id;
    /**
     * Selects both the title text and which server endpoint the viewer fetches.
     */
    private String operateCode;

    @Override
    protected void initListen() {

    }

    /**
     * Watermarks the PDF at filepath in place with mark1 and mark2, then displays it. The font is
     * created from the bundled simhei.ttf with Identity-H encoding so that CJK characters in the
     * marks can be drawn, and false means the font is not embedded. IO and document exceptions
     * propagate to the caller.
     */
    private void convertPDFInfo(final String filepath, String mark1, String mark2) throws IOException, DocumentException {
        showPDialog();
        //设置字体
        BaseFont base = BaseFont.createFont("assets/font/simhei.ttf", "Identity-H", false);

        File file = new File(filepath);

        //读取pdf
        FileInputStream fis = new FileInputStream(file);
        PdfReader reader = new PdfReader(fis);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(new File(filepath)));

        //添加水印
        addMaterMark(reader, stamper, base, mark1);
        // The orange mark is drawn first and the gray one over it, both on the over-content layer
        // above existing page content.
        addMaterMark2(reader, stamper, base, mark2);

        // Turns any fillable form fields into static page content.
        stamper.setFormFlattening(true);
        // Closing the stamper writes the modified PDF out. The reader is closed only afterwards
        // because the stamper still reads from it while writing.
        stamper.close();
        reader.close();
        // The dialog, toast and view calls are posted to the UI thread, so the stamping above may
        // run on a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hidePDialog();
                Toast.makeText(mContext, "pdf完成", Toast.LENGTH_SHORT).show();
                // Reloads the rewritten file from the same path with swipe paging, annotation
                // rendering and 10 units between pages. The page-change callback does nothing.
                mPdfView.fromFile(new File(filepath))
                        .defaultPage(1)
                        .enableSwipe(true)
                        .enableAnnotationRendering(true)
                        .spacing(10)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                            }
                        })
                        .load();
            }
        });

    }

    /**
     * Draws mark eight times per page in orange at 20% opacity, rotated 30 degrees, in two columns
     * of four. iText numbers pages from 1, so toatal is the page count plus one and the loop stops
     * after the last page.
     */
    private void addMaterMark(PdfReader reader, PdfStamper stamper, BaseFont font, String mark) {
        int toatal = reader.getNumberOfPages() + 1;
        PdfContentByte content;
        BaseColor baseColor = BaseColor.ORANGE;
        //循环加入水印
        for (int pageNumber = 1; pageNumber < toatal; pageNumber++) {
            content = stamper.getOverContent(pageNumber);
            content.beginText();
            content.setColorFill(baseColor);
            content.setFontAndSize(font, 40);
            // Every page's grid is sized from page 1, so all pages get the same coordinates
            // whatever their own size.
            Document doc = new Document(reader.getPageSize(1));
            float pageWidth = doc.getPageSize().getWidth();
            float pageHeight = doc.getPageSize().getHeight();

            // Example: a 600 x 900 page gives p = 150 and len = 300, so marks start at x 0 or 300
            // and at y 150, 300, 450 and 600.
            float p = pageHeight / 6;
            float len = pageWidth / 6 * 3;
            // x轴坐标
            float[] X = {0, 0, 0, 0, len, len, len, len};
            // y轴坐标
            float[] Y = {p, 2 * p, 3 * p, 4 * p, p, 2 * p, 3 * p, 4 * p};

            // 字体长度
            int xlen = mark.length() * 40 / 2;

            int ylen = 40 * mark.length() / 2;
            // The 0.2 fill opacity is set before drawing so all eight strings come out
            // translucent.
            PdfGState gs = new PdfGState();
            gs.setFillOpacity(0.2f); // 透明度
            content.setGState(gs);
            // 添加水印
            for (int k = 0; k < X.length; k++) {
                // Each string is left-aligned at its point and rotated 30 degrees counterclockwise
                // about it.
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, mark, X[k], Y[k], 30);
            }
            content.endText();
        }

    }

    /**
     * Same page loop as addMaterMark, but in gray, rotated -60 degrees, and on a different grid.
     */
    private void addMaterMark2(PdfReader reader, PdfStamper stamper, BaseFont font, String mark) {
        int toatal = reader.getNumberOfPages() + 1;
        PdfContentByte content;
        BaseColor baseColor = BaseColor.GRAY;
        //循环加入水印
        for (int pageNumber = 1; pageNumber < toatal; pageNumber++) {
            content = stamper.getOverContent(pageNumber);
            content.beginText();
            content.setColorFill(baseColor);
            content.setFontAndSize(font, 40);
            Document doc = new Document(reader.getPageSize(1));
            float pageWidth = doc.getPageSize().getWidth();
            float pageHeight = doc.getPageSize().getHeight();

            // Example: a 600 x 900 page gives px = 100 and py = 150, so marks start at x 100 or
            // 400 and at y 150, 300, 600 and 900. The last row starts on the top edge and, turned
            // 60 degrees clockwise, runs down into the page.
            float px = pageWidth / 6;
            float py = pageHeight / 6;
            // x轴坐标
            float[] px1 = {px, px, px, px, 4 * px, 4 * px, 4 * px, 4 * px};
            // y轴坐标
            float[] py1 = {py, 2 * py, 4 * py, 6 * py, py, 2 * py, 4 * py, 6 * py};

            // 字体长度
            int xlen = mark.length() * 40 / 2;

            int ylen = 40 * mark.length() / 2;

            PdfGState gs = new PdfGState();
            gs.setFillOpacity(0.2f); // 透明度
            content.setGState(gs);
            // 添加水印
            for (int k = 0; k < px1.length; k++) {
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, mark, px1[k], py1[k], -60);
            }
            content.endText();
        }

    }

    /**
     * Builds the viewer URL by URL-encoding the target document URL into the file parameter of
     * viewer.jsp on Constants.imgbase, then loads it.
     */
    @Override
    protected void initView() {

        Intent intent = getIntent();
        filepath = intent.getStringExtra("filepath");
        id = intent.getStringExtra("contractCode");
        operateCode = intent.getStringExtra("operateCode");
        // Only "PD002" gets the contract preview title; every other code, including a missing
        // extra, gets the attachment preview title.
        if(TextUtils.equals("PD002",operateCode)){
            mTitle.setText("合同预览");
        }else{
            mTitle.setText("附件预览");
        }
        // The default target is pdfStreamHandeler with id, file name and the stored "tName" value
        // (empty if absent) as userName.
        String viewUrl = Constants.imgbase + "/pdfStreamHandeler?id=" + id + "&&fileName=" + filepath +  "&userName=" + SPUtils.getString("tName", "");
        String url = Constants.imgbase + "/pdf/web/viewer.jsp?file=" + URLEncoder.encode(viewUrl);
        // "PD0027" points straight at the file under Constants.imgbase, and "PD023" uses
        // dispatchMessageStreamHandeler with no user name.
        if(TextUtils.equals("PD0027",operateCode)){
            String download = Constants.imgbase + filepath ;
            url = Constants.imgbase + "/pdf/web/viewer.jsp?file=" + URLEncoder.encode(download);
        }else if(TextUtils.equals("PD023",operateCode)){
            String viewUrl2 = Constants.imgbase + "/dispatchMessageStreamHandeler?id="+id+"&&fileName="+filepath;
            url = Constants.imgbase + "/pdf/web/viewer.jsp?file=" + URLEncoder.encode(viewUrl2);
        }
        // The viewer page runs with JavaScript on, pinch zoom without on-screen controls, a wide
        // viewport fitted by overview mode, and the app cache off.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setSupportZoom(true);             //支持缩放
        contentWebView.getSettings().setUseWideViewPort(true);
        contentWebView.getSettings().setDisplayZoomControls(false);
        contentWebView.getSettings().setBuiltInZoomControls(true);         //启用内置缩放装置
        contentWebView.getSettings().setLoadWithOverviewMode(true);       //将图片调整到适合webview的大小
        contentWebView.getSettings().setAppCacheEnabled(false);         //禁用缓存
        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.setVerticalScrollBarEnabled(true);             //垂直
        contentWebView.getSettings().setUseWideViewPort(true); //支持javas的wide viewport meta tag
        contentWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null); //开启硬件加速

        // Returning true after loading keeps followed links inside this WebView instead of handing
        // them to another app.
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        contentWebView.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setRootView() {
        // This layout must contain every view id that the ViewBinding class looks up.
        setContentView(R.layout.preview_contract_layout);
    }

    /**
     * Back button in the shared header.
     */
    @OnClick({R.id.include_head_goback})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_head_goback:
                finish();
                backOutAnimation();
                break;
        }

    }


}
