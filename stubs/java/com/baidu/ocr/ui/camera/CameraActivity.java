/* Stand-in for Baidu OCR UI's CameraActivity (the library is not served by the registry): there is no camera, so it finishes at once with RESULT_CANCELED. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
