package com.briderel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化文件的读写
 */
public class SerializationUtil {

    /**
     * 读取序列化保存的对象，文件不存在或读取失败时返回 null
     */
    public static Object readObject(String filePath) {
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                fis = new FileInputStream(file);
                in = new ObjectInputStream(fis);
                return in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 把对象序列化保存到 dirPath 目录下的 fileName 文件中，目录不存在时创建
     */
    public static void writeObject(Object object, String dirPath, String fileName) {
        ObjectOutputStream out = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            out = new ObjectOutputStream(new FileOutputStream(new File(dir, fileName)));
            out.writeObject(object);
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

    public static Object readObjectFile(String filePath) {
        return readObject(filePath);
    }

    public static void writeObjectFile(Object object, String dirPath, String fileName) {
        writeObject(object, dirPath, fileName);
    }
}
