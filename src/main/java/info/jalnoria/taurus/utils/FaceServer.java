/*
 * Static locations used by the face sign-in code; netImgPath is mutable and stays empty until a
 * caller sets it.
 */
package info.jalnoria.taurus.utils;

import android.os.Environment;

/**
 * 人脸识别打卡的文件位置：注册的人脸图片目录与服务器上的人脸底图路径
 */
public class FaceServer {
    /**
     * Computed once, when the class is first loaded.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/arcfacedemo";
    public static final String SAVE_IMG_DIR = "register" + "/imgs";
    /** 人脸底图在服务器上的路径（Constants.imgbase之后） */
    public static String netImgPath = "";
}
