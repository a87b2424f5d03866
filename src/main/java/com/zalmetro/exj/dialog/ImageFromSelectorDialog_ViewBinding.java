package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

/**
 * Fills the camera, photo and cancel views. Each id must exist in dialog_image_from_select as a
 * TextView, or binding throws.
 */
public class ImageFromSelectorDialog_ViewBinding implements Unbinder {
    private ImageFromSelectorDialog target;

    @UiThread
    public ImageFromSelectorDialog_ViewBinding(ImageFromSelectorDialog target, View source) {
        this.target = target;

        target.fromCamera = Utils.findRequiredViewAsType(source, R.id.from_camera, "field 'fromCamera'", TextView.class);
        target.fromPhoto = Utils.findRequiredViewAsType(source, R.id.from_photo, "field 'fromPhoto'", TextView.class);
        target.fromCancel = Utils.findRequiredViewAsType(source, R.id.from_cancel, "field 'fromCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        ImageFromSelectorDialog target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromCamera = null;
        target.fromPhoto = null;
        target.fromCancel = null;
    }
}
