/*
 * Draws a QR code, and on one button also a CODE_128 barcode, for text typed by the user.
 * clickListener checks the input, sizes the codes from screen density and calls encode. encode
 * asks ZXing for a bit matrix and paints it into an ARGB bitmap.
 */
package info.jalnoria.taurus.common.scan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;

/**
 * 生成码：把输入的内容生成二维码，或同时生成二维码和条形码（条形码只收ASCII字符）
 */
public class CreateCodeActivity extends SwipeBackBaseActivity {

    EditText etCodeKey;
    Button btnCreateCode;
    ImageView iv2Code;
    ImageView ivBarCode;

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_create_code);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The button id decides whether a barcode is drawn as well; empty or blank input only shakes
     * the field and shows a hint.
     */
    void clickListener(View v) {
        String key = etCodeKey.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入要生成码的内容");
            showShakeEt(etCodeKey);
            return;
        }
        // 220 dp in pixels: at density 3.0 the QR code is 660 by 660 and the barcode 660 by 220.
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        // A null from encode clears the image view.
        iv2Code.setImageBitmap(encode(key, BarcodeFormat.QR_CODE, size, size));
        if (v.getId() == R.id.btn_create_code_and_img) {
            // CODE_128 carries only ASCII, so any char above 127 skips the barcode and shows a
            // hint instead.
            if (key.matches("\\p{ASCII}+")) {
                ivBarCode.setImageBitmap(encode(key, BarcodeFormat.CODE_128, size, size / 3));
            } else {
                ivBarCode.setImageBitmap(null);
                showToast("条形码只能包含字母、数字和符号");
            }
        } else {
            // Any other button clears a barcode left from an earlier tap.
            ivBarCode.setImageBitmap(null);
        }
    }

    /** 生成码图，失败时为null */
    public static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet margin of one module around the code instead of the writer's default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix m = new MultiFormatWriter().encode(content, format, width, height, hints);
            int[] pixels = new int[m.getWidth() * m.getHeight()];
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    // Set bits become black and clear bits white, stored row-major at y * width +
                    // x.
                    pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // The bitmap takes the matrix's own size, which the writer may make larger than asked.
            return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
