package com.zalmetro.exj.utils;

import android.net.Uri;

import com.zalmetro.exj.ExjApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtil {
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * 拍照输出文件，位于应用的图片目录（FileProvider的photos路径）
     */
    public static File getOutputMediaFile(int type) {
        File dir = new File(ExjApplication.getContext().getExternalFilesDir(null), "photos");
        // The result is ignored; an existing directory is fine.
        dir.mkdirs();
        // Names are unique only to the millisecond. A type other than MEDIA_TYPE_IMAGE gets no
        // extension.
        return new File(dir, "IMG_" + System.currentTimeMillis() + (type == MEDIA_TYPE_IMAGE ? ".jpg" : ""));
    }

    /**
     * 把内容Uri指向的图片复制到缓存目录，返回文件路径；读取失败时返回null
     */
    public static String copyToCache(Uri uri) {
        File out = new File(ExjApplication.getContext().getCacheDir(), "pick_" + System.currentTimeMillis());
        // A null stream is allowed in try-with-resources; it is skipped when closing.
        try (InputStream in = ExjApplication.getContext().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            // When the resolver returns no stream, the loop never runs and the path of an empty
            // file is returned.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }
}
