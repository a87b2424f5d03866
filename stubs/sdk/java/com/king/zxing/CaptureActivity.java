/*
 * Stand-in for zxing-lite's CaptureActivity (com.king.zxing): shows the subclass's layout and
 * reads a QR code from what CameraScan's camera sees, with zxing core (served). A code read is
 * answered as the library answers it: RESULT_OK with its text under CameraScan.SCAN_RESULT.
 * While no code is in view the screen stays open until the user goes back.
 */
package com.king.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public abstract class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
        Bitmap image = CameraScan.cameraImage();
        if (image == null) {
            return;
        }
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))));
            setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, result.getText()));
            finish();
        } catch (ReaderException e) {
            //no code in view yet
        }
    }
}
