/*
 * Lays out a fixed ten-item detail page in a grid RecyclerView: position 0 is a top image,
 * positions 1 to 3 are the title, subtitle and message rows, and positions 4 to 9 are product
 * tiles. getItemViewType maps each position to a type, onCreateViewHolder builds a matching
 * holder, and onBindViewHolder routes to that holder's bindData. Once attached to a
 * GridLayoutManager, the four header rows take two spans while each tile takes one. The image
 * holders cast their layout params to GridLayoutManager.LayoutParams, so the RecyclerView must use
 * a GridLayoutManager. Images come from bundled mipmap resources.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class BannerDetailsRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and the span lookup; they only
     * need to be distinct.
     */
    private static final int TOP_IMAGE = 1;
    private static final int DETAILS_TITLE = 2;
    private static final int DETAILS_SUB_TITLE = 3;
    private static final int DETAILS_MESSAGE = 4;
    private static final int DETAILS_GOODS = 5;

    public BannerDetailsRcvAdapter() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TOP_IMAGE) {
            View view = inflater.inflate(R.layout.banner_details_rcv_top_image_item, parent, false);
            return new TopImageViewHolder(view);
        } else if (viewType == DETAILS_TITLE) {

            View view = inflater.inflate(R.layout.banner_details_rcv_title_item, parent, false);
            return new TitleTextViewHolder(view);
        } else if (viewType == DETAILS_SUB_TITLE) {

            View view = inflater.inflate(R.layout.banner_details_rcv_sub_title_item, parent, false);
            return new SubTitleTextViewHolder(view);
        } else if (viewType == DETAILS_MESSAGE) {

            View view = inflater.inflate(R.layout.banner_details_rcv_message_item, parent, false);
            return new MessageTextViewHolder(view);
        } else {//DETAILS_GOODS

            View view = inflater.inflate(R.layout.banner_details_rcv_goods_item, parent, false);
            // bindData later casts this holder's itemView to ImageView, so this layout's root view
            // has to be an ImageView.
            return new BannerDetailsGoodsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, and each holder gets the adapter position for its own sizing
        // and image choice.
        if (holder instanceof TopImageViewHolder) {
            ((TopImageViewHolder) holder).bindData(position);
        } else if (holder instanceof TitleTextViewHolder) {
            ((TitleTextViewHolder) holder).bindData(position);
        } else if (holder instanceof SubTitleTextViewHolder) {
            ((SubTitleTextViewHolder) holder).bindData(position);
        } else if (holder instanceof MessageTextViewHolder) {
            ((MessageTextViewHolder) holder).bindData(position);
        } else if (holder instanceof BannerDetailsGoodsViewHolder) {
            ((BannerDetailsGoodsViewHolder) holder).bindData(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span rule; with any other manager the method leaves
        // spans alone.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    int viewType = getItemViewType(position);

                    // Header types fill two spans and product tiles one, so a two-span grid puts
                    // one header per line and tiles in pairs.
                    if (viewType == TOP_IMAGE || viewType == DETAILS_TITLE || viewType == DETAILS_SUB_TITLE || viewType == DETAILS_MESSAGE) {

                        return 2;

                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always ten: four header rows plus six product tiles, whatever data exists.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to 3 each have their own header type, and every later position is a product
        // tile.
        switch (position) {
            case 0:
                return TOP_IMAGE;
            case 1:
                return DETAILS_TITLE;
            case 2:
                return DETAILS_SUB_TITLE;
            case 3:
                return DETAILS_MESSAGE;
            default:
                return DETAILS_GOODS;
        }
    }

    class TopImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_details_rcv_top_image)
        ImageView imageView;


        public TopImageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {

            // The banner is as wide as the screen with a 375:300 aspect; integer math gives a
            // height of 1080 * 300 / 375 = 864 for a 1080 px screen.
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());

            // This cast fails unless the row was laid out by a GridLayoutManager.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth * 300 / 375;
            itemView.setLayoutParams(layoutParams);

            Glide.with(itemView.getContext())
                    .load(R.mipmap.lingdang)
                    .centerCrop()
                    .into(imageView);
        }
    }

    class TitleTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_details_rcv_title)
        TextView titleText;

        public TitleTextViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Binds nothing, so the title keeps whatever its layout sets.
         */
        public void bindData(int position) {

        }
    }

    class SubTitleTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_details_rcv_sub_title)
        TextView subTitleText;

        public SubTitleTextViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {

        }
    }

    class MessageTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_details_rcv_message)
        TextView messageText;

        public MessageTextViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {

        }
    }

    class BannerDetailsGoodsViewHolder extends RecyclerView.ViewHolder {

        public BannerDetailsGoodsViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bindData(int position) {

            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());

            int dpMargin = DimensionUtil.dp2px(itemView.getContext(), 24);

            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // Three margins are taken from the screen width and the rest is split between two
            // square tiles; with a 1080 px screen and a 72 px margin, each tile is (1080 - 216) /
            // 2 = 432 px wide and tall.
            layoutParams.width = (screenWidth - ((dpMargin * 3))) / 2;
            layoutParams.height = layoutParams.width;

            // Even positions from 4 (4, 6, 8) are left-column tiles with the full margin on the
            // left and none on the right; odd positions get a third of the margin on the left and
            // the full margin on the right. Both get a third of the margin above and below, 24 px
            // for a 72 px margin.
            if (position >= 4 && position % 2 == 0) {

                int dpMargin3 = dpMargin / 3;
                layoutParams.setMargins(dpMargin, dpMargin3, 0, dpMargin3);

            } else {
                int dpMargin3 = dpMargin / 3;
                layoutParams.setMargins(dpMargin3, dpMargin3, dpMargin, dpMargin3);
            }

            itemView.setLayoutParams(layoutParams);

            // Among positions 4 to 9, only 6 and 9 are divisible by 3 and get the car_test image;
            // the other tiles get lingdang.
            if (position % 3 == 0) {

                Glide.with(itemView.getContext())
                        .load(R.mipmap.car_test)
                        .centerCrop()
                        .into((ImageView) itemView);

            } else {


                Glide.with(itemView.getContext())
                        .load(R.mipmap.lingdang)
                        .centerCrop()
                        .into((ImageView) itemView);

            }
        }
    }
}
