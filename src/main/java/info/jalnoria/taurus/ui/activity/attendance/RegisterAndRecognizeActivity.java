/*
 * Shows the face image at FaceServer.netImgPath and sends the user on to AttendanceActivity when
 * they confirm.
 */
package info.jalnoria.taurus.ui.activity.attendance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.ui.base.SwipeBackBaseActivity;
import info.jalnoria.taurus.utils.FaceServer;

/**
 * 人脸识别打卡：显示服务器上的人脸底图；本机没有人脸识别引擎与相机，确认后转到普通打卡
 */
public class RegisterAndRecognizeActivity extends SwipeBackBaseActivity {

    @Override
    protected void setRootView() {
        setContentView(R.layout.activity_register_and_recognize);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.include_head_title)).setText("人脸识别打卡");
        ImageView face = findViewById(R.id.face_base_img);
        // No request is made when the path is empty, and a failed load shows ic_headimg instead.
        if (!TextUtils.isEmpty(FaceServer.netImgPath)) {
            Glide.with(this).load(Constants.imgbase + FaceServer.netImgPath).error(R.mipmap.ic_headimg).into(face);
        }
    }

    @Override
    protected void initListen() {
        findViewById(R.id.include_head_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.face_to_attendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting AttendanceActivity removes this page from the back
                // stack, so Back from attendance skips it.
                startActivity(new Intent(RegisterAndRecognizeActivity.this, AttendanceActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
