/*
 * Deletes the compress and crop folders under the app cache directory, together with everything
 * inside them.
 */
package info.jalnoria.taurus.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除选图时压缩、裁剪产生的缓存图片（cache 目录下的 compress、crop）
 */
public class DeleteCacheDirsUtil {

    public static void clearAllImgCache(Context context) {
        for (String dir : new String[]{"compress", "crop"}) {
            delete(new File(context.getCacheDir(), dir));
        }
    }

    private static void delete(File f) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion;
        // children are removed first because a directory must be empty before it can be deleted.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
