/* Stand-in for RxTools' ActivityScanerCode (the library is not served by the registry; the camera scanner is a device):
   the code is typed in, and OK returns it as extra "qrCode" with result code 1. */
package com.vondear.rxtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ActivityScanerCode extends Activity {

    public static final int RESULT_SCAN_OK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String code = input.getText().toString();
            if (TextUtils.isEmpty(code)) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("qrCode", code);
            setResult(RESULT_SCAN_OK, data);
            finish();
        });
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
