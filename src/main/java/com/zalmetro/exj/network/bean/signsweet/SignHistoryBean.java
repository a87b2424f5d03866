/*
 * Read-only sign-in summary for the current month, including the sweet value as a string and the
 * list of signed days.
 */
package com.zalmetro.exj.network.bean.signsweet;

import java.util.List;

/**
 * 签到情况：甜蜜值、今天是否已签到、本月签到天数、本月已签到的日期
 */
public class SignHistoryBean {
    private String sweetValue;
    /**
     * The field is named isSign, so its getter is isSign(), and name-based JSON mapping looks for
     * the key isSign.
     */
    private boolean isSign;
    private int monthSign;
    private List<Integer> signDays;

    public String getSweetValue() {
        return sweetValue;
    }

    public boolean isSign() {
        return isSign;
    }

    public int getMonthSign() {
        return monthSign;
    }

    public List<Integer> getSignDays() {
        return signDays;
    }
}
