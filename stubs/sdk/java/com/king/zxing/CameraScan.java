/*
 * Stand-in for zxing-lite's CameraScan (com.king.zxing): the key a scan's text comes back under,
 * and the camera. zxing-lite's CameraX libraries are not served and a camera is a device: here
 * the camera sees the image that a test's own call (setCameraImage) puts in front of it.
 */
package com.king.zxing;

import android.graphics.Bitmap;

public abstract class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private static Bitmap cameraImage;

    /** Puts an image in front of the camera, or takes it away with null. */
    public static void setCameraImage(Bitmap image) {
        cameraImage = image;
    }

    static Bitmap cameraImage() {
        return cameraImage;
    }
}
