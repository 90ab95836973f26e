/*
 * Keeps Base64 statistic records in a local text file, one record per line, and uploads them in
 * batches joined by commas. appendRecord adds one record and calls uploadRecords once the file
 * reaches 6000 bytes. uploadRecords reads the file line by line and sends a batch each time the
 * collected text reaches 6000 characters. The file is deleted only after every batch gets status
 * 200. A failed batch or read error leaves the file as it is, so the next call reads every line
 * again from the start.
 */
package com.qiyukf.unicorn.statistics;

import android.text.TextUtils;

import com.qiyukf.nimlib.util.file.FileUtils2;
import com.qiyukf.unicorn.http.RequestClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

final class RecordStore {

    static void appendRecord(String filePath, String content) throws IOException {
        if (!TextUtils.isEmpty(filePath)) {
            final File file = new File(filePath);
            // A missing file needs its parent directories created first. A path that exists but is
            // not a plain file, such as a directory, is deleted so FileWriter can create the file
            // there.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            } else if (!file.isFile()) {
                FileUtils2.delete(file);
            }

            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
            try {
                // The length is read after the writer opens in append mode, which does not
                // truncate. Only an existing record gets a line break before the new one, so the
                // first line never starts blank.
                if (file.length() > 0) {
                    writer.append("\n");
                }
                writer.append(content);
                writer.flush();
            } finally {
                writer.close();
            }

            // The size is checked after close, so it includes the bytes just written.
            if (file.length() >= 6000) {
                uploadRecords(filePath);
            }
        }
    }

    /**
     * Returns false on a read error or on any response other than 200. Returns true when the path
     * is empty, the file is missing or empty, or every batch was accepted.
     */
    static boolean uploadRecords(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.length() != 0) {
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line gets a trailing comma, and the last comma is cut before
                        // sending. For example, lines "a" and "b" become "a,b".
                        builder.append(line).append(",");
                        // The limit is checked only after a whole line is added, so a batch can
                        // pass 6000 characters by up to one line.
                        if (builder.length() >= 6000) {
                            builder.deleteCharAt(builder.length() - 1);
                            if (RequestClient.uploadStatistics(builder.toString()) == 200) {
                                builder = new StringBuilder();
                            } else {
                                return false;
                            }
                        }
                    }

                    // The lines left after the loop form the last batch. The file is deleted only
                    // if that batch is accepted.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                        if (RequestClient.uploadStatistics(builder.toString()) == 200) {
                            file.delete();
                        } else {
                            return false;
                        }
                    } else {
                        // 所有记录已分段上传完毕
                        file.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    closeQuietly(reader);
                }
            }
        }
        return true;
    }

    /**
     * Close errors are printed and not thrown, so they cannot replace the result or exception of
     * the caller.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
