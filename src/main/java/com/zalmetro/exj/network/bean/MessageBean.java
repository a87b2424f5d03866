package com.zalmetro.exj.network.bean;

/**
 * 消息通知
 */
public class MessageBean {

    public static class MessageDetailBean {
        private String title;
        private String content;
        private String createTime;
        private boolean isRead;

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
    }
}
