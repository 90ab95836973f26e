// Stand-in for the Qiyu messaging SDK file helper (com.qiyukf.nimlib.util.file.FileUtils2).
package com.qiyukf.nimlib.util.file;

import java.io.File;

public class FileUtils2 {

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
