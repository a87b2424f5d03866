/*
 * Banner adapter that turns each poster template into a personalised poster. For each item it
 * downloads the template bitmap, then draws the logged-in user's nickname and mobile number and a
 * QR code of qrCodeUrl plus the user's code at the spots the template gives, and then shows the
 * result. Positions are stored as "x,y" strings, and colors as strings that Color.parseColor
 * accepts.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.PosterBannerBean;
import com.zalmetro.exj.utils.QRCodeUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PosterBannerAdapter extends BannerAdapter<PosterBannerBean, PosterBannerAdapter.PosterViewHodler> {
    /**
     * Prefix of the text encoded in each QR code; the user's code is appended to it.
     */
    private static final String URL = NetConfig.qrCodeUrl;

    public PosterBannerAdapter(List<PosterBannerBean> bannerBeanList) {
        super(bannerBeanList);
    }


    @Override
    public PosterViewHodler onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_poster, parent, false);
        return new PosterViewHodler(view);
    }

    @Override
    public void onBindView(PosterViewHodler holder, PosterBannerBean data, int position, int size) {
        holder.bindData(data);
    }

    public class PosterViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.qrCode)
        ImageView qrCode;
        @BindView(R.id.poster_image)
        ImageView posterImage;

        public PosterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PosterBannerBean data) {
            // Both caches are skipped, so every bind decodes a fresh bitmap. The drawing below
            // changes the bitmap in place, and a reused one would already hold earlier text.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(NetConfig.imageUrl + data.getPath())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Draws straight onto the downloaded bitmap, which Canvas requires to
                            // be mutable.
                            Canvas canvas = new Canvas(resource);
                            Paint paint = new Paint();
                            paint.setColor(Color.parseColor(data.getNameColor()));
                            paint.setTextSize(data.getNameSize());
                            // Needs a user info bean in ExjApplication. drawText's y is the text
                            // baseline, so a nameStart of "40,120" starts the text at x 40 with
                            // its baseline at y 120.
                            canvas.drawText("姓名：" + ExjApplication.getInstance().getUserInfoBean().getNickname()
                                    , Integer.parseInt(data.getNameStart().split(",")[0])
                                    , Integer.parseInt(data.getNameStart().split(",")[1])
                                    , paint);

                            paint.setColor(Color.parseColor(data.getPhoneColor()));
                            paint.setTextSize(data.getPhoneSize());
                            canvas.drawText("电话：" + ExjApplication.getInstance().getUserInfoBean().getMobile()
                                    , Integer.parseInt(data.getPhoneStart().split(",")[0])
                                    , Integer.parseInt(data.getPhoneStart().split(",")[1])
                                    , paint);

                            // The size passed to createQRCode is codeEnd's x minus codeStart's x,
                            // and codeStart is the top-left corner. With codeStart "100,800" and
                            // codeEnd "300,1000", a code of size 200 is drawn at (100, 800);
                            // codeEnd's y is never read.
                            canvas.drawBitmap(QRCodeUtil.createQRCode(URL + ExjApplication.getInstance().getUserInfoBean().getUserCode(),
                                    Integer.parseInt(data.getCodeEnd().split(",")[0]) - Integer.parseInt(data.getCodeStart().split(",")[0])),
                                    Integer.parseInt(data.getCodeStart().split(",")[0]),
                                    Integer.parseInt(data.getCodeStart().split(",")[1]),
                                    paint);

                            posterImage.setImageBitmap(resource);
                        }

                        // Nothing is released here, so posterImage keeps showing the last drawn
                        // bitmap after the request is cleared.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }
}
