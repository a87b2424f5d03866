/*
 * One page of notifications plus a nextPage flag telling whether more pages follow.
 */
package com.zalmetro.exj.network.bean;

import java.util.List;

/**
 * 消息通知
 */
public class MessageBean {
    private List<MessageDetailBean> list;
    private boolean nextPage;

    public List<MessageDetailBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    /**
     * A single notification; isRead is its only field with a setter, so a list can mark an item
     * read locally without fetching it again.
     */
    public static class MessageDetailBean {
        private int id;
        private String title;
        private String content;
        private String createTime;
        private boolean isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
