/*
 * Exercises the scanner with image files and the code screens, with native graphics so bitmaps are
 * really encoded and decoded. A code made by CreateCodeActivity.encode is written as a PNG into
 * the app's files dir. That PNG is handed to CommonScanActivity by answering its image-picker
 * intent by hand, and the decoded text must come back as the scanner's result. A blank image must
 * leave the scanner open. The work grid's scan entry must turn a scanned text into a QR login page
 * in WebViewActivity.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtools.activity.ActivityScanerCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.common.scan.CommonScanActivity;
import info.jalnoria.taurus.common.scan.CreateCodeActivity;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.base.WebViewActivity;

/** Scanning a code from an image the phone holds, creating a code, and the work grid's scan (F024) to a QR login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    @Before
    public void setUp() {
        // Each test starts with the phone prepared and nobody logged in.
        LoginSupport.preparePhone();
    }

    /**
     * Android ignores the quality argument for PNG, which is lossless, so the decoder sees exactly
     * the pixels drawn.
     */
    private static String savePng(Bitmap bmp, String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** opens the scanner as the inspection screens do, picks the image file and returns the scanner */
    private static CommonScanActivity scan(String path) {
        CommonScanActivity scan = TestSupport.start(CommonScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonScanActivity.class).putExtra("ScanMode", 768));
        Screens.click(scan, R.id.scan_pick_image);
        // The picker that the scanner starts is never run. The test answers that intent itself
        // with result code 1004 and a one-item list holding the file path.
        Intent pick = shadowOf(scan).getNextStartedActivity();
        ArrayList<ImageItem> items = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = path;
        items.add(item);
        shadowOf(scan).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        return scan;
    }

    @Test
    public void decodesCodeInPickedImage() throws Exception {
        String path = savePng(CreateCodeActivity.encode("ROOM-3-1201", BarcodeFormat.QR_CODE, 300, 300), "qr.png");
        CommonScanActivity scan = scan(path);
        // A decoded code finishes the scanner with RESULT_SCAN_OK and the text in the barCode
        // extra.
        assertTrue(scan.isFinishing());
        assertEquals(CommonScanActivity.RESULT_SCAN_OK, shadowOf(scan).getResultCode());
        assertEquals("ROOM-3-1201", shadowOf(scan).getResultIntent().getStringExtra("barCode"));
    }

    @Test
    public void imageWithoutCodeStaysOnScanner() throws Exception {
        // An all-white 200×200 bitmap holds no code, so the scanner shows a toast and stays open.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        CommonScanActivity scan = scan(savePng(blank, "blank.png"));
        assertEquals("未识别到码", TestSupport.lastToast());
        assertTrue(!scan.isFinishing());
    }

    @Test
    public void createsQrAndBarCode() {
        // Tapping create on the scanner is checked only to run without error; the create screen is
        // then started directly rather than followed.
        Screens.click(TestSupport.start(CommonScanActivity.class, null), R.id.scan_create_code);
        CreateCodeActivity create = TestSupport.start(CreateCodeActivity.class, null);
        // Empty content is refused with a toast before anything is drawn.
        Screens.click(create, R.id.btn_create_code);
        assertEquals("请输入要生成码的内容", TestSupport.lastToast());
        ((EditText) create.findViewById(R.id.et_code_key)).setText("EQ-20261216");
        // This button draws both the QR and the bar code. A width above 100 shows that a real
        // bitmap was produced.
        Screens.click(create, R.id.btn_create_code_and_img);
        Bitmap qr = ((BitmapDrawable) ((ImageView) create.findViewById(R.id.iv_2_code)).getDrawable()).getBitmap();
        assertNotNull(((ImageView) create.findViewById(R.id.iv_bar_code)).getDrawable());
        assertTrue(qr.getWidth() > 100);
    }

    @Test
    public void workGridScanOpensQrLogin() {
        HomeActivity home = LoginSupport.login();
        RecyclerView grid = home.findViewById(R.id.work_recyclerView);
        // Waits for at least 10 grid entries so the search by label sees the loaded grid.
        Screens.rows(grid, 10);
        Screens.tap(grid, (WorkIndexEntity e) -> e.getName(), "扫一扫");
        Intent scanner = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityScanerCode.class.getName(), scanner.getComponent().getClassName());
        // Answers the scanner with result code 1 and the scanned text under qrCode. The home
        // screen must then open a web page whose URL ends with /codeLogin/url and whose data
        // carries the code.
        shadowOf(home).receiveResult(scanner, 1, new Intent().putExtra("qrCode", "PC-LOGIN-42"));
        Activity web = Screens.following(home);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(web.getIntent().getStringExtra("url_remote").endsWith("/codeLogin/url"));
        assertTrue(web.getIntent().getStringExtra("url_data").contains("code=PC-LOGIN-42"));
    }
}
