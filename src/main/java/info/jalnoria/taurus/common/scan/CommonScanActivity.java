/*
 * Reads a QR code or barcode from a picture the user picks, then returns its text to the caller. A
 * tap opens ImagePicker, and onActivityResult passes the first chosen image's path to decodeFile.
 * decodeFile turns the image into pixels and runs ZXing with the formats allowed by scanMode. It
 * reports to scanResult, which sets the result and closes, or to scanError, which keeps the screen
 * open for another try.
 */
package info.jalnoria.taurus.common.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.common.scan.utils.Constant;
import info.jalnoria.taurus.common.scan.zxing.ScanListener;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

/**
 * 扫码：本机没有可用的取景相机，改为从手机已有的图片（相册或拍照）中识别二维码/条形码（按ScanMode限定码制），
 * 识别成功以结果码RESULT_SCAN_OK返回，extra "barCode"为码的内容
 */
public class CommonScanActivity extends SwipeBackBaseActivity implements ScanListener {

    /** 识别成功的结果码（调用方的RESULTOK） */
    public static final int RESULT_SCAN_OK = 0x6f;
    /**
     * Request code matched in onActivityResult to tell the picker's answer from others.
     */
    private static final int REQUEST_PICK = 100;

    private TextView tvResult;
    private int scanMode;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_common_scan);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.include_head_title)).setText("扫一扫");
        tvResult = findViewById(R.id.scan_result);
        // Without the extra, all formats are allowed; formats also treats any unknown mode as all
        // formats.
        scanMode = getIntent().getIntExtra(Constant.REQUEST_SCAN_MODE, Constant.REQUEST_SCAN_MODE_ALL_MODE);
        tvResult.setText(scanMode == Constant.REQUEST_SCAN_MODE_BARCODE_MODE ? "请选择含有条形码的图片"
                : scanMode == Constant.REQUEST_SCAN_MODE_QRCODE_MODE ? "请选择含有二维码的图片" : "请选择含有二维码或条形码的图片");
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.scan_pick_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance().setMultiMode(false);
                // One image without cropping, so the first result item is the whole picture as
                // chosen.
                ImagePicker.getInstance().setCrop(false);
                startActivityForResult(new Intent(CommonScanActivity.this, ImageGridActivity.class), REQUEST_PICK);
            }
        });
        findViewById(R.id.scan_create_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code generator opens as a separate screen; no result comes back from it.
                startActivity(new Intent(CommonScanActivity.this, CreateCodeActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_CODE_ITEMS counts, so a cancelled pick does nothing.
        if (requestCode == REQUEST_PICK && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first image is decoded, and an empty or missing list does nothing.
            if (items != null && !items.isEmpty()) {
                decodeFile(items.get(0).path);
            }
        }
    }

    /** 识别图片文件中的码，结果交给scanResult或scanError */
    public void decodeFile(String path) {
        Bitmap bitmap = null;
        // The stream is closed by try-with-resources. A missing file leaves bitmap null, and so
        // does data BitmapFactory cannot decode.
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // 读不到的图片按无码处理
        }
        if (bitmap == null) {
            scanError(new IllegalArgumentException("图片无法读取"));
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are filled row by row with stride w, so pixel (x, y) sits at index y * w + x, as
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // POSSIBLE_FORMATS limits which readers run, TRY_HARDER trades speed for accuracy, and
        // CHARACTER_SET makes byte-mode content read as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats(scanMode));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // HybridBinarizer turns luminance into black and white; decode throws
            // NotFoundException when no allowed code is found.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            Bundle bundle = new Bundle();
            bundle.putString("barCode", result.getText());
            // Besides barCode, the format name such as QR_CODE is passed back under format.
            bundle.putString("format", result.getBarcodeFormat().toString());
            scanResult(result, bundle);
        } catch (NotFoundException e) {
            scanError(e);
        }
    }

    private static EnumSet<BarcodeFormat> formats(int mode) {
        // Both sets are built anew on each call, so adding bar to qr below never changes a set
        // kept elsewhere.
        EnumSet<BarcodeFormat> qr = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
        EnumSet<BarcodeFormat> bar = EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.ITF);
        if (mode == Constant.REQUEST_SCAN_MODE_QRCODE_MODE) {
            return qr;
        }
        if (mode == Constant.REQUEST_SCAN_MODE_BARCODE_MODE) {
            return bar;
        }
        // Any other mode merges both sets, giving 8 formats: 2 matrix codes and 6 linear ones.
        qr.addAll(bar);
        return qr;
    }

    @Override
    public void scanResult(Result result, Bundle bundle) {
        // The decoded text is shown briefly before the result is handed back and the screen
        // closes.
        tvResult.setText(result.getText());
        Intent data = new Intent();
        data.putExtras(bundle);
        // The caller receives RESULT_SCAN_OK with the bundle's barCode and format extras.
        setResult(RESULT_SCAN_OK, data);
        finish();
    }

    @Override
    public void scanError(Exception e) {
        // Used for both unreadable images and images without a code; the exception itself is not
        // shown to the user.
        tvResult.setText("未识别到码，请换一张图片");
        showToast("未识别到码");
    }
}
