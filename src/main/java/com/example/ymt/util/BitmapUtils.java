/*
 * Writes a Bitmap to a file as JPEG, either at a fixed quality or at the highest quality in steps
 * of ten that fits under a size limit.
 */
package com.example.ymt.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * 压缩图片
     * @param quality 0-100   100:表示不压缩
     */
    public static boolean compressBiamp(Bitmap bmp, File file, int quality) {

        FileOutputStream fos = null;
        try {
            /**
             * 1.先把Bitmap转化成文件
             */
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            // True is reached whenever the stream opened; the finally block still closes it before
            // the method returns.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * size is in kilobytes, rounded down. It tries quality 100, then 90, 80 and so on down to 0,
     * stopping at the first result no larger than size; e.g. a limit of 100 with 150 KB at quality
     * 100 tries 90 next. If even quality 0 is too large, that output is written anyway.
     */
    public static void compressImage(Bitmap image, int size, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);     //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.toByteArray().length / 1024 > size && options >= 0) { // 循环判断压缩后图片是否大于size(KB)，大于继续压缩
            baos.reset();     //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }

        //把压缩后的数据写入文件
        try {
            // An existing file is deleted and the stream below recreates it; otherwise an empty
            // file is created first.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);

            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
