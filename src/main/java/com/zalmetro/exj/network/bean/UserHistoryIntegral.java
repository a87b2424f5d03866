/*
 * One page of integral history entries plus a nextPage flag.
 */
package com.zalmetro.exj.network.bean;

import java.util.List;

/**
 * 历史积分
 */
public class UserHistoryIntegral {
    private List<HistoryIntegral> list;
    private boolean nextPage;

    public List<HistoryIntegral> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    /**
     * An entry with an int type, the integral amount as text and the related user as a full
     * UserInfoBean.
     */
    public static class HistoryIntegral {
        private int type;
        private String integral;
        private UserInfoBean userMessageVo;

        public int getType() {
            return type;
        }

        public String getIntegral() {
            return integral;
        }

        public UserInfoBean getUserMessageVo() {
            return userMessageVo;
        }
    }
}
