package com.zalmetro.exj.utils;

import com.zalmetro.exj.ExjApplication;

import java.io.File;

public class UriUtil {
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * 拍照输出文件，位于应用的图片目录（FileProvider的photos路径）
     */
    public static File getOutputMediaFile(int type) {
        File dir = new File(ExjApplication.getContext().getExternalFilesDir(null), "photos");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + (type == MEDIA_TYPE_IMAGE ? ".jpg" : ""));
    }
}
