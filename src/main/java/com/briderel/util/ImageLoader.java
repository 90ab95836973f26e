/*
 * Downloads images over HttpURLConnection into one directory that the constructor creates.
 * downloadTo wraps downloadImage in a task that then reports success to the optional LoadCallback,
 * and it runs that task on a new thread when async is set or on the caller's thread otherwise.
 * download names the file after the last path segment of the url. display instead hands the url
 * and target file to ImageDownloader on its own thread so it can fill an ImageView.
 */
package com.briderel.util;

import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把网络图片下载到指定目录，文件名取地址的最后一段
 */
public class ImageLoader {

    /**
     * 下载结束的回调，参数表示是否下载成功
     */
    public interface LoadCallback {
        void onComplete(boolean iscompleted);
    }

    private final String dirPath;
    private final boolean async;
    private LoadCallback loadCallback;

    public ImageLoader(String dirPath) {
        // Defaults to background downloads.
        this(dirPath, true);
    }

    /**
     * @param async 为 true 时 download 和 downloadTo 在后台线程中下载
     */
    public ImageLoader(String dirPath, boolean async) {
        this.dirPath = dirPath;
        this.async = async;
        // The directory is created up front, so downloadImage can open its output file directly.
        FileUtil.createDir(dirPath);
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static String fileNameOf(String url) {
        // Keeps everything after the last slash, query text included: "a/b.png" gives "b.png", and
        // a url with no slash is used whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 在后台下载图片，完成后显示到 imageView 上
     */
    public void display(ImageView imageView, String url) {
        // Always starts a new thread, whatever async is set to, and does not report to
        // loadCallback.
        new Thread(new ImageDownloader(url, new File(dirPath, fileNameOf(url)), imageView)).start();
    }
    public void loadImage(ImageView imageView, String url) { display(imageView, url); }

    public void download(String url) {
        downloadTo(url, fileNameOf(url));
    }

    public void downloadTo(final String url, final String fileName) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The callback runs on whichever thread ran the task, which is a background thread
                // when async is set, so UI work inside it has to be posted to the main thread.
                boolean completed = downloadImage(url, fileName);
                if (loadCallback != null) {
                    loadCallback.onComplete(completed);
                }
            }
        };
        if (async) {
            new Thread(task).start();
        } else {
            task.run();
        }
    }

    /**
     * 在当前线程中下载图片保存为 fileName，成功返回 true
     */
    public boolean downloadImage(String url, String fileName) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Both timeouts are 30 seconds. Redirects are followed only within one protocol, since
            // HttpURLConnection does not switch between http and https.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            inputStream = conn.getInputStream();
            outputStream = new FileOutputStream(new File(dirPath, fileName));
            byte[] buffer = new byte[1024];
            int res;
            while ((res = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, res);
            }
            // Closing here lets an error on close count as a failure; the quiet closes in finally
            // then act on streams that are already closed.
            outputStream.close();
            inputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Any exception returns false, including the IOException that getInputStream throws for an
        // error status.
        return false;
    }
}
