/*
 * Lists message-center entries in a RecyclerView from the caller's list, held by reference. Each
 * bind shows the title, content and creation time, toggles the unread marker and installs a row
 * click handler. That handler forwards the message and its position to the listener set through
 * setItemClickListener.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.MessageBean;

import java.util.List;

/**
 *     消息中心的数据适配器
 *
 */
public class MessageRcvAdapter extends RecyclerView.Adapter<MessageRcvAdapter.MessageViewHolder> {
    /**
     * Read from the adapter when a row is tapped, not when it is bound, so setting or replacing it
     * also covers rows already on screen. While it is null, taps do nothing.
     */
    private RecyclerViewInterface.MessageItemClickListener itemClickListener;
    // 消息中心的数据 messages
    private final List<MessageBean.MessageDetailBean> messages;

    public MessageRcvAdapter(List<MessageBean.MessageDetailBean> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.message_rcv_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bindData(position, messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setItemClickListener(RecyclerViewInterface.MessageItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    public class MessageViewHolder extends RecyclerView.ViewHolder {
        // message 的title
        @BindView(R.id.message_item_title)
        TextView messageTitle;
        // message 的content
        @BindView(R.id.message_content)
        TextView messageContent;
        // create time
        @BindView(R.id.message_create_time)
        TextView messageCreateTime;
        // 是否已经读取
        @BindView(R.id.message_is_read)
        View messageIsRead;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The marker is hidden for read messages and shown for unread ones. Every view is set on
         * each bind, so a reused holder drops the previous message's state.
         */
        public void bindData(int position, MessageBean.MessageDetailBean message){
            // 标题
            messageTitle.setText(message.getTitle());
            // 是否是已经读取的消息
            messageIsRead.setVisibility(message.isIsRead() ? View.GONE : View.VISIBLE);
            // 消息创建时间
            messageCreateTime.setText(message.getCreateTime());
            // 内容
            messageContent.setText(message.getContent());
            // 设置跳转
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        // message and position are the values captured when this row was last
                        // bound.
                        itemClickListener.onClickListener(message, position);
                    }
                }
            });
        }

    }

}
