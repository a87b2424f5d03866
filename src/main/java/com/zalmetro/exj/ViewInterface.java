/*
 * Callbacks for custom views; the single one delivers a finished verification code.
 */
package com.zalmetro.exj;

/**
 * 自定义控件回调
 */
public interface ViewInterface {

    interface AuthCodeFinishListener {
        void onAuthCodeFinish(String code);
    }
}
