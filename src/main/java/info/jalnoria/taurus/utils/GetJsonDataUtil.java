/*
 * Reads a text file from the app's assets into one String, line by line, and closes the reader
 * automatically; read errors are logged and swallowed, so the caller gets whatever was read,
 * possibly an empty string.
 */
package info.jalnoria.taurus.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * 获取json文件，并返回相应的字符串
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // 打开json
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // readLine drops line terminators, so lines are joined with no separator: a file
                // with lines "{" and "}" yields "{}".
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
