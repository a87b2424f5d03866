package com.zalmetro.exj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalmetro.exj.ExjApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final int MAX_SIZE = 800;

    /**
     * 压缩图片：边长不超过800像素，JPEG质量80，写入缓存目录，返回压缩后文件路径；无法读取时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The decoder rounds the factor down to a power of two. A 3000x2000 file gives 3000/800 =
        // 3, decodes at 2, i.e. 1500x1000. When the bounds cannot be read, max() keeps the factor
        // at 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIZE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        //按2的幂取样后边长仍可能超过800，再缩到800以内
        float scale = (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // The name comes from the source file, so a later call for a file of the same name
        // overwrites this copy. The content is always JPEG whatever the extension.
        File out = new File(ExjApplication.getContext().getCacheDir(), "compress_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
