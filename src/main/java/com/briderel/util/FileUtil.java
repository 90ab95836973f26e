/*
 * Resolves the app's storage directories and works with files in them. getRootPath uses the
 * external app files directory when storage is mounted and the internal one otherwise, and every
 * directory getter appends a sub path to that root and creates it. Text caches use openFileOutput
 * and openFileInput, which always point at internal storage, so writeCache and readCache pair up
 * whatever the mounted state. Directory clearing runs DirectoryCleaner either on the caller's
 * thread or on a new thread. Most other public methods are aliases that forward unchanged.
 */
package com.briderel.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.toast.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * 文件工具：应用的存储目录、缓存文本的读写、目录的清理和存储空间的检查
 *
 */
public class FileUtil {

    /**
     * 应用存储的根目录：有 SD 卡时用应用的外部存储目录，否则用内部存储目录
     */
    private static String getRootPath(Context context) {
        // getExternalFilesDir can return null even while storage reports mounted, and that case
        // also falls back to internal storage.
        File root = null;
        if (isSdCardAvailable()) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    /**
     * 取根目录下的子目录路径（如 "/advert/"），目录不存在时创建
     */
    public static String getDirPath(Context context, String subDir) {
        // subDir is joined by plain concatenation, so it needs leading and trailing separators:
        // root plus "/advert/" gives root/advert/. The directory is created on every call.
        String path = getRootPath(context) + subDir;
        createDir(path);
        return path;
    }

    /**
     * This and the following getters all return getDirPath unchanged.
     */
    public static String getDirectoryPath(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getFilePath(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getFullPath(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getSaveDir(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getStorageDir(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getStoragePath(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getCachePath(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static String getCacheDirectory(Context context, String subDir) {
        return getDirPath(context, subDir);
    }

    public static boolean isSdCardAvailable() {
        // Only MEDIA_MOUNTED counts; read-only or shared states count as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardMounted() {
        return isSdCardAvailable();
    }

    /**
     * 应用存储目录的剩余空间是否不少于 sizeMb 兆，不足且 showTip 为 true 时提示
     */
    public static boolean hasFreeSpace(Context context, int sizeMb, boolean showTip) {
        boolean enough = false;
        try {
            // Any failure, such as a root that cannot be statted, leaves enough false and so
            // counts as too little space.
            StatFs statFs = new StatFs(getRootPath(context));
            // Multiplying by 1024L forces long arithmetic: 3000 MB is 3,145,728,000 bytes, which
            // would overflow int.
            enough = statFs.getAvailableBytes() >= sizeMb * 1024L * 1024L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast appears only when space is short and the caller asked for it.
        if (!enough && showTip) {
            ToastUtil.showToast(context, "存储空间不足");
        }
        return enough;
    }

    public static boolean hasEnoughSpace(Context context, int sizeMb, boolean showTip) {
        return hasFreeSpace(context, sizeMb, showTip);
    }

    public static boolean checkStoragePermission(Context context, int sizeMb, boolean showTip) {
        return hasFreeSpace(context, sizeMb, showTip);
    }

    public static boolean isEnabled(Context context, int sizeMb, boolean showTip) {
        return hasFreeSpace(context, sizeMb, showTip);
    }

    public static boolean shouldUpdate(Context context, int sizeMb, boolean showTip) {
        return hasFreeSpace(context, sizeMb, showTip);
    }

    /**
     * 目录下的文件名，目录不存在或无法读取时返回 null
     */
    public static String[] listFileNames(String dirPath) {
        // File.list returns null when the path is missing, is not a directory or cannot be read,
        // so callers must check for null.
        return new File(dirPath).list();
    }

    public static String[] listFiles(String dirPath) {
        return listFileNames(dirPath);
    }

    public static void createDir(String dirPath) {
        File dir = new File(dirPath);
        // mkdirs also creates missing parents; its result is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void createDirectory(String dirPath) {
        createDir(dirPath);
    }

    public static void ensureDirectory(String dirPath) {
        createDir(dirPath);
    }

    /**
     * 创建文件（含所在目录），已存在时直接返回
     */
    public static File createFile(String filePath) {
        File file = new File(filePath);
        try {
            // A bare file name has no parent, so only createNewFile runs. Failures are printed and
            // the File object is returned either way.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // Only regular files are deleted; a directory path is left alone.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除文件，或清空并删除目录
     */
    public static void deletePath(String path) {
        File file = new File(path);
        // Contents are cleared first because File.delete only removes an empty directory.
        if (file.isDirectory()) {
            deleteRecursively(file);
        }
        file.delete();
    }

    /**
     * 同步清空目录下的所有文件和子目录
     */
    public static void deleteRecursively(File dir) {
        // Runs the cleaner on the caller's thread, so the directory is empty when this returns.
        new DirectoryCleaner(dir).run();
    }

    public static void deleteFiles(String dirPath) {
        deleteRecursively(new File(dirPath));
    }

    /**
     * 在后台线程清空目录
     */
    public static void deleteDir(String dirPath) {
        // Returns at once; nothing reports when the background clearing finishes.
        new Thread(new DirectoryCleaner(new File(dirPath))).start();
    }

    public static void deleteDirectory(String dirPath) {
        deleteDir(dirPath);
    }

    /**
     * 把文本保存到应用内部存储的文件中
     */
    public static void writeCache(Context context, String content, String fileName) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier content, and null content is written as an empty
            // file.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            out.write((content == null ? "" : content).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether the write succeeded or not.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveCache(Context context, String content, String fileName) {
        writeCache(context, content, fileName);
    }

    public static void saveString(Context context, String content, String fileName) {
        writeCache(context, content, fileName);
    }

    public static void writeText(Context context, String content, String fileName) {
        writeCache(context, content, fileName);
    }

    /**
     * 读取应用内部存储中保存的文本，文件不存在时返回空串
     */
    public static String readCache(Context context, String fileName) {
        StringBuilder content = new StringBuilder();
        FileInputStream in = null;
        try {
            // The existence check looks in getFilesDir, the same place openFileInput reads, so a
            // missing file yields an empty string rather than an exception.
            if (new File(context.getFilesDir(), fileName).exists()) {
                in = context.openFileInput(fileName);
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with a single newline, so CRLF endings and a final
                    // newline are not kept: "a\r\nb\n" reads back as "a\nb".
                    if (content.length() > 0) {
                        content.append("\n");
                    }
                    content.append(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content.toString();
    }

    public static String getCacheString(Context context, String fileName) {
        return readCache(context, fileName);
    }

    public static String readFromFile(Context context, String fileName) {
        return readCache(context, fileName);
    }

    public static String readFile(Context context, String fileName) {
        return readCache(context, fileName);
    }

    public static String readAsset(String fileName, Context context) {
        // The argument order is swapped when calling LotteryHelper.readAssetText, which joins
        // lines without separators.
        return LotteryHelper.readAssetText(context, fileName);
    }

    public static String readAssetText(String fileName, Context context) {
        return readAsset(fileName, context);
    }
}
