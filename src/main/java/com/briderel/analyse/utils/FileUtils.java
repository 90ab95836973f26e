/*
 * Reads and writes whole text files as UTF-8 in the app's private files directory through
 * Context.openFileInput and openFileOutput. Both methods swallow their exceptions: reading reports
 * any failure as an empty string, and writing only prints the stack trace, so callers cannot tell
 * a failed write from a good one.
 */
package com.briderel.analyse.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 统计数据在应用私有目录下的文本文件读写。
 */
public class FileUtils {

    /**
     * 读取文件全部内容，文件不存在或读取失败时返回空串。
     */
    public static String readFile(Context context, String fileName) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileName);
            // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
            // character split across two 1024-byte reads stays intact.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 用 content 覆盖文件内容。
     */
    public static void writeFile(Context context, String fileName, String content) {
        FileOutputStream out = null;
        try {
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
