/*
 * Finds the carousel and the image view by id in the source view, stores them type-checked in the
 * holder, and clears them on unbind. A missing id raises an exception naming the field.
 */
package com.zalmetro.exj.view.rentviewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.youth.banner.Banner;

public class RentBannerViewHolder_ViewBinding implements Unbinder {
    private RentBannerViewHolder target;

    public RentBannerViewHolder_ViewBinding(RentBannerViewHolder target, View source) {
        this.target = target;

        target.rentBanner = Utils.findRequiredViewAsType(source, R.id.rent_banner, "field 'rentBanner'", Banner.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    }

    @Override
    public void unbind() {
        RentBannerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw.
        this.target = null;

        target.rentBanner = null;
        target.message = null;
    }
}
