/*
 * Downloads a PDF notice from the URL passed in the intent into a folder on external storage. It
 * then stamps two watermark grids on every page and previews the result. getData makes the folder
 * and starts the first download with showToast true; that download's callback loads the font, has
 * convertPDFInfo stamp the file and overwrite it, and shows it in the PDFView. The save button
 * downloads again with showToast false, which only reports success. The open button hands the file
 * at the shared mInvoiceDir and filename path to another app. Both downloads write to that same
 * path.
 */
package info.jalnoria.taurus.ui.activity.noticemsg;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.BaseActivity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.nodoubleclick.PerfectClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class CheckSavePictureActivity extends BaseActivity implements OnPageChangeListener {


    private String imgUrl;
    private TextView tvRight;
    private PDFView pdfView;
    private String mInvoiceDir;
    private String filename;
    private Button mBtnSave;
    private Button openBtn;
    /**
     * Formats for the two watermark texts: the date is added to the first text and the time is the
     * second text.
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sp1 = new SimpleDateFormat("HH:mm:ss");

    /**
     * 需要参数
     *
     * @param mContext
     * @param imgUrl
     */
    public static void enterInTo(Context mContext, String imgUrl) {
        // The URL travels as the "imgUrl" extra, which getData reads back.
        Intent intent = new Intent(mContext, CheckSavePictureActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        mContext.startActivity(intent);
    }

    private void getData() {
        try {
            // The folder is created only when it is missing, and any exception here is printed and
            // otherwise ignored.
            mInvoiceDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "cim公告文件下载";
            File file = new File(mInvoiceDir);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgUrl = getIntent().getStringExtra("imgUrl");
        // First load: download, then watermark and preview.
        downloadImgSave(imgUrl, true);
        mBtnSave.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // The save button only downloads when the network is available, and passes false
                // so the callback just shows a saved toast.
                if (NetworkUtils.isAvailable(getBaseContext())) {
                    downloadImgSave(imgUrl, false);
                }
            }
        });
    }

    private void downloadImgSave(String imgUrl, final boolean showToast) {

        // URLs of 16 characters or fewer are used verbatim. Longer ones become the hex of their
        // hashCode plus their last five characters, so a URL ending in "notice.pdf" gives a name
        // ending in "e.pdf". A negative hash gives eight hex digits.
        filename = imgUrl;
        if (imgUrl.length() > 16) {
            filename = Integer.toHexString(imgUrl.hashCode()) + imgUrl.substring(imgUrl.length() - 5, imgUrl.length());
        }

        File file = new File(mInvoiceDir + File.separator + filename);
        // The callback receives the file once it has been written into mInvoiceDir under filename.
        OkHttpUtils.get().url(imgUrl).build().execute(new FileCallBack(mInvoiceDir, filename) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(
                        "文件下载失败");
            }

            @Override
            public void onResponse(File file, int id) {

                // The flag reads inverted: false is the save-button path and only reports success,
                // while true is the first load, which watermarks and previews.
                if (!showToast) {
                    showToast("pdf保存成功");
                } else {
                    String dateStr="";
                    if (sp != null) {
                        dateStr = sp.format(new Date());
                    }
                    String dateStr1="";
                    if (sp1 != null) {
                        dateStr1 = sp1.format(new Date());
                    }
                    // The first watermark text is the stored "tName", or empty if none is stored,
                    // followed by today's date; for example, name "abc" gives "abc" plus the
                    // yyyy-MM-dd date.
                    String q = SPUtils.getString("tName", "") + dateStr;

                    BaseFont baseFont = null;
                    //设置pdf字体样式
                    try {
                        // IDENTITY_H gives the font Unicode encoding, so the name in the watermark
                        // can use characters outside a single-byte set.
                        baseFont = BaseFont.createFont("assets/font/simhei.ttf", BaseFont.IDENTITY_H, false);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Without a font the downloaded file stays unchanged and no preview is loaded.
                    if (baseFont == null) {
                        showToast("字体加载失败");
                        return;
                    }

                    try {
                        convertPDFInfo(q, baseFont, file, dateStr1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("文件处理失败");
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        showToast("文件处理失败");
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        pdfView = (PDFView) findViewById(R.id.pdfView);
        mBtnSave = (Button) findViewById(R.id.btn_save);
        TextView tvTitle = (TextView) findViewById(R.id.include_head_title);
        openBtn = (Button) findViewById(R.id.btn_other_open);
        tvTitle.setText("公告预览");
        //返回
        ((LinearLayout) findViewById(R.id.include_head_goback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckSavePictureActivity.this.finish();
            }
        });

        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the path from the most recent filename; if nothing has been downloaded
                // there yet, the click does nothing.
                File file = new File(mInvoiceDir + File.separator + filename);
                if (file.exists()) {
                    openPdfFile(file);
                }
            }
        });

    }
    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_check_save_picture);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListen() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 打开pdf文件
     *
     * @param file
     * @return
     */
    public boolean openPdfFile(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/pdf");
        try {
            this.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "open WPS failure", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 给下载的PDF加水印并显示
     *
     * @param q        添加的水印文字
     * @param baseFont 指定添加pdf文件的字体
     * @param file     需要添加水印的保存文件
     * @param date     第二组水印文字
     * @throws IOException
     * @throws DocumentException
     */
    private void convertPDFInfo(String q, BaseFont baseFont, final File file, String date) throws IOException, DocumentException {
        final FileInputStream fis = new FileInputStream(file);//读取本地pdf文件
        // The reader takes the whole file before the stamper writes anything.
        PdfReader reader = new PdfReader(fis);//以读的形式创建PdfReader对象
        //以写的形式，创建PdfStamper对象（用于操作待输出的PDF文件）
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The stamped output goes to memory because the result replaces the very file the reader
        // was opened on.
        PdfStamper stamper = new PdfStamper(reader, bos);
        //加水印
        addMaterMark(reader, stamper, baseFont, q); //加水印
        addMaterMark2(reader, stamper, baseFont, date); //加水印

        // The stamper must be closed before the preview loads, since close finishes the output
        // that is then written to the file.
        stamper.setFormFlattening(true); // 使表单不可以修改
        stamper.close(); // 关闭
        reader.close(); // 关闭
        // The file is only overwritten after the stamper and reader are closed; the finally block
        // closes the stream even if the write fails.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bos.toByteArray());
        } finally {
            fos.close();
        }
        // Posts the preview to the main thread; if this already runs on it, the Runnable runs at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the overwritten, watermarked file and reports page changes to
                // onPageChanged.
                pdfView.fromFile(file)
                        .defaultPage(1)
                        .enableSwipe(true)
                        .enableAnnotationRendering(true)
                        .spacing(10)
                        .onPageChange(CheckSavePictureActivity.this)
                        .load();
            }
        });
    }

    /**
     * 添加水印
     *
     * @param reader
     * @param stamper
     * @param font
     * @param q
     */
    private void addMaterMark(PdfReader reader, PdfStamper stamper, BaseFont font, String q) {
        // 获取pdf总页数并加1,下面会从第一页开始添加水印
        int total = reader.getNumberOfPages() + 1;

        // The first grid: the text q is drawn eight times on each page, in light gray at 25 points
        // and 0.2 opacity.
        BaseColor baseColor = BaseColor.LIGHT_GRAY;

        PdfContentByte content;
        PdfGState gs;
        // iText numbers pages from 1, so the loop covers pages 1 through getNumberOfPages().
        for (int i = 1; i < total; i++) {
            content = stamper.getOverContent(i);// 在第i页内容上方加水印
            content.beginText();// 开始编辑水印
            content.setColorFill(baseColor);// 设置颜色
            content.setFontAndSize(font, 25);// 设置字体和字体大小
            // Page 1's size is used for every page, so pages of a different size get the same
            // coordinates.
            Document document = new Document(reader.getPageSize(1));// 按第一页的页面大小计算位置
            float totalWidth = document.getPageSize().getWidth();// 文档的宽度
            float totalheight = document.getPageSize().getHeight() / 6;// 文档高度的六分之一
            float margeLeft = 0;//
            //水印左边距
            float margeLeft1 = 0;
            float margeLeft2 = 0;
            float margeLeft3 = 0;
            float margeLeft4 = 0;
            //水印第二排左边距
            float margeLeft5 = totalWidth / 2;
            float margeLeft6 = totalWidth / 2 + margeLeft;
            float margeLeft7 = totalWidth / 2 + margeLeft;
            float margeLeft8 = totalWidth / 2 + margeLeft;

            // Two columns (x = 0 and half the width) by four rows (one to four sixths of the
            // height). For an A4 page of 595 x 842 points, x is 0 or 297.5 and y is about 140.3,
            // 280.7, 421 or 561.3.
            float[] x = {margeLeft1, margeLeft2, margeLeft3, margeLeft4, margeLeft5, margeLeft6, margeLeft7, margeLeft8};
            float[] y = {totalheight, totalheight * 2, totalheight * 3, totalheight * 4, totalheight, totalheight * 2, totalheight * 3, totalheight * 4};

            int len1 = q.length() * 25 / 2;
            int len2 = q.length() * 25 / 2;
            gs = new PdfGState();
            gs.setFillOpacity(0.2f);// 设置透明度为0.2
            content.setGState(gs);
            for (int j = 0; j < 8; j++) {
                // Each copy is anchored at its left end and rotated 40 degrees.
                content.showTextAligned(Element.ALIGN_LEFT, q, x[j], y[j], 40);
            }
            content.endText();// 结束编辑水印
        }
    }

    /**
     * Draws the second text, the time, in the same eight-point grid as addMaterMark, shifted 10
     * points right and 50 points down so the two texts do not overlap. On A4, x is 10 or 307.5 and
     * y is about 90.3, 230.7, 371 or 511.3.
     */
    private void addMaterMark2(PdfReader reader, PdfStamper stamper, BaseFont font, String q) {
        // 获取pdf总页数并加1,下面会从第一页开始添加水印
        int total = reader.getNumberOfPages() + 1;

        BaseColor baseColor = BaseColor.LIGHT_GRAY;

        PdfContentByte content;
        PdfGState gs;
        for (int i = 1; i < total; i++) {
            content = stamper.getOverContent(i);// 在第i页内容上方加水印
            content.beginText();// 开始编辑水印
            content.setColorFill(baseColor);// 设置颜色
            content.setFontAndSize(font, 25);// 设置字体和字体大小
            Document document = new Document(reader.getPageSize(1));// 按第一页的页面大小计算位置
            float totalWidth = document.getPageSize().getWidth();// 文档的宽度
            float totalheight = document.getPageSize().getHeight() / 6;// 文档高度的六分之一
            //水印左边距
            float margeLeft1 = 10;
            float margeLeft2 = 10;
            float margeLeft3 = 10;
            float margeLeft4 = 10;
            //水印第二排左边距
            float margeLeft5 = totalWidth / 2 + 10;
            float margeLeft6 = totalWidth / 2 + 10;
            float margeLeft7 = totalWidth / 2 + 10;
            float margeLeft8 = totalWidth / 2 + 10;

            float offset = 50; //与第一组水印竖直方向的偏移量
            float[] x = {margeLeft1, margeLeft2, margeLeft3, margeLeft4, margeLeft5, margeLeft6, margeLeft7, margeLeft8};
            float[] y = {totalheight - offset, totalheight * 2 - offset, totalheight * 3 - offset, totalheight * 4 - offset, totalheight - offset, totalheight * 2 - offset, totalheight * 3 - offset, totalheight * 4 - offset};

            gs = new PdfGState();
            gs.setFillOpacity(0.2f);// 设置透明度为0.2
            content.setGState(gs);
            for (int j = 0; j < 8; j++) {
                content.showTextAligned(Element.ALIGN_LEFT, q, x[j], y[j], 40);
            }
            content.endText();// 结束编辑水印
        }
    }


    /**
     * Needed because the activity is passed to onPageChange in the preview; page changes call for
     * no action.
     */
    @Override
    public void onPageChanged(int i, int i1) {

    }
}
