/*
 * Lists messages page by page with load-more only, appending each page to messages. Tapping a
 * message fetches its detail, shows it in a dialog, and redraws the row if it was unread. The
 * all-read button arrives through BaseActivity's onClick in widgetClick and flips every loaded
 * item after the server call succeeds.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.MessageRcvAdapter;
import com.zalmetro.exj.dialog.ManagerDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.MessageBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：消息列表，查看一条即为已读，也可全部标为已读；有消息变为已读时返回RESULT_OK
 */
public class MessageActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter holds this same list, so changing an item's read flag here changes what the row
     * draws after a notify.
     */
    private final List<MessageBean.MessageDetailBean> messages = new ArrayList<>();
    private MessageRcvAdapter adapter;
    private SmartRefreshLayout messageSr;
    private int pageIndex = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        // The activity itself is the listener, so this button's taps go to widgetClick. It is the
        // only view routed there.
        findViewById(R.id.btn_all_read).setOnClickListener(this);
        RecyclerView messageRcv = findViewById(R.id.message_rcv);
        messageRcv.setLayoutManager(new LinearLayoutManager(this));
        messageRcv.setAdapter(adapter = new MessageRcvAdapter(messages));
        adapter.setItemClickListener((message, position) -> RetroFactory.getInstance()
                .getMessageDetail(message.getId())
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<MessageBean.MessageDetailBean>() {
                    @Override
                    public void onHandleSuccess(MessageBean.MessageDetailBean detail) {
                        new ManagerDialog.Builder()
                                .setTitle(detail.getTitle())
                                .setMessage(detail.getContent())
                                .setPositive("知道了", null)
                                .build(MessageActivity.this)
                                .show();
                        // The flag changes only after the detail request succeeds. setResult runs
                        // only for a real unread-to-read change, so reopening a read message
                        // returns nothing new.
                        if (!message.isIsRead()) {
                            message.setIsRead(true);
                            // The adapter position passed to the click listener redraws just that
                            // row.
                            adapter.notifyItemChanged(position);
                            setResult(RESULT_OK);
                        }
                    }
                }));
        messageSr = findViewById(R.id.message_sr);
        // With refresh disabled, pageIndex only ever grows through load-more, which is why nothing
        // ever clears messages.
        messageSr.setEnableRefresh(false);
        messageSr.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            doBusiness();
        });
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getMessageList(pageIndex, PAGE_SIZE)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<MessageBean>() {
                    @Override
                    public void onHandleSuccess(MessageBean bean) {
                        // Each page is appended to what is already loaded. The first call from
                        // onCreate fills page 1.
                        messages.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                        messageSr.finishLoadMore();
                        // Turning load-more off when there is no next page stops further requests
                        // at the end of the list.
                        messageSr.setEnableLoadMore(bean.isNextPage());
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        //这一页没有加载到，下次仍加载它
                        pageIndex--;
                        messageSr.finishLoadMore();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // The subscriber is raw-typed, so the success value arrives as Object and is not used.
        RetroFactory.getInstance().getMessageAllRead()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // Only messages already loaded are flipped locally. Pages loaded later
                        // come as the server returns them.
                        for (MessageBean.MessageDetailBean message : messages) {
                            message.setIsRead(true);
                        }
                        adapter.notifyDataSetChanged();
                        setResult(RESULT_OK);
                    }
                });
    }
}
